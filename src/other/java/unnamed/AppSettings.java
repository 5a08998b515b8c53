/*
 * Holds one complete snapshot of the user's settings as an immutable value with value semantics.
 * equals compares all 25 fields, and hashCode folds the same fields together in constructor order,
 * so two snapshots that are equal also hash alike. toString prints every field by name. The
 * no-argument constructor supplies the first-launch defaults, and the full constructor lets
 * callers build a changed copy. A settings change therefore means constructing a new AppSettings
 * rather than mutating one.
 */
package unnamed;

import java.util.Set;

/**
 * Every field is final and public, so readers access values directly and nothing can change a
 * field after construction.
 */
public final class AppSettings {
    public final int dailyLimitMinutes; // 每日配额（分钟）
    public final int restingMinutes;    // 小憩间隔（分钟）
    public final String selectedMantra; // 当前选中的箴言

    // 管控的应用
    public final Set managedApps;

    // 三档频率阈值
    public final int threshold1; // 默认 21
    /**
     * The defaults rise from tier to tier, 21 < 49 < 108, but the constructor accepts these three
     * values in any order without checking.
     */
    public final int threshold2; // 默认 49
    public final int threshold3; // 默认 108

    // 首次启动标记
    public final boolean isFirstLaunch;

    // 上次结算日期
    public final String lastResolveDate;

    // 守护模式
    public final GuardMode guardMode;

    // 是否启用音效
    public final boolean soundEnabled;

    // 是否启用触觉反馈
    public final boolean hapticEnabled;

    // 叩击次数
    public final int gongkeTaps;

    // 检测方式偏好
    public final String preferredDetection;

    // 持咒模式开关
    public final boolean chantModeEnabled;

    // Schema 版本号
    public final int schemaVersion;

    // 是否已完成第一次叩击
    public final boolean firstGongkeDone;

    // 会话中提醒间隔（分钟）
    public final int sessionReminderMinutes;

    // 阶梯阻力开关
    public final boolean escalatingResistanceEnabled;

    // 紧急暂停开关
    public final boolean emergencyPauseEnabled;

    // 重新进入的模式
    public final SyncMode reentryMode;

    // 到时提醒升级开关
    public final boolean reminderEscalateEnabled;

    // 微行动提示开关
    public final boolean microAlternativesEnabled;

    // 单 App 自定义规则 JSON
    public final String appCustomRulesJson;

    /**
     * Set to Mode.ZEN_BREATH by the no-argument constructor.
     */
    public final Mode pauseTheme;

    /**
     * Stores each argument as given, with no validation. managedApps is kept by reference, so
     * later changes to the passed set show through this object and its hash.
     */
    public AppSettings(int dailyLimitMinutes, int restingMinutes, String selectedMantra, Set managedApps, int threshold1, int threshold2, int threshold3, boolean isFirstLaunch, String lastResolveDate, GuardMode guardMode, boolean soundEnabled, boolean hapticEnabled, int gongkeTaps, String preferredDetection, boolean chantModeEnabled, int schemaVersion, boolean firstGongkeDone, int sessionReminderMinutes, boolean escalatingResistanceEnabled, boolean emergencyPauseEnabled, SyncMode reentryMode, boolean reminderEscalateEnabled, boolean microAlternativesEnabled, String appCustomRulesJson, Mode pauseTheme) {
        this.dailyLimitMinutes = dailyLimitMinutes;
        this.restingMinutes = restingMinutes;
        this.selectedMantra = selectedMantra;
        this.managedApps = managedApps;
        this.threshold1 = threshold1;
        this.threshold2 = threshold2;
        this.threshold3 = threshold3;
        this.isFirstLaunch = isFirstLaunch;
        this.lastResolveDate = lastResolveDate;
        this.guardMode = guardMode;
        this.soundEnabled = soundEnabled;
        this.hapticEnabled = hapticEnabled;
        this.gongkeTaps = gongkeTaps;
        this.preferredDetection = preferredDetection;
        this.chantModeEnabled = chantModeEnabled;
        this.schemaVersion = schemaVersion;
        this.firstGongkeDone = firstGongkeDone;
        this.sessionReminderMinutes = sessionReminderMinutes;
        this.escalatingResistanceEnabled = escalatingResistanceEnabled;
        this.emergencyPauseEnabled = emergencyPauseEnabled;
        this.reentryMode = reentryMode;
        this.reminderEscalateEnabled = reminderEscalateEnabled;
        this.microAlternativesEnabled = microAlternativesEnabled;
        this.appCustomRulesJson = appCustomRulesJson;
        this.pauseTheme = pauseTheme;
    }

    /**
     * Two settings are equal only when all 25 fields match; no field is left out of the
     * comparison.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument or any other type fails this instanceof test and ends at return false.
        if (obj instanceof AppSettings) {
            AppSettings appSettings = (AppSettings) obj;
            int otherDailyLimitMinutes = appSettings.dailyLimitMinutes;
            int otherRestingMinutes = appSettings.restingMinutes;
            String otherSelectedMantra = appSettings.selectedMantra;
            Set otherManagedApps = appSettings.managedApps;
            // The cheap int comparison on the daily limit runs first, so most unequal pairs are
            // rejected before the long chain below.
            if (this.dailyLimitMinutes == otherDailyLimitMinutes) {
                boolean firstLaunch = this.isFirstLaunch;
                boolean sound = this.soundEnabled;
                boolean haptic = this.hapticEnabled;
                int taps = this.gongkeTaps;
                String detection = this.preferredDetection;
                boolean chantMode = this.chantModeEnabled;
                int version = this.schemaVersion;
                boolean gongkeDone = this.firstGongkeDone;
                // The && chain stops at the first mismatch. Strings and the app set go through
                // Objects2.areEqual, while guardMode, reentryMode and pauseTheme are compared by
                // reference with ==.
                if (this.restingMinutes == otherRestingMinutes && Objects2.areEqual(this.selectedMantra, otherSelectedMantra) && Objects2.areEqual(this.managedApps, otherManagedApps) && this.threshold1 == appSettings.threshold1 && this.threshold2 == appSettings.threshold2 && this.threshold3 == appSettings.threshold3 && firstLaunch == appSettings.isFirstLaunch && Objects2.areEqual(this.lastResolveDate, appSettings.lastResolveDate) && this.guardMode == appSettings.guardMode && sound == appSettings.soundEnabled && haptic == appSettings.hapticEnabled && taps == appSettings.gongkeTaps && Objects2.areEqual(detection, appSettings.preferredDetection) && chantMode == appSettings.chantModeEnabled && version == appSettings.schemaVersion && gongkeDone == appSettings.firstGongkeDone && this.sessionReminderMinutes == appSettings.sessionReminderMinutes && this.escalatingResistanceEnabled == appSettings.escalatingResistanceEnabled && this.emergencyPauseEnabled == appSettings.emergencyPauseEnabled && this.reentryMode == appSettings.reentryMode && this.reminderEscalateEnabled == appSettings.reminderEscalateEnabled && this.microAlternativesEnabled == appSettings.microAlternativesEnabled && Objects2.areEqual(this.appCustomRulesJson, appSettings.appCustomRulesJson) && this.pauseTheme == appSettings.pauseTheme) return true;
            }
        }
        return false;
    }

    /**
     * Uses the usual polynomial scheme: the running value is multiplied by 31 and the next field's
     * hash is added, in constructor order. For example, with the default limit of 90, the first
     * step gives Integer.hashCode(90) * 31 = 2790, and restingMinutes is folded in next.
     */
    public final int hashCode() {
        int result = Integer.hashCode(this.dailyLimitMinutes) * 31;
        int withMantra = HashMixer.addString(HashMath.addInt(this.restingMinutes, result, 31), 31, this.selectedMantra);
        // managedApps.hashCode() is called directly, so hashCode needs a non-null set; the same
        // holds for guardMode, reentryMode and pauseTheme below.
        int withApps = (this.managedApps.hashCode() + withMantra) * 31;
        int withThreshold1 = HashMath.addInt(this.threshold1, withApps, 31);
        int withThreshold2 = HashMath.addInt(this.threshold2, withThreshold1, 31);
        int withResolveDate = HashMixer.addString(HashMixer.addBoolean(HashMath.addInt(this.threshold3, withThreshold2, 31), 31, this.isFirstLaunch), 31, this.lastResolveDate);
        int withFeedback = HashMixer.addBoolean(HashMixer.addBoolean((this.guardMode.hashCode() + withResolveDate) * 31, 31, this.soundEnabled), 31, this.hapticEnabled);
        int withChantMode = HashMixer.addBoolean(HashMixer.addString(HashMath.addInt(this.gongkeTaps, withFeedback, 31), 31, this.preferredDetection), 31, this.chantModeEnabled);
        int withGongkeDone = HashMixer.addBoolean(HashMath.addInt(this.schemaVersion, withChantMode, 31), 31, this.firstGongkeDone);
        int withEmergencyPause = HashMixer.addBoolean(HashMixer.addBoolean(HashMath.addInt(this.sessionReminderMinutes, withGongkeDone, 31), 31, this.escalatingResistanceEnabled), 31, this.emergencyPauseEnabled);
        int withRulesJson = HashMixer.addString(HashMixer.addBoolean(HashMixer.addBoolean((this.reentryMode.hashCode() + withEmergencyPause) * 31, 31, this.reminderEscalateEnabled), 31, this.microAlternativesEnabled), 31, this.appCustomRulesJson);
        int withTheme = (this.pauseTheme.hashCode() + withRulesJson) * 31;
        // The last term always adds Boolean.hashCode(false), which is 1237. It is the same for
        // every instance, so it never separates two objects.
        return Boolean.hashCode(false) + withTheme;
    }

    /**
     * Fields appear in constructor order. The trailing isDebugFastMode=false is fixed text, not
     * backed by any field.
     */
    public final String toString() {
        return "AppSettings(dailyLimitMinutes=" + this.dailyLimitMinutes + ", restingMinutes=" + this.restingMinutes + ", selectedMantra=" + ((Object) this.selectedMantra) + ", managedApps=" + this.managedApps + ", threshold1=" + this.threshold1 + ", threshold2=" + this.threshold2 + ", threshold3=" + this.threshold3 + ", isFirstLaunch=" + this.isFirstLaunch + ", lastResolveDate=" + this.lastResolveDate + ", guardMode=" + this.guardMode + ", soundEnabled=" + this.soundEnabled + ", hapticEnabled=" + this.hapticEnabled + ", gongkeTaps=" + this.gongkeTaps + ", preferredDetection=" + this.preferredDetection + ", chantModeEnabled=" + this.chantModeEnabled + ", schemaVersion=" + this.schemaVersion + ", firstGongkeDone=" + this.firstGongkeDone + ", sessionReminderMinutes=" + this.sessionReminderMinutes + ", escalatingResistanceEnabled=" + this.escalatingResistanceEnabled + ", emergencyPauseEnabled=" + this.emergencyPauseEnabled + ", reentryMode=" + this.reentryMode + ", reminderEscalateEnabled=" + this.reminderEscalateEnabled + ", microAlternativesEnabled=" + this.microAlternativesEnabled + ", appCustomRulesJson=" + this.appCustomRulesJson + ", pauseTheme=" + this.pauseTheme + ", isDebugFastMode=false)";
    }

    /**
     * Defaults: a 90-minute daily limit, 60-minute rests, thresholds 21/49/108, the first-launch
     * flag set, gentle guard mode, sound and haptics on, 7 taps, "ACCESSIBILITY" detection, schema
     * version 0 and 15-minute session reminders. Escalating resistance, emergency pause, reminder
     * escalation and micro-alternatives are all on, with standard reentry and "{}" as the
     * custom-rules JSON.
     */
    public AppSettings() {
        this(90, 60, Mantra.DEFAULT.text, EmptySetHolder.INSTANCE, 21, 49, 108, true, "", GuardMode.GENTLE, true, true, 7, "ACCESSIBILITY", false, 0, false, 15, true, true, SyncMode.STANDARD, true, true, "{}", Mode.ZEN_BREATH);
    }
}
