/*
 * Runs a script of steps against the app under Robolectric, with Host playing the Android system.
 * Host keeps an activity stack of controllers and records what is in front when no app activity
 * is. It also reads screens, preferences files and the database. Each script line goes through
 * Host.step to a method here or to an extension in the other step files. settle is the heartbeat:
 * it advances the main looper in 50 ms slices, and after each slice it turns the activities and
 * services the app started into real lifecycles, drops finished activities and logs what is in
 * front. Screen reading walks the Compose semantics trees of the activity window and of any
 * dialogs showing over it.
 */
package com.dalbero.jueshi.host

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import okio.buffer
import okio.source
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's host: Robolectric plays the Android system. It starts the app from its launcher entry,
 * runs the steps of a script (-Dscript=FILE, one step a line) and prints what the screen shows.
 * The steps are the system's and the user's part only; they call no app class directly.
 *
 *   mvn -q test -Dtest=AppHost -Dscript=examples/start.txt
 *
 * The session manager's clock reads are Robolectric's device clock (WatchSteps.kt says why).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [SESSION_CLOCK])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {

    @Test
    fun run() {
        // A blank property counts as no script, so an empty -Dscript falls back to `launch` then
        // `screen`.
        val lines = System.getProperty("script")?.takeIf { it.isNotBlank() }
            ?.let { File(it).readLines() } ?: listOf("launch", "screen")
        // One host serves the whole script, so the activity stack and the outside marker carry
        // over from step to step.
        val host = Host()
        for (raw in lines) {
            val line = raw.trim()
            // Blank lines and lines starting with # are skipped; every other line is echoed before
            // it runs.
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> $line")
            host.step(line)
        }
    }
}

/** The system's side: an activity stack, the clock, and what the user sees and touches. */
class Host {
    val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The app's activities from bottom to top; the last entry is in front whenever outside is
     * null.
     */
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    /** What is in front when no activity of the app is: the launcher or another app's package. */
    var outside: String? = "launcher"

    /**
     * Runs before any step, so even the first launch sees usage access unset.
     */
    init {
        // guard job: a fresh device has not given the app usage access
        usageAccessUnset()
    }

    fun step(line: String) {
        // The first word picks the step, and the rest, trimmed, is its argument. A line with no
        // space gets an empty argument, e.g. `wait` waits 1000 ms and `wait 200` waits 200 ms.
        val word = line.substringBefore(' ')
        val arg = line.substringAfter(' ', "").trim()
        when (word) {
            "launch" -> launch()
            "click" -> click(arg)
            "back" -> back()
            "screen" -> printScreen()
            "png" -> savePng(arg)
            "wait" -> settle(Duration.ofMillis(arg.toLongOrNull() ?: 1000))
            "settings" -> printSettings()
            "db" -> printDatabase()
            // intercept job
            "install" -> installApp(arg)
            "accessibility" -> if (arg == "off") switchAccessibility(arg) else enableAccessibility()
            "event" -> windowStateEvent(arg)
            "tap" -> tapTimes(arg)
            // settings job: installed apps, update server, downloads, restart, selected choices
            "update-server" -> startUpdateServer(arg)
            "allow-installs" -> allowInstalls()
            "download-complete" -> completeDownloads()
            "restart" -> restart()
            "checked" -> printChecked()
            // guard job
            "usage-access" -> usageAccess(arg)
            "usage" -> usageEvent(arg)
            "boot" -> boot()
            "alarm" -> fireAlarm()
            "stop" -> stopService(arg)
            "notifications" -> printNotifications()
            // achievements on resume and the compass widget
            "widget" -> widget(arg)
            "toasts" -> printToasts()
            "timezone" -> setTimeZone(arg)
            // watch job
            "pass" -> passMinutes(arg)
            "session" -> printSession()
            else -> error("unknown step: $line")
        }
    }

    /** What the launcher does: the package's MAIN/LAUNCHER activity in a new task. */
    fun launch() {
        // Resolves the MAIN/LAUNCHER entry from the manifest, so the app starts the way a home
        // screen starts it.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity")
        start(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        settle()
    }

    fun current(): Activity? = stack.lastOrNull()?.get()

    fun click(text: String) {
        // A node with a click action whose text equals or contains the given text is tried first.
        // Failing that, the first node whose text contains it is found, and its nearest clickable
        // ancestor, itself included, takes the tap. Dialog nodes come before the activity's, so a
        // matching dialog button wins.
        val node = nodes().firstOrNull { n ->
            texts(n).any { it == text || it.contains(text) } && n.config.getOrNull(SemanticsActions.OnClick) != null
        } ?: nodes().firstOrNull { n -> texts(n).any { it.contains(text) } }
            ?.let { clickableAncestor(it) }
            ?: error("nothing clickable shows \"$text\"")
        // A disabled element takes no tap.
        if (node.config.contains(SemanticsProperties.Disabled)) {
            println("[user] \"$text\" is disabled: the tap does nothing")
            return
        }
        // Invokes the semantics click action directly rather than sending a touch, so the node's
        // position and size do not matter.
        node.config[SemanticsActions.OnClick].action?.invoke()
        settle()
    }

    fun back() {
        // Back in another app's screen (e.g. the system settings the app opened) returns to the
        // app's top activity.
        if (outside != null && outside != "launcher" && stack.isNotEmpty()) {
            // Clearing the outside marker and starting then resuming the top activity undoes the
            // pause and stop that pauseAll gave it.
            outside = null
            stack.last().start().resume()
            settle()
            return
        }
        // With no activity in front and no other app to leave, back does nothing.
        val activity = current() ?: return
        // ComponentActivity routes back through its dispatcher so registered callbacks run; other
        // activities get onBackPressed.
        if (activity is ComponentActivity) activity.onBackPressedDispatcher.onBackPressed() else activity.onBackPressed()
        settle()
    }

    fun printScreen() {
        val activity = current()
        if (activity == null) {
            println("[screen] ${outside ?: "nothing"} is in front")
            return
        }
        println("[screen] ${activity.javaClass.simpleName}")
        val seen = mutableListOf<String>()
        // The unmerged tree keeps each text on its own node, so texts that the merged tree folds
        // into a parent still print one per line.
        for (n in nodes(merged = false)) {
            texts(n).forEach { if (it.isNotBlank()) seen += it }
        }
        seen.forEach { println("  $it") }
    }

    /** Draws the activity in front into a PNG file (the host runs with native graphics). */
    fun savePng(path: String) {
        val view = current()?.window?.decorView ?: error("no activity of the app is in front")
        // The bitmap takes the decor view's laid-out size; the native graphics mode on the test
        // class is what lets draw produce real pixels.
        val bitmap = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        File(path).outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        println("[png] ${current()?.javaClass?.simpleName} -> $path (${view.width}x${view.height})")
    }

    /** Lets main-thread work, frames and background I/O run until the app is still. */
    fun settle(time: Duration = Duration.ofMillis(500)) {
        val looper = shadowOf(Looper.getMainLooper())
        // Ticks of 50 ms, at least 10. The default 500 ms gives 10 ticks and a 2000 ms wait gives
        // 40, while a 100 ms wait still gets 10, so a settle never advances less than half a
        // second.
        val steps = (time.toMillis() / 50).coerceAtLeast(10)
        repeat(steps.toInt()) {
            looper.idleFor(Duration.ofMillis(50))
            // idleFor moves only the looper's clock. The short real sleep lets background threads
            // make progress between slices.
            Thread.sleep(5)
            // Activities are followed before dropFinished runs, so an activity started and
            // finished within one tick is created and then removed in the same tick.
            followStartedActivities()
            followStartedServices()
            dropFinished()
            logForeground()
        }
    }

    private fun start(intent: Intent) {
        // An explicit component wins; otherwise the intent is resolved against the manifest, which
        // may give null.
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)
            ?.activityInfo?.let { ComponentName(it.packageName, it.name) }
        // A HOME intent never becomes an activity here: the app is paused and stopped, and the
        // launcher is marked as in front.
        if (intent.action == Intent.ACTION_MAIN && intent.hasCategory(Intent.CATEGORY_HOME)) {
            pauseAll()
            outside = "launcher"
            println("[system] home: the launcher is in front")
            return
        }
        // Anything not resolving to the app's package, such as a system settings screen, is
        // recorded by its component package, else its explicit package, else its action. The app
        // is paused as it would be behind another app.
        if (component == null || component.packageName != app.packageName) {
            val target = component?.packageName ?: intent.`package` ?: intent.action
            println("[system] started outside the app: $target")
            pauseAll()
            outside = target
            return
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<Activity>
        // Looks for an instance of the class anywhere in the stack, not only on top.
        val existing = stack.firstOrNull { it.get().javaClass == cls }
        val singleTop = intent.flags and (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
        // Reuse moves the existing instance to the top and hands it the intent through newIntent;
        // activities that were above it stay in the stack. Without the SINGLE_TOP or CLEAR_TOP
        // flags, reuse needs a manifest launch mode other than standard.
        if (existing != null && (singleTop || launchModeReuses(cls))) {
            stack.remove(existing)
            current()?.let { stack.last().pause() }
            stack.addLast(existing)
            existing.newIntent(intent).resume()
        } else {
            if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
                // CLEAR_TASK destroys the whole stack before the new activity is built.
                while (stack.isNotEmpty()) stack.removeLast().pause().stop().destroy()
            }
            // The old top is paused and stopped but kept, so back can return to it.
            stack.lastOrNull()?.pause()?.stop()
            // setup takes the activity through create, start, post-create, resume and visible, so
            // it is on screen when start returns.
            stack.addLast(Robolectric.buildActivity(cls, intent).setup())
        }
        outside = null
    }

    private fun launchModeReuses(cls: Class<*>): Boolean {
        val info = app.packageManager.getActivityInfo(ComponentName(app, cls), 0)
        // Only standard mode (LAUNCH_MULTIPLE) always makes a new instance; every other launch
        // mode counts as reusing.
        return info.launchMode != android.content.pm.ActivityInfo.LAUNCH_MULTIPLE
    }

    fun pauseAll() {
        // A finishing activity is left alone, and dropFinished tears it down on the next tick.
        stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
    }

    private fun followStartedActivities() {
        val shadow = shadowOf(app)
        while (true) {
            // Drains the shadow's queue of startActivity calls in order, so a chain of starts
            // within one tick all lands on the stack.
            val next = shadow.nextStartedActivity ?: break
            start(next)
        }
    }

    private fun dropFinished() {
        var changed = false
        val it = stack.iterator()
        while (it.hasNext()) {
            val c = it.next()
            if (c.get().isFinishing || c.get().isDestroyed) {
                // Failures from driving an already finishing or destroyed activity through the
                // rest of its lifecycle are ignored; the entry is removed either way.
                runCatching { c.pause().stop().destroy() }
                it.remove()
                changed = true
            }
        }
        // This applies only while the app is in front: an emptied stack hands the front to the
        // launcher, otherwise the new top is started and resumed.
        if (changed && outside == null) {
            val top = stack.lastOrNull()
            if (top == null) outside = "launcher" else top.start().resume()
        }
    }

    fun nodes(merged: Boolean = true): List<SemanticsNode> {
        // With no activity in front there is no tree to read, and dialogs are not searched either.
        val root = current()?.window?.decorView ?: return emptyList()
        // Dialogs showing over the activity come first: they are in front.
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        // Searches for Compose roots under each decor view, so several ComposeViews in one window
        // each contribute their own tree.
        return (dialogs + root).flatMap(::composeRoots).flatMap { r ->
            val owner = r.semanticsOwner
            val top = if (merged) owner.rootSemanticsNode else owner.unmergedRootSemanticsNode
            flatten(top)
        }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> {
        val out = mutableListOf<ViewRootForTest>()
        if (view is ViewRootForTest) out += view
        if (view is ViewGroup) for (i in 0 until view.childCount) out += composeRoots(view.getChildAt(i))
        return out
    }

    /**
     * Pre-order: each parent comes before its children, and children keep their tree order.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { flatten(it) }

    /**
     * Plain text, editable text and content description are read together, so an icon that has
     * only a description can still be found and clicked.
     */
    fun texts(node: SemanticsNode): List<String> {
        val c = node.config
        return (c.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(c.getOrNull(SemanticsProperties.EditableText)?.text) +
            (c.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())
    }

    /**
     * Starts at the node itself and returns null when nothing up to the root has a click action;
     * click turns that null into an error.
     */
    private fun clickableAncestor(node: SemanticsNode): SemanticsNode? {
        var n: SemanticsNode? = node
        while (n != null) {
            if (n.config.getOrNull(SemanticsActions.OnClick) != null) return n
            n = n.parent
        }
        return null
    }

    /** The settings file as the DataStore library reads it. */
    fun printSettings() = printStore("settings")

    /** A preferences file of the app (settings, session) as the DataStore library reads it. */
    fun printStore(name: String) {
        // DataStore keeps a preferences store under filesDir/datastore with the .preferences_pb
        // suffix.
        val file = File(app.filesDir, "datastore/$name.preferences_pb")
        println("[$name]")
        if (!file.exists()) {
            println("  (none written)")
            return
        }
        // readFrom is a suspend function, hence runBlocking.
        val prefs = runBlocking { PreferencesSerializer.readFrom(file.source().buffer()) }
        // Sorted by key name so the output is stable from run to run.
        prefs.asMap().entries.sortedBy { it.key.name }.forEach { (k, v) -> println("  ${k.name} = $v") }
    }

    /** Every row of the app's database, read with the platform's SQLite. */
    fun printDatabase() {
        val file = app.getDatabasePath("jue_shi_database")
        println("[db]")
        if (!file.exists()) {
            println("  (no database yet)")
            return
        }
        // Opened read-only, so printing never writes to the app's database.
        val db = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        try {
            for (table in listOf("usage_records", "achievements")) {
                db.rawQuery("SELECT * FROM $table", null).use { c ->
                    println("  $table: ${c.count} rows")
                    while (c.moveToNext()) {
                        // Prints one line per row as column=value pairs; getString renders numeric
                        // columns as text.
                        println("    " + (0 until c.columnCount).joinToString(", ") { "${c.getColumnName(it)}=${c.getString(it)}" })
                    }
                }
            }
        } finally {
            db.close()
        }
    }
}
