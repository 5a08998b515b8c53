/*
 * Script steps for the update and settings scenarios. Each Host extension plays one step against
 * the Robolectric app and prints what the system would have done. The update server is made once
 * and kept in the top-level updateServer, so later `update-server` steps publish onto the same
 * server; the app finds it through a system property. `download-complete` then acts as the
 * DownloadManager: it fetches each pending request from its URI, writes the file and broadcasts
 * completion. It then idles the main looper so the app's receiver runs before the started install
 * activity is read.
 */
package com.dalbero.jueshi.host

import android.app.DownloadManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.dalbero.jueshi.stubs.UpdateServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDownloadManager
import java.io.File
import java.net.URL
import java.nio.file.Files

/** The update server of this run (stubs/UpdateServer), started by the first `update-server` step. */
private var updateServer: UpdateServer? = null

/**
 * `update-server VERSIONCODE VERSIONNAME`: the update server publishes that version; the app's
 * update check is pointed at it (the jueshi.update.url property).
 */
fun Host.startUpdateServer(arg: String) {
    // The first word is the version code; text that is not a number throws. Without a space the
    // name falls back to the code, so `update-server 7` publishes version 7 named "7".
    val code = arg.substringBefore(' ').toInt()
    val name = arg.substringAfter(' ', code.toString())
    // Only the first call creates the temporary directory and the server; later calls publish onto
    // the same one.
    val server = updateServer ?: UpdateServer(Files.createTempDirectory("update-server").toFile()).also { updateServer = it }
    val apk = server.publish(code, name, "修行路上，更进一步。")
    // Set on every call, so the app's update check always points at this server's version URL.
    System.setProperty("jueshi.update.url", server.versionUrl)
    // The platform's DownloadManager numbers downloads from 1 (its table's row ids); Robolectric's
    // from 0, which the app's receiver would take for no id.
    ShadowDownloadManager::class.java.getDeclaredField("queueCounter").apply { isAccessible = true }
        .let { if (it.getLong(null) < 0) it.setLong(null, 0) }
    // Prints the version URL, the version and the value publish returned for the APK.
    println("[update-server] ${server.versionUrl}: version $code ($name), $apk")
}

/** `allow-installs`: the user lets the app install apps (system settings, unknown sources). */
fun Host.allowInstalls() {
    // Works on the shadow package manager, so it changes only what the app reads back from it.
    shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
    println("[system] the app may install apps")
}

/**
 * `download-complete`: the system's DownloadManager fetches every pending download, writes it where
 * the request says, and sends DOWNLOAD_COMPLETE; prints the install screen the app starts.
 */
fun Host.completeDownloads() {
    val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
    var found = 0
    // Starts at -1 because `++id` makes the first probe id 0.
    var id = -1L
    // Ids are probed upward and gaps are skipped until as many requests as requestCount reports
    // have been found. Three requests at ids 0, 1 and 2 give probes 0, 1 and 2, then the loop
    // stops.
    while (found < downloads.requestCount) {
        val request = downloads.getRequest(++id) ?: continue
        found++
        val shadow = shadowOf(request)
        // A request already marked successful is counted but not fetched again, so a second
        // `download-complete` sends no second broadcast for it.
        if (shadow.status != DownloadManager.STATUS_SUCCESSFUL) {
            // The whole body is read into memory; a failing fetch throws and ends the step.
            val bytes = URL(shadow.uri.toString()).readBytes()
            // The request must carry a destination with a path, or `!!` throws.
            val target = File(shadow.destination.path!!)
            target.parentFile?.mkdirs()
            target.writeBytes(bytes)
            shadow.status = DownloadManager.STATUS_SUCCESSFUL
            shadow.totalSize = bytes.size.toLong()
            shadow.bytesSoFar = bytes.size.toLong()
            println("[system] download $id done: ${shadow.uri} -> ${target.name} (${bytes.size} bytes)")
            // Limited to the app's own package and carrying the probed id, which the app's
            // receiver uses to find its download.
            app.sendBroadcast(
                Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.packageName)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)
            )
        }
    }
    if (found == 0) println("[system] no download")
    // Runs the queued receiver now, so the install activity it starts can be seen by the peek
    // below, which does not remove it.
    shadowOf(Looper.getMainLooper()).idle()
    shadowOf(app).peekNextStartedActivity()?.let {
        println("[system] install asked: ${it.action} ${it.data} ${it.type}")
    }
    settle()
}

/** `restart`: the system stops the app's activities (as when it is swiped away), then it is launched again. */
fun Host.restart() {
    // At most ten activities are finished, one at a time, settling after each.
    repeat(10) { current()?.let { it.finish(); settle() } }
    println("[system] the app's activities are stopped")
    launch()
}

/** `checked`: prints the choices and switches on the screen that are selected or on. */
fun Host.printChecked() {
    println("[checked]")
    // A node is listed if it is either selected or toggled on; each is printed as its texts joined
    // by spaces.
    nodes().filter {
        it.config.getOrNull(SemanticsProperties.Selected) == true ||
            it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On
    }.forEach { println("  " + texts(it).joinToString(" ")) }
}
