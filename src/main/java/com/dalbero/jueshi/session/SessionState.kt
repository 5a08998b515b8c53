/*
 * Session phases, from idle through watching and resting to the daily limit being reached.
 */
package com.dalbero.jueshi.session

enum class SessionState {
    IDLE,
    GONGKE_PENDING,
    WATCHING,
    TAKEOVER_PENDING,
    RESTING,
    LIMIT_REACHED
}
