package com.dalbero.jueshi.session

/**
 * Pure decision logic for whether a monitored target is the visible front window.
 */
object WatchForegroundPolicy {
    /**
     * These values match Android's accessibility event and window type constants, so raw event
     * types can be passed straight in.
     */
    const val TYPE_WINDOW_STATE_CHANGED = 32
    const val TYPE_WINDOWS_CHANGED = 0x00400000
    const val TYPE_WINDOW_CONTENT_CHANGED = 0x00000800
    const val TYPE_APPLICATION = 0x00000001

    /**
     * @return true  = confirmed foreground (start / keep counting)
     *         false = confirmed not foreground (stop counting)
     *         null  = keep current state (ambiguous event)
     */
    fun resolveForeground(
        eventType: Int,
        eventPackage: String,
        activePackage: String?,
        eventIsTarget: Boolean,
        activeIsTarget: Boolean,
        activeIsApplicationWindow: Boolean = true,
        hasManagedApplicationWindow: Boolean = false
    ): Boolean? {
        // Positive signals are checked before any negative one, so a target match always wins.
        if (hasManagedApplicationWindow) return true
        if (eventIsTarget) return true
        if (activeIsTarget && activeIsApplicationWindow) return true
        // An active non-application window, such as an overlay, with a known package says nothing
        // about the app underneath.
        if (!activeIsApplicationWindow && !activePackage.isNullOrEmpty()) return null

        when (eventType) {
            // Content changes never flip the state.
            TYPE_WINDOW_CONTENT_CHANGED -> return null
        }

        val active = activePackage.orEmpty()
        // A real, non-noise app other than the target holds the front.
        if (active.isNotEmpty() && !isNoisePackage(active)) {
            return false
        }
        // Noise events are ambiguous only when no meaningful active package decided above.
        if (isNoisePackage(eventPackage)) return null

        return when (eventType) {
            TYPE_WINDOW_STATE_CHANGED,
            TYPE_WINDOWS_CHANGED -> false

            else -> null
        }
    }

    /** Transient windows that overlay the real foreground app without changing it. */
    fun isNoisePackage(packageName: String): Boolean {
        // Matching ignores case and also catches any package containing these substrings.
        val pkg = packageName.lowercase()
        if (pkg == "com.android.systemui" || pkg == "android") return true
        return pkg.contains("inputmethod") ||
            pkg.contains("permissioncontroller") ||
            pkg.contains("systemui")
    }
}
