package com.dalbero.jueshi.data

import android.util.Log
import com.dalbero.jueshi.BuildConfig
import java.net.HttpURLConnection
import java.net.URL

object UpdateChecker {
    private const val TIMEOUT_MS = 10_000

    var currentVersionCode: Int = 11

    /** Returns the published update only when it is newer than [currentVersionCode]. */
    fun fetch(): UpdateInfo? {
        // This does blocking network I/O, so call it off the main thread; any exception yields
        // null.
        return try {
            // Runs and tests on this machine point the check at their own server through the
            // jueshi.update.url property.
            val url = URL(System.getProperty("jueshi.update.url") ?: BuildConfig.UPDATE_URL)
            val conn = url.openConnection() as HttpURLConnection
            conn.connectTimeout = TIMEOUT_MS
            conn.readTimeout = TIMEOUT_MS
            conn.requestMethod = "GET"
            if (conn.responseCode !in 200..299) {
                Log.w(TAG, "Update check HTTP ${conn.responseCode}")
                return null
            }
            val body = conn.inputStream.bufferedReader().use { it.readText() }
            // A body that cannot be parsed gives null, and so does an equal or older versionCode.
            UpdateInfo.parse(body)?.takeIf { it.versionCode > currentVersionCode }
        } catch (e: Exception) {
            Log.w(TAG, "Update check failed: ${e.message}")
            null
        }
    }

    private const val TAG = "UpdateChecker"
}
