/*
 * Package name plus display label for one pickable app.
 */
package com.dalbero.jueshi.session

data class LaunchableApp(
    val packageName: String,
    val label: String
)
