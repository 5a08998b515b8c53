/*
 * Gathers several unrelated jobs behind one class. Each instance is an equality policy chosen by
 * its integer mode. Static helpers cover text-field colors, brushes and a preferences protobuf
 * codec. One static entry point opens an interception screen for a target package, and another
 * schedules a restart alarm. The Compose-style methods container, decorationBox and transition
 * share one pattern: open a restart group, compute dirty bits, skip or run the body, then register
 * a restart scope. The interception path is the only one with shared state: two static dedup
 * fields and the SessionManager lists and state holders, which it updates in a fixed order before
 * building and firing the intent.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import androidx.compose.foundation.BorderModifierNodeElement;

import com.dalbero.jueshi.service.AppAccessibilityService;
import com.dalbero.jueshi.service.RestartReceiver;
import com.dalbero.jueshi.ui.GongkeActivity;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

/**
 * An instance's behaviour depends only on its mode, in equivalent and toString. The many MODE
 * constants exist as shared singletons, so callers can compare policies by reference.
 */
public class EqualityPolicy implements MutationPolicy, ComposeContent {
    /**
     * Holds the key of the last accepted launch, package plus ":" plus the reminder flag. Only
     * launchInterception reads or writes it, and it is shared by every caller in the process.
     */
    public static String lastLaunchKey = "";
    /**
     * Wall-clock millis of the last accepted launch. It is written together with lastLaunchKey and
     * is never advanced by a dropped duplicate.
     */
    public static long lastLaunchTime;
    /**
     * In each TwoAxisBias the first argument is horizontal and the second vertical, on a -1 to 1
     * scale: TOP_CENTER is (0, -1), so 0 is centered and -1 is the top or start edge.
     */
    public static final TwoAxisBias TOP_START = new TwoAxisBias(-1.0F, -1.0F);
    public static final TwoAxisBias TOP_CENTER = new TwoAxisBias(0.0F, -1.0F);
    public static final TwoAxisBias CENTER_START = new TwoAxisBias(-1.0F, 0.0F);
    public static final TwoAxisBias CENTER = new TwoAxisBias(0.0F, 0.0F);
    public static final TwoAxisBias BOTTOM_CENTER = new TwoAxisBias(0.0F, 1.0F);
    public static final TwoAxisBias BOTTOM_END = new TwoAxisBias(1.0F, 1.0F);
    /**
     * The single-axis biases use the same scale: -1 is the top or start, 0 is the center, 1 is the
     * bottom or end.
     */
    public static final VerticalBias TOP = new VerticalBias(-1.0F);
    public static final VerticalBias CENTER_VERTICALLY = new VerticalBias(0.0F);
    public static final VerticalBias BOTTOM = new VerticalBias(1.0F);
    public static final HorizontalBias START = new HorizontalBias(-1.0F);
    public static final HorizontalBias CENTER_HORIZONTALLY = new HorizontalBias(0.0F);
    public static final HorizontalBias END = new HorizontalBias(1.0F);
    /**
     * Only modes 14, 20 and 24 are given special handling, and only in equivalent and toString.
     * Every other mode compares with Objects2.areEqual and prints the default Object string.
     */
    public static final EqualityPolicy MODE_2 = new EqualityPolicy(2);
    public static final EqualityPolicy MODE_4 = new EqualityPolicy(4);
    public static final EqualityPolicy MODE_5 = new EqualityPolicy(5);
    public static final EqualityPolicy MODE_6 = new EqualityPolicy(6);
    public static final EqualityPolicy MODE_7 = new EqualityPolicy(7);
    public static final EqualityPolicy MODE_9 = new EqualityPolicy(9);
    public static final EqualityPolicy MODE_10 = new EqualityPolicy(10);
    public static final EqualityPolicy MODE_11 = new EqualityPolicy(11);
    public static final EqualityPolicy MODE_12 = new EqualityPolicy(12);
    public static final EqualityPolicy MODE_13 = new EqualityPolicy(13);
    /**
     * Mode 14 makes equivalent return false even for the same reference, so every write is treated
     * as a change.
     */
    public static final EqualityPolicy NEVER_EQUAL = new EqualityPolicy(14);
    public static final EqualityPolicy MODE_15 = new EqualityPolicy(15);
    public static final EqualityPolicy MODE_16 = new EqualityPolicy(16);
    public static final EqualityPolicy MODE_17 = new EqualityPolicy(17);
    /**
     * Mode 20 compares by identity: two distinct but equal objects count as different.
     */
    public static final EqualityPolicy REFERENTIAL_EQUALITY = new EqualityPolicy(20);
    public static final EqualityPolicy MODE_21 = new EqualityPolicy(21);
    public static final EqualityPolicy MODE_22 = new EqualityPolicy(22);
    public static final ErrorHandler ERROR_HANDLER_0 = new ErrorHandler(0);
    public static final ErrorHandler ERROR_HANDLER_1 = new ErrorHandler(1);
    public static final ErrorHandler ERROR_HANDLER_2 = new ErrorHandler(2);
    public static final ErrorHandler ERROR_HANDLER_3 = new ErrorHandler(3);
    /**
     * Mode 24 takes the default branch of equivalent, which is Objects2.areEqual. Only its
     * toString is special.
     */
    public static final EqualityPolicy STRUCTURAL_EQUALITY = new EqualityPolicy(24);
    public static final EqualityPolicy MODE_25 = new EqualityPolicy(25);
    public static final EqualityPolicy MODE_27 = new EqualityPolicy(27);
    public static final EqualityPolicy MODE_28 = new EqualityPolicy(28);
    public static final EqualityPolicy MODE_29 = new EqualityPolicy(29);
    /**
     * The only state an instance has. It is final, so a policy never switches behaviour after
     * construction.
     */
    public final int mode;

    public EqualityPolicy(int mode) {
        this.mode = mode;
    }

    /**
     * Reads the current ColorScheme from the composition local and delegates to cachedColors. The
     * replaceable group opened here is closed with end(false) before returning, which keeps group
     * nesting balanced for the composer.
     */
    public static TextFieldColors colors(int changed, Composer composer) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startReplaceableGroup(-471651810);
        TextFieldColors cachedColors = cachedColors((ColorScheme) composer2.consume(ColorSchemeLocal.LOCAL_COLOR_SCHEME), composer2);
        composer2.end(false);
        return cachedColors;
    }

    /**
     * Builds a paint brush from a source and an alpha factor f5. A null source gives NoBrush. A
     * solid color gets its alpha scaled, and a shader source is wrapped with f5 passed unchanged.
     * Any other source type goes to ErrorHandler.fail and the method returns null.
     */
    public static PaintBrush brushWithAlpha(BrushSource x90Var, float f5) {
        PaintBrush brush;
        if (x90Var == null) {
            brush = NoBrush.INSTANCE;
        } else if (x90Var instanceof SolidBrushSource) {
            long j5 = ((SolidBrushSource) x90Var).color;
            // The alpha is scaled only when f5 is a real number below 1. For example, a color with
            // alpha 0.8 and f5 = 0.5 becomes alpha 0.4, while f5 = NaN or f5 = 1.2 leaves the
            // color untouched.
            if (!Float.isNaN(f5) && f5 < 1.0f) {
                j5 = Color2.copyWithAlpha(Color2.alphaOf(j5) * f5, j5);
            }
            // A color that ends up equal to Color2.UNSPECIFIED draws nothing, so it is mapped to
            // NoBrush rather than a SolidBrush.
            if (j5 != Color2.UNSPECIFIED) {
                brush = new SolidBrush(j5);
            } else {
                brush = NoBrush.INSTANCE;
            }
        } else if (x90Var instanceof ShaderSource) {
            brush = new ShaderBrush((ShaderSource) x90Var, f5);
        } else {
            ErrorHandler.fail();
            return null;
        }
        return brush;
    }

    /**
     * Builds the TextFieldColors for a scheme once and stores it on the scheme itself. Later calls
     * with the same ColorScheme return the stored object without reading tokens or the typography
     * local again, so changing either after the first call has no effect for that scheme.
     */
    public static TextFieldColors cachedColors(ColorScheme colorScheme, Composer composer) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startReplaceableGroup(-292363577);
        TextFieldColors cached = colorScheme.cachedTextFieldColors;
        if (cached == null) {
            // Most entries are scheme tokens read by index. Four are fully transparent. Several
            // are derived by copying a token with alpha 0.38, and one with alpha 0.12. One of the
            // 0.38 entries reads its token through currentTokenColor from the composer instead of
            // from colorScheme. The argument order must match the TextFieldColors constructor
            // exactly, since all these colors are the same primitive type and a swap would still
            // compile.
            TextFieldColors textFieldColors = new TextFieldColors(ColorSchemeLocal.tokenColor(colorScheme, 18), ColorSchemeLocal.tokenColor(colorScheme, 18), Color2.copyWithAlpha(0.38f, ColorSchemeLocal.tokenColor(colorScheme, 18)), ColorSchemeLocal.tokenColor(colorScheme, 18), Color2.TRANSPARENT, Color2.TRANSPARENT, Color2.TRANSPARENT, Color2.TRANSPARENT, ColorSchemeLocal.tokenColor(colorScheme, 26), ColorSchemeLocal.tokenColor(colorScheme, 2), (TypographyHolder) composer2.consume(TypographyLocal.LOCAL), ColorSchemeLocal.tokenColor(colorScheme, 26), ColorSchemeLocal.tokenColor(colorScheme, 24), Color2.copyWithAlpha(0.12f, ColorSchemeLocal.tokenColor(colorScheme, 18)), ColorSchemeLocal.tokenColor(colorScheme, 2), ColorSchemeLocal.tokenColor(colorScheme, 19), ColorSchemeLocal.tokenColor(colorScheme, 19), Color2.copyWithAlpha(0.38f, ColorSchemeLocal.tokenColor(colorScheme, 18)), ColorSchemeLocal.tokenColor(colorScheme, 19), ColorSchemeLocal.tokenColor(colorScheme, 19), ColorSchemeLocal.tokenColor(colorScheme, 19), Color2.copyWithAlpha(0.38f, ColorSchemeLocal.tokenColor(colorScheme, 18)), ColorSchemeLocal.tokenColor(colorScheme, 2), ColorSchemeLocal.tokenColor(colorScheme, 26), ColorSchemeLocal.tokenColor(colorScheme, 19), Color2.copyWithAlpha(0.38f, ColorSchemeLocal.tokenColor(colorScheme, 18)), ColorSchemeLocal.tokenColor(colorScheme, 2), ColorSchemeLocal.tokenColor(colorScheme, 19), ColorSchemeLocal.tokenColor(colorScheme, 19), Color2.copyWithAlpha(0.38f, ColorSchemeLocal.tokenColor(colorScheme, 18)), ColorSchemeLocal.tokenColor(colorScheme, 19), ColorSchemeLocal.tokenColor(colorScheme, 19), ColorSchemeLocal.tokenColor(colorScheme, 19), Color2.copyWithAlpha(0.38f, ColorSchemeLocal.currentTokenColor(18, composer2)), ColorSchemeLocal.tokenColor(colorScheme, 2), ColorSchemeLocal.tokenColor(colorScheme, 19), ColorSchemeLocal.tokenColor(colorScheme, 19), Color2.copyWithAlpha(0.38f, ColorSchemeLocal.tokenColor(colorScheme, 19)), ColorSchemeLocal.tokenColor(colorScheme, 19), ColorSchemeLocal.tokenColor(colorScheme, 19), ColorSchemeLocal.tokenColor(colorScheme, 19), Color2.copyWithAlpha(0.38f, ColorSchemeLocal.tokenColor(colorScheme, 19)), ColorSchemeLocal.tokenColor(colorScheme, 19));
            // Storing the result here is what makes the cache work. Without it the large
            // constructor would run on every composition.
            colorScheme.cachedTextFieldColors = textFieldColors;
            cached = textFieldColors;
        }
        composer2.end(false);
        return cached;
    }

    /**
     * Opens the interception screen for packageName. Steps, in order: filter calls that must not
     * launch; drop a quick repeat; record the launch; count prior launches; publish a pending
     * record; build the intent; make sure the notification channel exists; then either start the
     * activity directly or fall back. The reminder flag selects which record list is used, the
     * notification text, and whether the notification is posted before or only after a direct
     * start fails.
     */
    public static void launchInterception(Service context, String packageName, boolean isReminder, int intervalMin, int seconds) {
        SessionManager sessionManager = SessionManager.INSTANCE;
        // A blank package name returns before any state is touched, so it neither counts as a
        // launch nor updates the dedup fields.
        if (StringUtils.isBlank(packageName)) {
            return;
        }
        // The app never intercepts itself, which would otherwise loop whenever its own screen came
        // to the front.
        if (packageName.equals(context.getPackageName())) {
            return;
        }
        // For pre-open launches only, a package that SessionManager already reports as the active
        // foreground package is left alone. Reminders skip this check because they are meant to
        // fire while the app is in use.
        if (!isReminder) {
            String activeForeground = SessionManager.activeForegroundPackage;
            if (activeForeground != null && SessionManager.samePackage(activeForeground, packageName)) {
                return;
            }
        }
        long curMs = System.currentTimeMillis();
        // The key includes the reminder flag, so a reminder and a pre-open launch for the same
        // package within 1500 ms do not suppress each other.
        String key = packageName + ":" + isReminder;
        // Ignore a repeat of the same launch within a short window.
        if (key.equals(lastLaunchKey) && (curMs - lastLaunchTime) < 1500) {
            Log.d("GongkeLauncher", "Deduplicating launch for " + key);
            return;
        }
        // The dedup fields change only on accepted launches, so the 1500 ms window counts from the
        // last launch that went through. For example, if a launch is accepted at 10000, repeats at
        // 11000 and 11400 are dropped, and one at 11600 proceeds.
        lastLaunchKey = key;
        lastLaunchTime = curMs;
        Log.i("GongkeLauncher", "Launching interception for " + packageName + " (reminder=" + isReminder + ", mins=" + intervalMin + ", actualSecs=" + seconds + ")");
        // Each accepted pre-open launch is appended to SessionManager.sessions and each reminder
        // to SessionManager.listeners. The list is then pruned with a TimeWindowFilter anchored at
        // the same now: argument 3 for sessions and 1 for listeners.
        if (!isReminder) {
            long nowMs = System.currentTimeMillis();
            CopyOnWriteArrayList save = SessionManager.sessions;
            save.add(new LaunchRecord(packageName, nowMs));
            ListUtils.pruneOlder(save, new TimeWindowFilter(nowMs, 3));
        } else {
            long nowMs = System.currentTimeMillis();
            CopyOnWriteArrayList list = SessionManager.listeners;
            list.add(new LaunchRecord(packageName, nowMs));
            ListUtils.pruneOlder(list, new TimeWindowFilter(nowMs, 1));
        }
        // The session count goes into the intent as intervention_count. It is taken after the
        // append above, so it includes the current launch when this is a pre-open call.
        int sessionsForCurrentApp = SessionManager.countSessionsFor(sessionManager, packageName);
        int reminderCountSupplier = 0;
        // Only reminders get a reminder count. The listeners list is pruned again, this time with
        // window argument 2, then the records for this package are counted.
        if (isReminder) {
            long nowMs = System.currentTimeMillis();
            CopyOnWriteArrayList targetRecords = SessionManager.listeners;
            ListUtils.pruneOlder(targetRecords, new TimeWindowFilter(nowMs, 2));
            if (StringUtils.isBlank(packageName)) {
                reminderCountSupplier = targetRecords.size();
            } else {
                // Names containing ":" are reduced with StringUtils.basePackage before comparison,
                // on both the target and each record. Records whose reduced names match are
                // counted together even if their full names differ.
                String baseTarget = StringUtils.contains(packageName, ":", false) ? StringUtils.basePackage(packageName) : packageName;
                // An empty list leaves the count at 0 without iterating.
                if (!targetRecords.isEmpty()) {
                    Iterator<LaunchRecord> iert = targetRecords.iterator();
                    int reminderCount = 0;
                    while (iert.hasNext()) {
                        LaunchRecord rec = iert.next();
                        String recBase = StringUtils.contains(rec.packageName, ":", false) ? StringUtils.basePackage(rec.packageName) : rec.packageName;
                        if (recBase.equals(baseTarget)) {
                            reminderCount++;
                            if (reminderCount < 0) {
                                Channels.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    reminderCountSupplier = reminderCount;
                }
            }
        }

        SessionManager sess = SessionManager.INSTANCE;
        // LocalDate.toString gives an ISO date such as "2024-03-05" in the device's default time
        // zone. Only the day is kept, not the time.
        String startedAt = LocalDate.now().toString();
        PendingRecord record = new PendingRecord(PendingKind.GONGKE_PENDING, packageName, startedAt, 8);
        StateHolder recordState = SessionManager.pendingRecordState;
        // The record and its kind go to two separate state holders. Taking the kind from the
        // record itself keeps the two observers consistent.
        recordState.updateState(null, record);
        StateHolder kindState = SessionManager.pendingKindState;
        PendingKind kind = record.kind;
        kindState.updateState(null, kind);

        // FLAG_ACTIVITY_NEW_TASK is needed because the context is a Service, not an Activity.
        // SINGLE_TOP together with CLEAR_TOP reuses an existing GongkeActivity instead of stacking
        // another copy. The extras carry every value computed above.
        Intent launchIntent = new Intent(context, GongkeActivity.class);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.putExtra("target_package", packageName);
        launchIntent.putExtra("is_reminder", isReminder);
        launchIntent.putExtra("reminder_minutes", intervalMin);
        launchIntent.putExtra("actual_seconds", seconds);
        launchIntent.putExtra("intervention_count", sessionsForCurrentApp);
        launchIntent.putExtra("reminder_count", reminderCountSupplier);

        Object systemService = context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationManager notificationManager = (NotificationManager) systemService;

        // Drop channels left over from older versions.
        try {
            notificationManager.deleteNotificationChannel("pause_urgent_v102");
            notificationManager.deleteNotificationChannel("pause_urgent_v101");
            notificationManager.deleteNotificationChannel("pause_urgent_v100");
            notificationManager.deleteNotificationChannel("session_urgent_v4");
            notificationManager.deleteNotificationChannel("session_urgent_v3");
            notificationManager.deleteNotificationChannel("session_urgent_v2");
        } catch (Exception e) {}

        // Android fixes a channel's sound, vibration and importance once it exists. Changing any
        // of those settings therefore needs a new channel id, with the previous id added to the
        // delete list above.
        String channelId = "pause_urgent_v103";

        // The channel is created only when it is missing, so its settings are applied once per
        // install or after its deletion.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            AudioAttributes audio = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(10).build();
            NotificationChannel channel = new NotificationChannel(channelId, "\u505c\u4e00\u4e0b \u00b7 \u63d0\u9192\u4e0e\u63a5\u7ba1", NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            // The pattern alternates off and on times in milliseconds: start at once, buzz 300,
            // pause 150, buzz 300.
            channel.setVibrationPattern(new long[]{0, 300, 150, 300});
            channel.setSound(alarmSound, audio);
            channel.enableLights(true);
            channel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }

        // Request code 3003 matches the notification id. FLAG_UPDATE_CURRENT replaces the extras
        // of any existing PendingIntent with this code, so the activity always opens with this
        // call's values. The same PendingIntent serves as both the full-screen intent and the tap
        // intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 3003, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        List knownApps = AppNameResolver.APPS;
        String appName = AppNameResolver.getAppName(packageName);
        // The title and text differ for reminders and pre-open launches. For reminders the text
        // passes intervalMin to HashMath.wrapNumber together with a prefix and a suffix string.
        String titleStr = isReminder ? ("\u23f1\ufe0f \u89c2\u770b\u63d0\u9192 \u00b7 " + appName) : ("\u6253\u5f00 " + appName + " \u4e4b\u524d \u00b7 \u505c\u4e00\u4e0b");
        String context_text = isReminder ? HashMath.wrapNumber(intervalMin, "\u5df2\u8fde\u7eed\u89c2\u770b ", " \u5206\u949f\uff0c\u7ed9\u773c\u775b\u7559\u4e2a\u767d\uff0c\u6b47\u4e00\u6b47\u5427\u3002") : "\u8fd9\u4e00\u6b21\uff0c\u5148\u505c\u4e00\u4e0b\u3002\u8bf7\u5148\u5b8c\u6210\u53d1\u5fc3\u3002";

        // If decoding the launcher icon fails, the error is swallowed and the notification is
        // simply built without a large icon.
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeResource(context.getResources(), com.dalbero.jueshi.R.mipmap.ic_launcher);
        } catch (Exception e) {}

        NotificationBuilder builder = new NotificationBuilder(context, channelId);
        builder.contentTitle = NotificationBuilder.styledText(titleStr);
        builder.contentText = NotificationBuilder.styledText(context_text);
        builder.notification.icon = com.dalbero.jueshi.R.drawable.ic_stat_pause;
        builder.color = 0xFFC85A32;
        builder.priority = 2;
        builder.category = "alarm";
        builder.fullScreenIntent = contentIntent;
        builder.setFlag(128);
        builder.contentIntent = contentIntent;
        builder.setFlag(16);
        if (bitmap != null) builder.setLargeIcon(bitmap);

        // A reminder always posts the full-screen notification first, then also tries a direct
        // start. Both can appear, and the notification stays even if later steps give up.
        if (isReminder) {
            notificationManager.notify(3003, builder.build());
            boolean directLaunchResult = directLaunch(context, launchIntent);
            // The ROM ordinal chooses which permission check counts as "a background start is
            // allowed". Case 0 uses the vendor-specific check. Cases 1, 2 and 4 accept either
            // background-launch permission or overlay permission. Case 3 accepts background-launch
            // permission only.
            int osVersion = DeviceUtils.detectRom().ordinal();
            boolean permissions = false;
            switch (osVersion) {
                case 0:
                    permissions = DeviceUtils.hasVendorLaunchPermission(context);
                    break;
                case 1:
                case 2:
                    permissions = DeviceUtils.hasBackgroundLaunchPermission(context) || Settings.canDrawOverlays(context);
                    break;
                case 3:
                    permissions = DeviceUtils.hasBackgroundLaunchPermission(context);
                    break;
                case 4:
                    permissions = DeviceUtils.hasBackgroundLaunchPermission(context) || Settings.canDrawOverlays(context);
                    break;
                default:
                    // Any other ordinal stops here. This happens after the notification was posted
                    // and the direct start tried, so the accessibility fallback is skipped.
                    ErrorHandler.fail();
                    return;
            }
            // Fall back to the accessibility service when a direct start may be blocked.
            if (!directLaunchResult || !permissions) {
                AppAccessibilityService service = AppAccessibilityService.instance;
                // When no accessibility service instance exists, the fallback does nothing and
                // only the notification remains. Going home first moves the target app to the
                // background before the screen is started through the service.
                if (service != null) {
                    service.performGlobalAction(AppAccessibilityService.GLOBAL_ACTION_HOME);
                    service.startActivitySafe(launchIntent);
                }
            }
        } else {
            // A pre-open launch posts the notification only when the direct start threw. A start
            // that returns normally produces no notification at all.
            boolean success = directLaunch(context, launchIntent);
            if (!success) {
                Log.w("GongkeLauncher", "Direct activity launch failed. Falling back to full-screen notification.");
                notificationManager.notify(3003, builder.build());
            }
        }
    }

    /**
     * A pre-open interception with fixed values: interval 15 and seconds 0. Both only reach the
     * log line and the intent extras, because the non-reminder path never reads them otherwise.
     */
    public static void launchIntervention(Service service, String pkg) {
        launchInterception(service, pkg, false, 15, 0);
    }

    /**
     * Decodes a protobuf preferences message into a PreferencesMap. A parse failure becomes a
     * PreferenceException. Each entry is converted according to its value case, and the result is
     * returned as a new map built with true after copying the entries into a LinkedHashMap, which
     * keeps asMap's iteration order. Any Throwable, checked or not, is rethrown unchanged through
     * rethrow.
     */
    public static PreferencesMap fromProto(ProtoSource input) {
        try {
            SourceInputStream source = new SourceInputStream(input);
            PreferencesProto preferences;
            try {
                preferences = PreferencesProto.parseFrom(source);
            } catch (ProtoParseException e) {
                throw new PreferenceException("Unable to parse preferences proto.", e);
            }
            PreferencePair[] pairArr = new PreferencePair[0];
            // Building starts from an empty map created with false. checkNotFrozen runs before any
            // set, and no initial pairs are supplied.
            PreferencesMap preferences2 = new PreferencesMap(false);
            PreferencePair[] pairs = (PreferencePair[]) Arrays.copyOf(pairArr, 0);
            preferences2.checkNotFrozen();
            if (pairs.length > 0) {
                PreferencePair pair = pairs[0];
                throw null;
            }
            Map<String, ProtoValue> preferencesMap = preferences.getPreferencesMap();
            for (Map.Entry<String, ProtoValue> entry : preferencesMap.entrySet()) {
                String name = entry.getKey();
                ProtoValue value = entry.getValue();
                int valueCase = value.getValueCaseNumber();
                // A case number of 0 becomes -1, meaning no value is set. Any other number is
                // translated through ValueCaseMapping.CASES at the index given by
                // HashMath.caseIndex. The switch below is driven by that translated value, not the
                // raw case number.
                int u7 = valueCase == 0 ? -1 : ValueCaseMapping.CASES[HashMath.caseIndex(valueCase)];
                switch (u7) {
                    case -1:
                        // Both "no case" (-1) and case 9 are rejected, so one entry without a
                        // value makes the whole read fail instead of being skipped.
                        throw new PreferenceException("Value case is null.", null);
                    case 1:
                        preferences2.set(new PreferenceKey(name), Boolean.valueOf(value.getBoolean()));
                        break;
                    case 2:
                        preferences2.set(new PreferenceKey(name), Float.valueOf(value.getFloat()));
                        break;
                    case 3:
                        preferences2.set(new PreferenceKey(name), Double.valueOf(value.getDouble()));
                        break;
                    case 4:
                        preferences2.set(new PreferenceKey(name), Integer.valueOf(value.getInteger()));
                        break;
                    case 5:
                        preferences2.set(new PreferenceKey(name), Long.valueOf(value.getLong()));
                        break;
                    case 6:
                        PreferenceKey preferenceKey = new PreferenceKey(name);
                        String s = value.getString();
                        preferences2.set(preferenceKey, s);
                        break;
                    case 7:
                        PreferenceKey preferenceKey2 = new PreferenceKey(name);
                        ProtoStringList strings = value.getStringSet().getStrings();
                        // The repeated string field is turned into a Set by CollectionUtils.toSet,
                        // which is the inverse of the Set branch in writePreferences.
                        preferences2.set(preferenceKey2, CollectionUtils.toSet(strings));
                        break;
                    case 8:
                        PreferenceKey preferenceKey3 = new PreferenceKey(name);
                        ByteString bytes = value.getBytes();
                        int size = bytes.size();
                        byte[] copy;
                        // Zero-length bytes reuse the shared empty array. Otherwise the bytes are
                        // copied into a fresh array of the same size, so the map holds a plain
                        // byte[] and never the ByteString.
                        if (size == 0) {
                            copy = ProtoInternal.EMPTY_BYTE_ARRAY;
                        } else {
                            copy = new byte[size];
                            bytes.copyTo(size, copy);
                        }
                        preferences2.set(preferenceKey3, copy);
                        break;
                    case 9:
                        throw new PreferenceException("Value not set.", null);
                    default:
                        ErrorHandler.fail();
                        return null;
                }
            }
            Map<PreferenceKey, Object> a = preferences2.asMap();
            LinkedHashMap map = new LinkedHashMap(a);
            return new PreferencesMap(map, true);
        } catch (Throwable th) {
            // rethrow declares a RuntimeException return type, so the throw keyword tells the
            // compiler this path ends. The original throwable, not a wrapper, reaches the caller.
            throw rethrow(th);
        }
    }

    /**
     * Arms a one-shot broadcast to RestartReceiver 800 ms from now. Exact timing is tried first,
     * with an inexact alarm as the fallback. The application context keeps the alarm from holding
     * a shorter-lived context. Fixed request code 7101 plus FLAG_UPDATE_CURRENT make repeated
     * calls target the same PendingIntent, so the AlarmManager replaces the pending alarm instead
     * of adding another.
     */
    public static void scheduleRestart(Context context) {
        Context ctx = context.getApplicationContext();
        Object systemService = ctx.getSystemService(Context.ALARM_SERVICE);
        AlarmManager alarmManager = (AlarmManager) systemService;
        Intent intent = new Intent(ctx, RestartReceiver.class).setAction("com.example.guard.RESTART_GUARD");
        PendingIntent pi = PendingIntent.getBroadcast(ctx, 7101, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Elapsed-realtime time includes deep sleep and ignores wall-clock changes. With the
        // WAKEUP type below, the alarm still fires if the device is asleep.
        long triggerAt = SystemClock.elapsedRealtime() + 800L;
        try {
            // On API 31 and above, an exact alarm is set only when canScheduleExactAlarms allows
            // it. Otherwise neither branch matches, and control drops to the inexact alarm without
            // an exception. Below API 31, exact is always tried.
            if (Build.VERSION.SDK_INT >= 31 && alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pi);
                return;
            } else if (Build.VERSION.SDK_INT < 31) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pi);
                return;
            }
        } catch (Exception e) {
            Log.w("ProcessRestarter", "Exact alarm rejected: " + e.getMessage());
        }
        try {
            alarmManager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pi);
        } catch (Exception e) {
            Log.w("ProcessRestarter", "Inexact alarm rejected: " + e.getMessage());
        }
    }

    /**
     * Returns true whenever startActivity returns without throwing. That only proves no exception
     * occurred, not that the activity became visible. Callers use false as the signal to fall
     * back.
     */
    public static boolean directLaunch(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.e("GongkeLauncher", "Failed to direct launch gongke: " + e.getMessage());
            return false;
        }
    }

    /**
     * Encodes a PreferencesMap as a protobuf message and writes it to output. It is the mirror of
     * fromProto. Each value's runtime type picks the proto field: Boolean, Float, Double, Integer,
     * Long, String, Set and byte[] are supported. Any other type raises an illegal-state failure
     * naming the class, and nothing is written.
     */
    public static void writePreferences(Object uncheckedValue, OutputSink output) {
        PreferencesMap preferences = (PreferencesMap) uncheckedValue;
        Map<PreferenceKey, Object> preferencesMap = preferences.asMap();
        MessageBuilder proto = PreferencesProto.newBuilder();
        for (Map.Entry<PreferenceKey, Object> entry : preferencesMap.entrySet()) {
            PreferenceKey key = entry.getKey();
            Object value = entry.getValue();
            String keyName = key.name;
            ProtoValue protoValue;
            if (value instanceof Boolean) {
                MessageBuilder protoBuilder = ProtoValue.newBuilder();
                boolean booleanValue = ((Boolean) value).booleanValue();
                // copyOnWrite runs before each setter so the builder mutates its own private
                // instance, never a message that may already have been built and shared.
                protoBuilder.copyOnWrite();
                ((ProtoValue) protoBuilder.instance).setBoolean(booleanValue);
                protoValue = (ProtoValue) protoBuilder.build();
            } else if (value instanceof Float) {
                MessageBuilder protoBuilder2 = ProtoValue.newBuilder();
                float floatValue = ((Number) value).floatValue();
                protoBuilder2.copyOnWrite();
                ((ProtoValue) protoBuilder2.instance).setFloat(floatValue);
                protoValue = (ProtoValue) protoBuilder2.build();
            } else if (value instanceof Double) {
                MessageBuilder protoBuilder3 = ProtoValue.newBuilder();
                double doubleValue = ((Number) value).doubleValue();
                protoBuilder3.copyOnWrite();
                ((ProtoValue) protoBuilder3.instance).setDouble(doubleValue);
                protoValue = (ProtoValue) protoBuilder3.build();
            } else if (value instanceof Integer) {
                MessageBuilder protoBuilder4 = ProtoValue.newBuilder();
                int intValue = ((Number) value).intValue();
                protoBuilder4.copyOnWrite();
                ((ProtoValue) protoBuilder4.instance).setInteger(intValue);
                protoValue = (ProtoValue) protoBuilder4.build();
            } else if (value instanceof Long) {
                MessageBuilder protoBuilder5 = ProtoValue.newBuilder();
                long longValue = ((Number) value).longValue();
                protoBuilder5.copyOnWrite();
                ((ProtoValue) protoBuilder5.instance).setLong(longValue);
                protoValue = (ProtoValue) protoBuilder5.build();
            } else if (value instanceof String) {
                MessageBuilder protoBuilder6 = ProtoValue.newBuilder();
                String string = (String) value;
                protoBuilder6.copyOnWrite();
                ((ProtoValue) protoBuilder6.instance).setString(string);
                protoValue = (ProtoValue) protoBuilder6.build();
            } else if (value instanceof Set) {
                MessageBuilder protoBuilder7 = ProtoValue.newBuilder();
                MessageBuilder stringSet = ProtoSet.newBuilder();
                // Set elements are passed straight to addAllStrings, so each element must be a
                // String for the message to be valid.
                Iterable iterable = (Set) value;
                stringSet.copyOnWrite();
                ((ProtoSet) stringSet.instance).addAllStrings(iterable);
                protoBuilder7.copyOnWrite();
                ((ProtoValue) protoBuilder7.instance).setStringSet((ProtoSet) stringSet.build());
                protoValue = (ProtoValue) protoBuilder7.build();
            } else if (value instanceof byte[]) {
                MessageBuilder protoBuilder8 = ProtoValue.newBuilder();
                byte[] byteArray = (byte[]) value;
                // The byte array is wrapped by copying, so later changes to the caller's array do
                // not change the stored message.
                ByteString byteStringOf = ByteString.copyFrom(byteArray, 0, byteArray.length);
                protoBuilder8.copyOnWrite();
                ((ProtoValue) protoBuilder8.instance).setBytes(byteStringOf);
                protoValue = (ProtoValue) protoBuilder8.build();
            } else {
                Failures.throwIllegalState("PreferencesSerializer does not support type: ".concat(value.getClass().getName()));
                return;
            }
            proto.copyOnWrite();
            ((PreferencesProto) proto.instance).mutablePreferencesMap().put(keyName, protoValue);
        }
        Message message = (PreferencesProto) proto.build();
        OutputWrapper outputStream = new OutputWrapper(output);
        // The output buffer is sized to the message but capped at 4096 bytes. A 300-byte message
        // gets a 300-byte buffer, and a 10000-byte message gets 4096 and is written in several
        // flushes.
        int size = message.getSerializedSize(null);
        Logger logger = CodedOutput.LOGGER;
        if (size > 4096) {
            size = 4096;
        }
        CodedOutput codedOutput = new CodedOutput(outputStream, size);
        message.writeTo(codedOutput);
        // Bytes still held in the buffer after writeTo are pushed to the output here. Without this
        // step a message smaller than the buffer would never reach output.
        if (codedOutput.position > 0) {
            codedOutput.flush();
        }
    }

    /**
     * Draws a text field's border and container background. The border color and thickness follow
     * enabled and focus state, and the container color is animated. Dirty bits record which
     * arguments changed, and the body is skipped when nothing did. Default values are resolved
     * inside a defaults group. A restart scope is registered so the composer can rerun this method
     * with the values finally used.
     */
    public void container(boolean enabled, Interactions interactionSource, TextFieldColors colors, OutlineShape shape, float focusedBorderThickness, float unfocusedBorderThickness, Composer composer, int changed, int defaults) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(1461761386);
        // Each argument gets a slot of bits: the upper value marks it changed and the lower value
        // unchanged. For example, a changed enabled contributes 4 and an unchanged one 2. The
        // second slot always tests the constant false.
        int dirty = changed | (composer2.changedBoolean(enabled) ? 4 : 2) | (composer2.changedBoolean(false) ? 32 : 16) | (composer2.changed(interactionSource) ? 256 : 128) | (composer2.changed(colors) ? 2048 : 1024);
        int shapeBits;
        OutlineShape resolvedShape;
        // Bit 0x10 of defaults means the shape was not supplied. In that case its slot is forced
        // to "unchanged" and the shape is resolved below.
        if ((defaults & 0x10) == 0) {
            resolvedShape = shape;
            if (composer2.changed(shape)) {
                shapeBits = 16384;
            } else {
                shapeBits = 8192;
            }
        } else {
            resolvedShape = shape;
            shapeBits = 8192;
        }
        // The fixed bits 0x90000 fill the two thickness slots, which are never compared with the
        // composer.
        int dirty2 = dirty | shapeBits | 0x90000;
        // The body is skipped only when bit 0 is clear, every slot masked by 0x492493 shows the
        // unchanged pattern 0x492492 (4793490), and the composer is currently allowed to skip.
        if ((0x492493 & dirty2) == 4793490 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            composer2.startDefaults();
            int dirty3;
            // When bit 0 of changed is set and defaults are still valid, the defaults group is
            // skipped and the caller's values are kept, with only the slot bits cleared.
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                dirty3 = ((defaults & 0x10) != 0 ? dirty2 & ~0xe000 : dirty2) & ~0x3f0000;
            } else {
                if ((defaults & 0x10) != 0) {
                    // When defaults are applied, a missing shape is filled from
                    // SpacingResolver.resolve(3, ...). Both thicknesses are reset to 2 and 1
                    // whatever the caller passed.
                    resolvedShape = SpacingResolver.resolve(3, composer2);
                    dirty2 &= ~0xe000;
                }
                dirty3 = dirty2 & ~0x3f0000;
                focusedBorderThickness = 2.0F;
                unfocusedBorderThickness = 1.0F;
            }
            composer2.endDefaults();
            // sourceBits keeps the low slots. Shifting right by 6 and masking with 0xe extracts
            // the interactionSource slot in the form collectFocusState expects.
            int sourceBits = dirty3 & 0x1ffe;
            composer2.startReplaceableGroup(-1633063017);
            AnimatedFloat focused = Objects2.collectFocusState(interactionSource, composer2, sourceBits >> 6 & 0xe);
            composer2.startReplaceableGroup(-1877482635);
            AnimatedFloat focusedForBorder = Objects2.collectFocusState(interactionSource, composer2, (dirty3 & 0x1ffe) >> 6 & 0xe);
            long borderColor;
            // Disabled always wins over focus. Only an enabled field chooses between the focused
            // and unfocused indicator colors.
            if (!enabled) {
                borderColor = colors.disabledIndicatorColor;
            } else if ((Boolean) focusedForBorder.getValue()) {
                borderColor = colors.focusedIndicatorColor;
            } else {
                borderColor = colors.unfocusedIndicatorColor;
            }
            AnimatedFloat borderColorState;
            // An enabled field animates color changes with a 150 ms tween. A disabled one jumps
            // straight to the new color. The two branches use different group keys, so toggling
            // enabled swaps groups instead of reusing the animation state.
            if (enabled) {
                composer2.startReplaceableGroup(715804770);
                borderColorState = ColorAnimations.animateColor(borderColor, Channels.tweenSpec(150, 6, null), composer2, 48);
                composer2.end(false);
            } else {
                composer2.startReplaceableGroup(715804875);
                borderColorState = ComposeStates.updatedState(new Color2(borderColor), composer2);
                composer2.end(false);
            }
            composer2.end(false);
            // The focused thickness applies only while focus is reported. A disabled field ignores
            // focus and always uses the unfocused thickness.
            float targetThickness = ((Boolean) focused.getValue()).booleanValue() ? focusedBorderThickness : unfocusedBorderThickness;
            AnimatedFloat thicknessState;
            if (enabled) {
                composer2.startReplaceableGroup(-1927721478);
                TweenSpec tweenSpec = Channels.tweenSpec(150, 6, null);
                DpSpring defaultSpring = DpAnimations.DEFAULT_SPRING;
                composer2.startReplaceableGroup(-1407150062);
                thicknessState = DpAnimations.animateDp(new DpValue(targetThickness), VectorConverters.DP_CONVERTER, tweenSpec, null, "DpAnimation", composer2, 384, 8);
                composer2.end(false);
                composer2.end(false);
            } else {
                composer2.startReplaceableGroup(-1927721380);
                thicknessState = ComposeStates.updatedState(new DpValue(unfocusedBorderThickness), composer2);
                composer2.end(false);
            }
            // Width and color are combined into one BorderSpec state, so the element built below
            // reads a consistent pair.
            AnimatedFloat borderState = ComposeStates.updatedState(new BorderSpec(((DpValue) thicknessState.getValue()).value, new SolidBrushSource(((Color2) borderColorState.getValue()).value)), composer2);
            composer2.end(false);
            BorderSpec border = (BorderSpec) borderState.getValue();
            float borderWidth = border.width;
            SolidBrushSource borderBrush = border.brush;
            BorderModifierNodeElement element = new BorderModifierNodeElement(borderWidth, borderBrush, resolvedShape);
            composer2.startReplaceableGroup(-1921164569);
            AnimatedFloat focusedForContainer = Objects2.collectFocusState(interactionSource, composer2, sourceBits >> 6 & 0xe);
            // The container color is always animated, even when disabled. Disabled still takes
            // priority over focus when choosing the target color.
            AnimatedFloat containerColorState = ColorAnimations.animateColor(!enabled ? colors.disabledContainerColor : ((Boolean) focusedForContainer.getValue()).booleanValue() ? colors.focusedContainerColor : colors.unfocusedContainerColor, Channels.tweenSpec(150, 6, null), composer2, 48);
            composer2.end(false);
            BoxLayout.render(androidx.compose.foundation.a.b(element, ((Color2) containerColorState.getValue()).value, resolvedShape), composer2, 0);
        }
        // endRestartGroup returns null when no recomposition scope is needed. Otherwise the scope
        // captures resolvedShape and the thicknesses as they ended up, so a restart reuses the
        // resolved defaults.
        RestartScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ContainerRestart(this, enabled, interactionSource, colors, resolvedShape, focusedBorderThickness, unfocusedBorderThickness, changed, defaults);
        }
    }

    /**
     * Computes change bits for every argument, fills in default padding, and forwards everything
     * to DecorationBoxImpl.decorationBox. The argument order there is different, so each bit slot
     * is shifted to its new position. Absent slots are tested against null or the constant false,
     * so the bit layout stays complete.
     */
    public void decorationBox(String str, ComposableSlot innerTextField, boolean enabled, boolean singleLine, ErrorHandler transformation, Interactions interactionSource, ComposableSlot label, ComposableSlot placeholder, ComposableSlot leadingIcon, TextFieldColors colors, PaddingSpec paddingValues, ComposableBlock container, Composer composer, int changed) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(-350442135);
        int dirty;
        // A slot is compared with the composer only when the caller left its bits at zero. When
        // the caller already reports a slot's state, that state is trusted as given.
        if ((changed & 6) == 0) {
            dirty = (composer2.changed(str) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer2.changedInstance(innerTextField) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer2.changedBoolean(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer2.changedBoolean(singleLine) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer2.changed(transformation) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer2.changed(interactionSource) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer2.changedBoolean(false) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer2.changedInstance(label) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer2.changedInstance(placeholder) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer2.changedInstance(null) ? 536870912 : 268435456;
        }
        // A second integer holds the slots that did not fit in dirty. The fixed bits 0xd80000 and
        // 0x10000 mark slots that are never compared.
        int dirtyExtra = 0xd80000 | (composer2.changedInstance(leadingIcon) ? 4 : 2) | (composer2.changedInstance(null) ? 32 : 16) | (composer2.changedInstance(null) ? 256 : 128)
                | (composer2.changedInstance(null) ? 2048 : 1024) | (composer2.changed(colors) ? 16384 : 8192) | 0x10000;
        PaddingSpec paddingValues2;
        // The body is skipped only when both integers show the all-unchanged pattern: 0x12492492
        // (306783378) for dirty and 0x492492 for dirtyExtra, with the composer allowed to skip.
        if ((0x12492493 & dirty) == 306783378 && (0x492493 & dirtyExtra) == 4793490 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            paddingValues2 = paddingValues;
        } else {
            composer2.startDefaults();
            int dirtyDefaults;
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                dirtyDefaults = dirtyExtra & ~0x70000;
                paddingValues2 = paddingValues;
            } else {
                // When defaults are applied, the padding is set to
                // DecorationBoxImpl.DEFAULT_PADDING on all four sides, whatever the caller passed.
                // Clearing 0x70000 drops the padding slot from the forwarded bits.
                float padding = DecorationBoxImpl.DEFAULT_PADDING;
                paddingValues2 = new PaddingSpec(padding, padding, padding, padding);
                dirtyDefaults = dirtyExtra & ~0x70000;
            }
            composer2.endDefaults();
            // Each forwarded slot is taken from a shifted copy and masked into place. For example,
            // (dirty << 3) & 0x70 moves the bits at 0xe in dirty up to 0x70. The constant 6 fills
            // the callee's first slot.
            int shiftedLeft3 = dirty << 3;
            int shiftedRight3 = dirty >> 3;
            int shiftedRight9 = dirty >> 9;
            int shiftedLeft21 = dirtyDefaults << 21;
            DecorationBoxImpl.decorationBox(str, innerTextField, transformation, label, placeholder, leadingIcon, singleLine, enabled, interactionSource, paddingValues2, colors, container, composer2,
                    shiftedRight3 & 0x1c00 | (shiftedLeft3 & 0x380 | (shiftedLeft3 & 0x70 | 6)) | shiftedRight9 & 0xe000 | shiftedRight9 & 0x70000 | shiftedRight9 & 0x380000
                    | shiftedLeft21 & 0x1c00000 | shiftedLeft21 & 0xe000000 | shiftedLeft21 & 0x70000000,
                    dirtyDefaults >> 9 & 0xe | dirty >> 6 & 0x70 | dirty & 0x380 | shiftedRight9 & 0x1c00 | shiftedRight3 & 0xe000 | dirtyDefaults << 6 & 0x380000
                    | 0xc00000);
        }
        // The restart scope stores paddingValues2, so a restart keeps the defaulted padding rather
        // than the caller's original argument.
        RestartScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new DecorationBoxRestart(this, str, innerTextField, enabled, singleLine, transformation, interactionSource, label, placeholder, leadingIcon, colors, paddingValues2, container, changed);
        }
    }

    @Override
    public void draw(DrawContentScope scope) {
        // The drawing hook draws the content only and adds nothing of its own.
        scope.drawContent();
    }

    /**
     * Drives five animated values from one transition over InputPhase: a progress value, a
     * placeholder alpha, a label alpha, a color chosen between cursorActiveColor and
     * cursorInActiveColor, and a color from colorSelector. It then passes them all to reveal.
     * Every value is animated from its value at the current phase to its value at the target
     * phase. All but the placeholder alpha use a 150 ms tween. An ordinal outside 0 to 2 goes to
     * ErrorHandler.fail.
     */
    public void transition(InputPhase cursorAlphaAnimation, long cursorActiveColor, long cursorInActiveColor, PhaseSelector colorSelector, boolean cursorEnabled, ComposableBlock reveal, Composer composer, int changed) {
        ColorConversions conversions = ColorConversions.FORWARD;
        Integer zero = 0;
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(-995111872);
        int dirty = changed | (composer2.changed(cursorAlphaAnimation) ? 4 : 2) | (composer2.changedLong(cursorActiveColor) ? 32 : 16) | (composer2.changedLong(cursorInActiveColor) ? 256 : 128) | (composer2.changedInstance(colorSelector) ? 2048 : 1024) | (composer2.changedBoolean(cursorEnabled) ? 16384 : 8192);
        // The body is skipped when the masked bits equal 0x12492 (74898), meaning every compared
        // argument is unchanged, and the composer allows skipping.
        if ((0x12493 & dirty) == 74898 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            StateTransition transition = ComposeStates.updateTransition(cursorAlphaAnimation, "TextFieldInputState", composer2, dirty & 0xe | 0x30, 0);
            ObservableValue target = transition.targetState;
            composer2.startReplaceableGroup(-1338768149);
            ValueConverter floatConverter = VectorConverters.FLOAT_CONVERTER;
            composer2.startReplaceableGroup(-142660079);
            InputPhase labelPhase = (InputPhase) transition.currentState();
            composer2.startReplaceableGroup(240378898);
            int ordinal = labelPhase.ordinal();
            float labelAlphaTarget = 0.0F;
            float progressFrom;
            // Progress maps ordinal 0 to 1, ordinal 1 to 0, and ordinal 2 to 1.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    progressFrom = 0.0F;
                } else {
                    if (ordinal != 2) {
                        ErrorHandler.fail();
                        return;
                    }
                    progressFrom = 1.0F;
                }
            } else {
                progressFrom = 1.0F;
            }
            composer2.end(false);
            Float progressStart = progressFrom;
            InputPhase targetPhase = (InputPhase) target.getValue();
            composer2.startReplaceableGroup(240378898);
            int ordinal1 = targetPhase.ordinal();
            float progressTo;
            if (ordinal1 != 0) {
                if (ordinal1 == 1) {
                    progressTo = 0.0F;
                } else {
                    if (ordinal1 != 2) {
                        ErrorHandler.fail();
                        return;
                    }
                    progressTo = 1.0F;
                }
            } else {
                progressTo = 1.0F;
            }
            composer2.end(false);
            Float progressEnd = progressTo;
            transition.segment();
            composer2.startReplaceableGroup(-4765522);
            TweenSpec progressSpec = Channels.tweenSpec(150, 6, null);
            composer2.end(false);
            TransitionAnimation progressAnimation = ComposeStates.animateValue(transition, progressStart, progressEnd, progressSpec, floatConverter, composer2);
            composer2.end(false);
            composer2.end(false);
            SpecFactory placeholderSpecs = SpecFactory.PLACEHOLDER_SPEC;
            composer2.startReplaceableGroup(-1338768149);
            composer2.startReplaceableGroup(-142660079);
            InputPhase placeholderPhase = (InputPhase) transition.currentState();
            composer2.startReplaceableGroup(2067512179);
            int ordinal2 = placeholderPhase.ordinal();
            float placeholderFrom;
            // Placeholder alpha maps ordinal 0 to 1 and ordinal 2 to 0. Ordinal 1 gives 0 when
            // cursorEnabled and 1 otherwise. For example, going from ordinal 1 to 0 with
            // cursorEnabled animates it from 0 to 1.
            if (ordinal2 != 0) {
                if (ordinal2 != 1) {
                    if (ordinal2 != 2) {
                        ErrorHandler.fail();
                        return;
                    }
                    placeholderFrom = 0.0F;
                } else if (!cursorEnabled) {
                    placeholderFrom = 1.0F;
                } else {
                    placeholderFrom = 0.0F;
                }
            } else {
                placeholderFrom = 1.0F;
            }
            composer2.end(false);
            Float placeholderStart = placeholderFrom;
            InputPhase placeholderTargetPhase = (InputPhase) target.getValue();
            composer2.startReplaceableGroup(2067512179);
            int ordinal3 = placeholderTargetPhase.ordinal();
            float placeholderTo;
            if (ordinal3 != 0) {
                if (ordinal3 != 1) {
                    if (ordinal3 != 2) {
                        ErrorHandler.fail();
                        return;
                    }
                    placeholderTo = 0.0F;
                } else if (!cursorEnabled) {
                    placeholderTo = 1.0F;
                } else {
                    placeholderTo = 0.0F;
                }
            } else {
                placeholderTo = 1.0F;
            }
            composer2.end(false);
            // Unlike the other values, the placeholder alpha takes its animation spec from
            // PLACEHOLDER_SPEC, built for the current segment.
            TransitionAnimation placeholderAlpha = ComposeStates.animateValue(transition, placeholderStart, placeholderTo, (AnimSpec) placeholderSpecs.create(transition.segment(), composer2, zero), floatConverter, composer2);
            composer2.end(false);
            composer2.end(false);
            composer2.startReplaceableGroup(-1338768149);
            composer2.startReplaceableGroup(-142660079);
            InputPhase labelAlphaPhase = (InputPhase) transition.currentState();
            composer2.startReplaceableGroup(5829913);
            int ordinal4 = labelAlphaPhase.ordinal();
            float labelAlphaFrom;
            // Label alpha maps ordinals 0 and 2 to 1. Ordinal 1 gives 0 when cursorEnabled and 1
            // otherwise. The target branch below reaches the same result by leaving
            // labelAlphaTarget at its starting 0.
            if (ordinal4 != 0) {
                if (ordinal4 != 1) {
                    if (ordinal4 != 2) {
                        ErrorHandler.fail();
                        return;
                    }
                    labelAlphaFrom = 1.0F;
                } else if (cursorEnabled) {
                    labelAlphaFrom = 0.0F;
                } else {
                    labelAlphaFrom = 1.0F;
                }
            } else {
                labelAlphaFrom = 1.0F;
            }
            composer2.end(false);
            Float labelAlphaStart = labelAlphaFrom;
            InputPhase labelAlphaTargetPhase = (InputPhase) target.getValue();
            composer2.startReplaceableGroup(5829913);
            int ordinal5 = labelAlphaTargetPhase.ordinal();
            if (ordinal5 != 0) {
                if (ordinal5 != 1) {
                    if (ordinal5 != 2) {
                        ErrorHandler.fail();
                        return;
                    }
                    labelAlphaTarget = 1.0F;
                } else if (!cursorEnabled) {
                    labelAlphaTarget = 1.0F;
                }
            } else {
                labelAlphaTarget = 1.0F;
            }
            composer2.end(false);
            Float labelAlphaEnd = labelAlphaTarget;
            transition.segment();
            composer2.startReplaceableGroup(1189967029);
            TweenSpec labelAlphaSpec = Channels.tweenSpec(150, 6, null);
            composer2.end(false);
            TransitionAnimation labelAlpha = ComposeStates.animateValue(transition, labelAlphaStart, labelAlphaEnd, labelAlphaSpec, floatConverter, composer2);
            composer2.end(false);
            composer2.end(false);
            composer2.startReplaceableGroup(-1939694975);
            InputPhase colorTargetPhase = (InputPhase) target.getValue();
            composer2.startReplaceableGroup(-1468066062);
            int[] phaseCases = InputPhaseMapping.PHASE_CASES;
            long targetColor;
            // A phase whose entry in PHASE_CASES is 1 uses cursorActiveColor. Every other phase
            // uses cursorInActiveColor.
            switch (phaseCases[colorTargetPhase.ordinal()]) {
                case 1:
                    targetColor = cursorActiveColor;
                    break;
                default:
                    targetColor = cursorInActiveColor;
                    break;
            }
            composer2.end(false);
            ColorSpaceRef colorSpace = Color2.colorSpace(targetColor);
            composer2.startReplaceableGroup(1157296644);
            boolean colorSpaceChanged = composer2.changed(colorSpace);
            Object remembered = composer2.rememberedValue();
            EmptySentinel empty = ComposerConstants.EMPTY;
            // The color converter is remembered and rebuilt only when the target color's color
            // space changes, or on first use when the slot still holds the EMPTY sentinel. This
            // keeps the converter the same across recompositions.
            if (colorSpaceChanged || remembered == empty) {
                ConverterFunction converterFunction = new ConverterFunction(8, colorSpace);
                ValueConverter converter = new ValueConverter(conversions, converterFunction);
                composer2.updateRememberedValue(converter);
                remembered = converter;
            }
            composer2.end(false);
            ValueConverter colorConverter = (ValueConverter) remembered;
            composer2.startReplaceableGroup(-142660079);
            InputPhase colorPhase = (InputPhase) transition.currentState();
            composer2.startReplaceableGroup(-1468066062);
            long startColor;
            switch (phaseCases[colorPhase.ordinal()]) {
                case 1:
                    startColor = cursorActiveColor;
                    break;
                default:
                    startColor = cursorInActiveColor;
                    break;
            }
            composer2.end(false);
            Color2 color = new Color2(startColor);
            InputPhase colorEndPhase = (InputPhase) target.getValue();
            composer2.startReplaceableGroup(-1468066062);
            long endColor;
            switch (phaseCases[colorEndPhase.ordinal()]) {
                case 1:
                    endColor = cursorActiveColor;
                    break;
                default:
                    endColor = cursorInActiveColor;
                    break;
            }
            composer2.end(false);
            Color2 color2 = new Color2(endColor);
            transition.segment();
            composer2.startReplaceableGroup(2041936647);
            TweenSpec tweenSpec3 = Channels.tweenSpec(150, 6, null);
            composer2.end(false);
            TransitionAnimation colorAnimationAsState = ComposeStates.animateValue(transition, color, color2, tweenSpec3, colorConverter, composer2);
            composer2.end(false);
            composer2.end(false);
            int selectorBits = dirty & 0x1c00 | 0x180;
            composer2.startReplaceableGroup(-1939694975);
            // colorSelector is asked for the target phase's color only to find its color space.
            // The converter is then remembered under the same rule as the color converter above.
            ColorSpaceRef selectedSpace = Color2.colorSpace(((Color2) colorSelector.select(target.getValue(), composer2, selectorBits >> 6 & 0x70)).value);
            composer2.startReplaceableGroup(1157296644);
            boolean selectedSpaceChanged = composer2.changed(selectedSpace);
            Object remembered2 = composer2.rememberedValue();
            if (selectedSpaceChanged || remembered2 == empty) {
                ConverterFunction converterFunction = new ConverterFunction(8, selectedSpace);
                remembered2 = new ValueConverter(conversions, converterFunction);
                composer2.updateRememberedValue(remembered2);
            }
            composer2.end(false);
            ValueConverter selectedConverter = (ValueConverter) remembered2;
            composer2.startReplaceableGroup(-142660079);
            Object currentPhase = transition.currentState();
            // selectBits repacks the selector's slot into the position select expects. Both the
            // current and target calls pass the same bits.
            int selectBits = (selectorBits << 3 & 0xe000 | 0xc40) >> 9 & 0x70;
            Object expression2 = colorSelector.select(currentPhase, composer2, selectBits);
            Object from2 = colorSelector.select(target.getValue(), composer2, selectBits);
            transition.segment();
            composer2.startReplaceableGroup(766065458);
            TweenSpec tweenSpec4 = Channels.tweenSpec(150, 6, null);
            composer2.end(false);
            TransitionAnimation selectedColorAnimation = ComposeStates.animateValue(transition, expression2, from2, tweenSpec4, selectedConverter, composer2);
            composer2.end(false);
            composer2.end(false);
            Float progress = ((Number) progressAnimation.animatedValue.getValue()).floatValue();
            Color2 color5 = (Color2) colorAnimationAsState.animatedValue.getValue();
            long v15 = color5.value;
            Color2 color6 = (Color2) selectedColorAnimation.animatedValue.getValue();
            long v16 = color6.value;
            // The five values are read from their animation states at this point, so reveal sees
            // the frame's current progress, colors and alphas.
            reveal.invoke(progress, color5, color6, ((Number) placeholderAlpha.animatedValue.getValue()).floatValue(), ((Number) labelAlpha.animatedValue.getValue()).floatValue(), composer2, 196608);
        }
        // The restart scope captures every argument, letting the composer rerun transition alone
        // when its state changes.
        RestartScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new TransitionRestart(this, cursorAlphaAnimation, cursorActiveColor, cursorInActiveColor, colorSelector, cursorEnabled, reveal, changed);
        }
    }

    /**
     * For two distinct objects that are equal by value, mode 20 returns false while mode 24, or
     * any other mode except 14, returns true. Mode 14 returns false even when a and b are the same
     * reference.
     */
    public boolean equivalent(Object a, Object b) {
        switch (mode) {
            case 14:
                return false;
            case 20:
                return a == b;
            default:
                return Objects2.areEqual(a, b);
        }
    }

    @Override
    public String toString() {
        // Only the three policy modes have readable names. Any other mode falls back to Object's
        // class-and-hash string.
        switch (mode) {
            case 14:
                return "NeverEqualPolicy";
            case 20:
                return "ReferentialEqualityPolicy";
            case 24:
                return "StructuralEqualityPolicy";
            default:
                return super.toString();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure turns the cast to T into a no-op, so any throwable, checked ones included,
        // leaves the method as is. The RuntimeException return type exists only so callers can
        // write "throw rethrow(th)".
        throw (T) thrown;
    }
}
