/*
 * Serves one folder over loopback HTTP. A request's last path segment names the file, and a
 * missing file gets 404. publish rewrites version.json, so later requests see the new version.
 */
package com.dalbero.jueshi.stubs

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Stand-in for the app's update server (BuildConfig.UPDATE_URL), which cannot be had here: a small
 * HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver, on a free port) that serves the files
 * of one folder — the version file `version.json` in the form UpdateInfo.parse reads, and the APK
 * it names. The host's `update-server` step and the tests start it and point the app's update
 * check at it through the `jueshi.update.url` system property.
 */
class UpdateServer(private val folder: File) : AutoCloseable {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"
    val versionUrl: String get() = "$baseUrl/version.json"

    init {
        server.createContext("/") { exchange ->
            exchange.use {
                val file = File(folder, it.requestURI.path.substringAfterLast('/'))
                if (!file.isFile) {
                    it.sendResponseHeaders(404, -1)
                    return@use
                }
                val type = if (file.name.endsWith(".json")) "application/json" else "application/vnd.android.package-archive"
                val body = file.readBytes()
                it.responseHeaders.add("Content-Type", type)
                it.sendResponseHeaders(200, body.size.toLong())
                it.responseBody.write(body)
            }
        }
        server.start()
    }

    /** Puts a version in the folder: its APK and the version file naming it. Returns the APK's URL. */
    fun publish(versionCode: Int, versionName: String, notes: String = ""): String {
        val apk = "jueshi-$versionName.apk"
        File(folder, apk).writeText("JueShi $versionName ($versionCode), a stand-in APK\n")
        val apkUrl = "$baseUrl/$apk"
        File(folder, "version.json").writeText(
            """{"versionCode": $versionCode, "versionName": "$versionName", "downloadUrl": "$apkUrl", "notes": "${notes.replace("\"", "\\\"")}"}"""
        )
        return apkUrl
    }

    override fun close() = server.stop(0)
}
