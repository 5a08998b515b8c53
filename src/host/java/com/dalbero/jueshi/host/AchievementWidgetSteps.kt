/*
 * Drives the app's home-screen widget, its toasts and the device time zone from script steps,
 * acting only as the system and the user would. The widget steps find the provider by asking the
 * manifest for a receiver of APPWIDGET_UPDATE in the app's package. They bind ids through
 * Robolectric's AppWidgetManager shadow and read back the views the shadow keeps for each id.
 * Per-host counters live in a weak map keyed by the Host. Every step that lets the app act ends
 * with settle, so queued main-thread and background work runs before anything is printed.
 */
package com.dalbero.jueshi.host

import android.accessibilityservice.AccessibilityService
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.util.TimeZone
import java.util.WeakHashMap

/*
 * The steps of the achievements-and-widget job: the system's and the user's part only. They find
 * the app's components through its manifest and reach them the way Android does (a broadcast to
 * the widget provider, the click on a placed widget).
 */

/** What these steps remember of one host: toasts already printed, widget ids given. */
private class Remembered {
    /**
     * How many entries of the shadow's shown-toast list are already printed; printToasts prints
     * only the entries past this index.
     */
    var toastsPrinted = 0
    /**
     * Ids start at 1 and only grow, so every placed widget gets a fresh id, even when the provider
     * is the same.
     */
    var nextWidgetId = 1
}

/**
 * Weak keys: an entry goes away once its host is unreachable, so no cleanup step is needed.
 */
private val remembered = WeakHashMap<Host, Remembered>()
/**
 * Creates the record on first use, so every step can read it without a null check.
 */
private val Host.mine: Remembered get() = remembered.getOrPut(this) { Remembered() }

/** `widget add` places one more widget, `widget tap` taps the first one, `widget` prints them. */
fun Host.widget(arg: String) {
    // The empty case is what step passes for a bare `widget` line, because substringAfter with an
    // empty default yields it.
    when (arg) {
        "add" -> placeWidget()
        "tap" -> tapWidget()
        "" -> printWidgets()
        else -> error("widget: add, tap or nothing, not \"$arg\"")
    }
}

/** What a launcher does when the user drops the app's widget: bind an id, ask for an update. */
fun Host.placeWidget(): Int {
    // Only the first receiver returned for APPWIDGET_UPDATE in the app's own package is used as
    // the provider.
    val provider = app.packageManager.queryBroadcastReceivers(
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName), 0
    ).firstOrNull()?.activityInfo?.let { ComponentName(it.packageName, it.name) }
        ?: error("the manifest declares no widget provider")
    // Post-increment: this widget takes the current value and the next call gets one more.
    val id = mine.nextWidgetId++
    shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(id, provider)
    // The broadcast goes explicitly to the provider with only the new id, as a launcher sends it
    // after binding, so the update concerns just this widget.
    app.sendBroadcast(
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
    )
    println("[system] widget $id placed: ${provider.shortClassName}")
    // The provider fills the widget from a background coroutine; give it up to a few seconds.
    repeat(40) { if (shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id) == null) settle() }
    printWidgets()
    return id
}

/** The texts each placed widget shows now, by the id name of each text view. */
fun Host.printWidgets() {
    for (id in widgetIds()) {
        println("[widget $id]")
        val texts = widgetTexts(id)
        // A bound widget whose provider has not pushed views yet prints a placeholder instead of
        // nothing.
        if (texts.isEmpty()) println("  (nothing drawn yet)")
        texts.forEach { (name, text) -> println("  $name: $text") }
    }
}

/** The texts widget ID shows, by the id name of each text view; empty while nothing is drawn. */
fun Host.widgetTexts(id: Int): Map<String, String> {
    val view = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id) ?: return emptyMap()
    // Text views without an id all get the key "text", and associate keeps the last pair for a
    // repeated key, so only one of them is listed.
    return textViews(view).associate { tv ->
        (if (tv.id == View.NO_ID) "text" else app.resources.getResourceEntryName(tv.id)) to tv.text.toString()
    }
}

/**
 * The user goes to the home screen, where the widget is, and taps the first placed widget; its
 * click goes where the widget's intent says.
 */
fun Host.tapWidget() {
    val id = widgetIds().firstOrNull() ?: error("no widget placed")
    // Widgets sit on the home screen. If the launcher is not in front, a HOME intent goes first,
    // and start handles it by pausing the app and marking the launcher in front.
    if (outside != "launcher") {
        app.startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        settle()
    }
    val view = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id) ?: error("widget $id shows nothing")
    // The tap goes to the first view in depth-first order that has a click listener, which is the
    // root itself if it has one.
    val root = clickableView(view) ?: error("nothing on widget $id reacts to a tap")
    println("[user] taps widget $id (${app.resources.getResourceEntryName(root.id)})")
    root.performClick()
    settle()
    // After the click and a settle that follows any started activity, this reports the top
    // activity, or the outside package when no app activity is in front.
    val front = current()
    println("[system] in front: ${front?.javaClass?.simpleName ?: outside}")
}

/**
 * Collects the ids bound to every widget receiver of the package and sorts them, so the lowest id,
 * the first placed, comes first for tapWidget.
 */
private fun Host.widgetIds(): List<Int> {
    val manager = AppWidgetManager.getInstance(app)
    return app.packageManager.queryBroadcastReceivers(
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName), 0
    ).flatMap { manager.getAppWidgetIds(ComponentName(it.activityInfo.packageName, it.activityInfo.name)).toList() }
        .sorted()
}

/**
 * Depth-first walk that collects every TextView in child order.
 */
private fun textViews(view: View): List<TextView> = when (view) {
    is TextView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
    else -> emptyList()
}

private fun clickableView(view: View): View? {
    if (view.hasOnClickListeners()) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) clickableView(view.getChildAt(i))?.let { return it }
    return null
}

/** Prints the toasts shown since the last `toasts` step. */
fun Host.printToasts() {
    // The shadow keeps every toast shown since the application started. The count of new ones is
    // the list size minus what was printed before, e.g. 5 shown and 3 printed gives 2 new.
    val shown = shadowOf(app).shownToasts
    println("[toasts] ${shown.size - mine.toastsPrinted} new")
    // ShadowToast keeps the text in a private field, so it is read by reflection.
    val text = ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }
    shown.drop(mine.toastsPrinted).forEach { println("  ${text.get(shadowOf(it))}") }
    // Moving the mark to the full size means the next call reports only toasts shown after this
    // one.
    mine.toastsPrinted = shown.size
}

/** The user (or the network) moves the device to another time zone; Android tells the apps. */
fun Host.setTimeZone(zone: String) {
    val tz = TimeZone.getTimeZone(zone)
    // TimeZone.getTimeZone falls back to GMT for an id it does not know, so an id that comes back
    // different means the name was not recognised.
    require(tz.id == zone) { "unknown time zone: $zone" }
    // The default zone changes before the broadcast, so receivers that read the zone or
    // LocalDate.now already see the new one.
    TimeZone.setDefault(tz)
    app.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", zone))
    settle()
    println("[system] time zone $zone: today is ${LocalDate.now()}")
}
