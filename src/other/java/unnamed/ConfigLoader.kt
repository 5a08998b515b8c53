/*
 * Adapts values passing through a flow. Each emit casts the value according to the kind fixed at
 * construction and forwards one result to the single downstream collector. One path takes the
 * payload out of a store state and rethrows read errors. The other reads a preference snapshot key
 * by key, replaces any absent or unparseable entry with a default, and builds one AppSettings
 * object. Nothing is kept between emits, so each call works only from the value it receives.
 */
package unnamed

/**
 * Collector that either unwraps store states (kind 0) or maps stored preferences
 * to [AppSettings] (kind 1) before passing them downstream.
 */
class ConfigLoader : FlowCollector2 {
    /**
     * Set only by which constructor runs: 0 for the one-argument form and 1 for the form that also
     * takes a store. emit treats any value other than 0 the same way as 1.
     */
    val kind: Int
    val downstream: FlowCollector2

    constructor(downstream: FlowCollector2) {
        kind = 0
        this.downstream = downstream
    }

    constructor(downstream: FlowCollector2, store: SettingsStore) {
        kind = 1
        this.downstream = downstream
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if a kind-0 loader receives anything other
                // than a StoreState.
                val state = value as StoreState
                // A failed read is surfaced by rethrowing its stored error, so the collecting
                // coroutine fails instead of receiving a value.
                if (state is ReadFailure) {
                    throw state.error
                }
                if (state is StoreData) {
                    downstream.emit(state.value)
                    return
                }
                // Uninitialized and final states are not expected here and end in Errors.fail. Any
                // other StoreState subtype ends in UnreachableBranch.
                if (state is UninitializedState || state is FinalState) {
                    Errors.fail("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                } else {
                    UnreachableBranch.raise()
                }
            }
            else -> {
                val prefs = value as PreferenceSnapshot
                val paceName = prefs[SettingsKeys.PACE] as String?
                val pace = if (paceName != null) {
                    // An unknown stored name makes valueOf throw, and runCatching turns that into
                    // GENTLE. For example, a stored name that no longer matches a constant falls
                    // back to GENTLE instead of failing the flow.
                    runCatching { Pace.valueOf(paceName) }.getOrDefault(Pace.GENTLE)
                } else {
                    Pace.GENTLE
                }
                val presetName = prefs[SettingsKeys.PACE_PRESET] as String?
                val preset = if (presetName != null) {
                    // A stored preset matches either an entry's name or its key. If none matches,
                    // Mode.fallback is used, and ZEN_BREATH is used only when that is also null.
                    Mode.entries.firstOrNull { it.name == presetName || it.key == presetName }
                        ?: Mode.fallback
                        ?: Mode.ZEN_BREATH
                } else {
                    Mode.ZEN_BREATH
                }
                val feedbackName = prefs[SettingsKeys.FEEDBACK_MODE] as String?
                var feedbackMode = FeedbackMode.STANDARD
                if (feedbackName != null) {
                    feedbackMode = runCatching { FeedbackMode.valueOf(feedbackName) }.getOrDefault(FeedbackMode.STANDARD)
                } else {
                    // Without a stored mode, derive it from the two older toggles.
                    val highlightEnabled = prefs[SettingsKeys.HIGHLIGHT_ENABLED] as Boolean? ?: true
                    val readingEnabled = prefs[SettingsKeys.READING_ENABLED] as Boolean? ?: true
                    // Trace: highlight false and reading false gives OFF, and highlight true with
                    // reading false gives LIGHT. When reading is true, the mode stays STANDARD
                    // whatever highlight is.
                    if (!highlightEnabled && !readingEnabled) {
                        feedbackMode = FeedbackMode.OFF
                    } else if (highlightEnabled && !readingEnabled) {
                        feedbackMode = FeedbackMode.LIGHT
                    }
                }
                val feedbackEnabled = prefs[SettingsKeys.FEEDBACK_ENABLED] as Boolean? ?: true
                val breakIntervalMinutes = prefs[SettingsKeys.BREAK_INTERVAL_MINUTES] as Int? ?: 90
                val breakDurationSeconds = prefs[SettingsKeys.BREAK_DURATION_SECONDS] as Int? ?: 60
                // The stored zones text goes through Zones.parse and only the key of the result is
                // kept. When nothing is stored, the default entry's key is parsed instead.
                val zones = Zones.parse(prefs[SettingsKeys.ZONES] as String? ?: Zones.DEFAULT.key).key
                val selectedApps = prefs[SettingsKeys.SELECTED_APPS] as Set<String>? ?: emptySet<String>()
                // Each remaining field uses its stored value when one is present and the literal
                // after ?: otherwise. A stored value of the wrong type makes its cast throw.
                val sideSettleMs = prefs[SettingsKeys.SIDE_SETTLE_MS] as Int? ?: 21
                val topSettleMs = prefs[SettingsKeys.TOP_SETTLE_MS] as Int? ?: 49
                val anchorSettleMs = prefs[SettingsKeys.ANCHOR_SETTLE_MS] as Int? ?: 108
                val settleEnabled = prefs[SettingsKeys.SETTLE_ENABLED] as Boolean? ?: true
                val entryLayout = prefs[SettingsKeys.ENTRY_LAYOUT] as String? ?: ""
                val allowThreeFinger = prefs[SettingsKeys.ALLOW_THREE_FINGER] as Boolean? ?: true
                val confirmEnabled = prefs[SettingsKeys.CONFIRM_ENABLED] as Boolean? ?: true
                val repeatCount = prefs[SettingsKeys.REPEAT_COUNT] as Int? ?: 7
                val paceOverlayTheme = prefs[SettingsKeys.PACE_OVERLAY_THEME] as String? ?: "ACCESSIBILITY"
                val advancedEnabled = prefs[SettingsKeys.ADVANCED_ENABLED] as Boolean? ?: false
                val startOffset = prefs[SettingsKeys.START_OFFSET] as Int? ?: 0
                val showPaceOverlay = prefs[SettingsKeys.SHOW_PACE_OVERLAY] as Boolean? ?: false
                val reminderMinutes = prefs[SettingsKeys.REMINDER_MINUTES] as Int? ?: 15
                val highlightEnabled = prefs[SettingsKeys.HIGHLIGHT_ENABLED] as Boolean? ?: true
                val readingEnabled = prefs[SettingsKeys.READING_ENABLED] as Boolean? ?: true
                val showTenMinute = prefs[SettingsKeys.SHOW_TEN_MINUTE] as Boolean? ?: true
                val extraConfigJson = prefs[SettingsKeys.EXTRA_CONFIG_JSON] as String? ?: "{}"
                // The arguments are positional, so their order must match the AppSettings
                // constructor. That order differs from the order in which the fields are read
                // above.
                val settings = AppSettings(
                    breakIntervalMinutes,
                    breakDurationSeconds,
                    zones,
                    selectedApps,
                    sideSettleMs,
                    topSettleMs,
                    anchorSettleMs,
                    settleEnabled,
                    entryLayout,
                    pace,
                    allowThreeFinger,
                    confirmEnabled,
                    repeatCount,
                    paceOverlayTheme,
                    advancedEnabled,
                    startOffset,
                    showPaceOverlay,
                    reminderMinutes,
                    highlightEnabled,
                    readingEnabled,
                    feedbackMode,
                    feedbackEnabled,
                    showTenMinute,
                    extraConfigJson,
                    preset,
                )
                downstream.emit(settings)
            }
        }
    }
}
