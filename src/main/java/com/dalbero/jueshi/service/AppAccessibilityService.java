/*
 * Listens for window changes, works out which package is in front, and reports it to
 * SessionManager, which holds the grant and foreground state that the service reads back.
 * onServiceConnected and onRebind load the managed-app set and the detection channel, probe the
 * current windows, and reopen GongkeActivity if an intervention is pending. Each window-state or
 * windows-changed event goes through onAccessibilityEvent. Ordinary packages are checked against
 * managedApps directly, while WeChat counts as guarded only on video screens that WeChatDetector
 * recognises, under the key "com.tencent.mm:finder". updateWatchForeground derives the watching
 * flag from the window list, and updateManagedApps and updatePreferredDetection change the
 * settings while the service runs.
 */
package com.dalbero.jueshi.service;

import android.accessibilityservice.AccessibilityService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import androidx.core.app.NotificationCompat;

import com.dalbero.jueshi.R;
import com.dalbero.jueshi.session.SessionManager;
import com.dalbero.jueshi.session.SessionState;
import com.dalbero.jueshi.session.WatchForegroundPolicy;
import com.dalbero.jueshi.session.WeChatDetector;
import com.dalbero.jueshi.ui.GongkeActivity;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import unnamed.GuardConfig;
import unnamed.GuardConfigRetryTask;
import unnamed.GuardConfigStore;

/**
 * Accessibility service that tracks which app is in the foreground and starts an interception
 * when a package in managedApps comes up. While connected, it is published through
 * the static instance.
 */
public final class AppAccessibilityService extends AccessibilityService {
    public static final int $stable = 8;
    private static final String TAG = "JueShi_Accessibility";
    /**
     * Set on connect or rebind. It is cleared on unbind or destroy only if it still points at the
     * object being torn down, so an old service cannot wipe the reference held by a newer one.
     */
    public static AppAccessibilityService instance;
    /**
     * Handle of the retry coroutine. loadGuardConfigWithRetry cancels it before replacing it, and
     * it ends with serviceScope in onDestroy.
     */
    private Job guardRetryJob;
    private final CoroutineScope serviceScope;
    /**
     * Package names to guard. WeChat video screens are guarded when "com.tencent.mm" is in the
     * set. It stays empty until the config is loaded or updateManagedApps fills it, and
     * probeActiveTarget does nothing while it is empty.
     */
    public Set<String> managedApps;
    /**
     * The value "USAGE_ACCESS" makes onAccessibilityEvent drop every event and makes
     * isTrackingStrictly return false. Any other value lets events through.
     */
    public String preferredDetection;
    /**
     * Holds the last non-blank class name, so a later event with a blank class does not overwrite
     * it.
     */
    private String cachedEventClass;
    
    public AppAccessibilityService() {
        super();
        // The SupervisorJob keeps one failed child from cancelling the others. The immediate main
        // dispatcher runs launched work on the main thread without re-posting when already there.
        // onDestroy cancels this job.
        serviceScope = CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob((Job) null).plus(Dispatchers.getMain().getImmediate()));
        managedApps = SetsKt.emptySet();
        preferredDetection = "ACCESSIBILITY";
        cachedEventClass = "";
    }
    
    /**
     * Foreground time is told apart from background time only while this service is connected and
     * is the detection channel in force.
     */
    public static boolean isTrackingStrictly() {
        // Read once into a local so that instance being cleared between the null check and the
        // field read cannot cause a null dereference.
        AppAccessibilityService service = instance;
        return service != null && !"USAGE_ACCESS".equals(service.preferredDetection);
    }

    public static final void access$setInstance$cp(AppAccessibilityService instance) {
        AppAccessibilityService.instance = instance;
    }
    
    @Override()
    public void onServiceConnected() {
        super.onServiceConnected();
        // Published before the try block, so isTrackingStrictly sees the service even if loading
        // the config throws.
        instance = this;
        Log.i(TAG, "Service Connected successfully");
        // One catch covers every step, so a failure while loading skips the probe and the restore
        // but never escapes the callback.
        try {
            loadGuardConfigWithRetry();
            // Settings changes made in the app reach the service through the same collector. It is
            // started here when the load above found apps to guard and so started none.
            if (guardRetryJob == null) {
                guardRetryJob = BuildersKt.launch(serviceScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new GuardConfigRetryTask(this));
            }
            // Runs after the load because probeActiveTarget returns at once while managedApps is
            // empty.
            probeActiveTarget();
            restorePendingIntervention();
        } catch (Throwable e) {
            Log.e(TAG, "Error in onServiceConnected: " + e.getMessage(), e);
        }
    }
    
    @Override()
    public void onRebind(android.content.Intent intent) {
        super.onRebind(intent);
        instance = this;
        try {
            // Unlike onServiceConnected, no collector is launched here after a non-empty load;
            // only an empty set starts the retry.
            loadGuardConfigWithRetry();
            probeActiveTarget();
            restorePendingIntervention();
        } catch (Throwable e) {
            Log.e(TAG, "Error in onRebind: " + e.getMessage(), e);
        }
    }
    
    @Override()
    public boolean onUnbind(android.content.Intent intent) {
        // Clears the static reference only if it is still this service, so a newer instance stays
        // published.
        if (Intrinsics.areEqual(instance, this)) {
            instance = null;
        }
        // Returning true makes the system call onRebind, not onServiceConnected, when a client
        // binds again.
        return true;
    }
    
    /**
     * Reads GuardConfig synchronously. Only an empty managed set starts a background retry, and
     * any previous retry job is cancelled first, so at most one runs. A non-empty load does not
     * cancel a retry that is already running. The retry collects the app's settings, so each later
     * change of the guarded apps or the channel reaches this service.
     */
    private final void loadGuardConfigWithRetry() {
        // Each call overwrites both settings, so values set earlier through updateManagedApps or
        // updatePreferredDetection are replaced by what the store returns.
        GuardConfig config = GuardConfigStore.load(this);
        this.managedApps = config.getManagedApps();
        this.preferredDetection = config.getPreferredDetection();
        Log.d(TAG, "Loaded GuardConfig: Managed apps: " + this.managedApps + ", preferred: " + this.preferredDetection
                + ", fastMode: " + config.isDebugFastMode());
        // Nothing to guard yet: keep retrying to load the configuration in the background
        if (this.managedApps.isEmpty()) {
            // Cancelling first keeps at most one retry coroutine alive.
            Job previousJob = this.guardRetryJob;
            if (previousJob != null) {
                previousJob.cancel((CancellationException) null);
            }
            this.guardRetryJob = BuildersKt.launch(serviceScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new GuardConfigRetryTask(this));
        }
    }
    
    @Override()
    public void onAccessibilityEvent(android.view.accessibility.AccessibilityEvent event) {
        // This check comes first so no foreground state is written while the usage-access channel
        // is in force.
        if (Intrinsics.areEqual(preferredDetection, "USAGE_ACCESS")) {
            return;
        }
        // Content-change events stop here. As a result, every event that reaches
        // updateWatchForeground from this method is a state change or a windows change.
        int eventType = event.getEventType();
        if (eventType != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
                && eventType != AccessibilityEvent.TYPE_WINDOWS_CHANGED) {
            return;
        }
        try {
            CharSequence eventPackage = event.getPackageName();
            // An event without a package is dropped before any state is touched.
            if (eventPackage == null) {
                return;
            }
            String pkg = eventPackage.toString();
            CharSequence eventClass = event.getClassName();
            String className = eventClass != null ? eventClass.toString() : null;
            if (className == null) {
                className = "";
            }
            if (!StringsKt.isBlank(className)) {
                cachedEventClass = className;
            }
            // WeChat's own package and any package starting with "com.tencent.mm:" take the else
            // branch, and every other package is judged by managedApps alone. If "com.tencent.mm"
            // is not managed, WeChat events change nothing, not even the reported foreground
            // package.
            if (!pkg.equals("com.tencent.mm") && !pkg.startsWith("com.tencent.mm:")) {
                boolean managed = isManagedTarget(pkg);
                // The foreground flag and package are refreshed before the grant check, so they
                // stay current for unmanaged packages and for packages about to be intercepted.
                updateWatchForeground(event, pkg, managed);
                SessionManager.INSTANCE.notifyForegroundPackage(pkg, getPackageName());
                if (managed) {
                    // Returning to the granted target resumes it. Any other managed package starts
                    // a fresh interception.
                    if (SessionManager.INSTANCE.hasGrant(pkg)) {
                        SessionManager.INSTANCE.setTargetAppForeground(true);
                        return;
                    }
                    // A managed package without a grant is handed to GongkeLauncher under its own
                    // name.
                    GongkeLauncher.INSTANCE.intercept(this, pkg);
                }
            } else if (isManagedTarget("com.tencent.mm")) {
                // Inside WeChat only video screens matched by WeChatDetector are guarded, as "com.tencent.mm:finder"
                String rootClass = null;
                // Reading the root class is best effort. On failure or null, topClassName becomes
                // "" and only the event class can match.
                try {
                    AccessibilityNodeInfo rootInActiveWindow = getRootInActiveWindow();
                    if (rootInActiveWindow != null) {
                        CharSequence rootClassName = rootInActiveWindow.getClassName();
                        if (rootClassName != null) {
                            rootClass = rootClassName.toString();
                        }
                    }
                } catch (Throwable e) {
                }
                String topClassName = rootClass != null ? rootClass : "";
                // An excluded class wins over a finder match, on either name. Example: the event
                // class is a finder class but the root class is excluded, so the else branch runs
                // and reports this as a non-strict, unguarded screen.
                if (!WeChatDetector.INSTANCE.isExcludedClass(className) && !WeChatDetector.INSTANCE.isExcludedClass(topClassName)
                        && (WeChatDetector.INSTANCE.isFinderClass(className) || WeChatDetector.INSTANCE.isFinderClass(topClassName))) {
                    // Passing true makes updateWatchForeground set watching to true for this video
                    // screen.
                    updateWatchForeground(event, pkg, true);
                    // A video screen is reported under the key its grant was given for, so staying
                    // on it never counts as leaving the granted target.
                    SessionManager.INSTANCE.notifyForegroundPackage(
                            SessionManager.INSTANCE.hasGrant(pkg) ? pkg : "com.tencent.mm:finder", getPackageName());
                    // A new interception starts only when the grant matches neither the finder key
                    // nor the event package. Otherwise control falls through to resume.
                    if (!SessionManager.INSTANCE.hasGrant("com.tencent.mm:finder")) {
                        // Example: a grant stored under "com.tencent.mm" resumes here just like
                        // one stored under "com.tencent.mm:finder". With neither grant, an
                        // interception starts under the finder key.
                        if (!SessionManager.INSTANCE.hasGrant(pkg)) {
                            GongkeLauncher.INSTANCE.intercept(this, "com.tencent.mm:finder");
                            return;
                        }
                    }
                    SessionManager.INSTANCE.setTargetAppForeground(true);
                } else {
                    // Non-video WeChat screens are reported under their real package with strict
                    // mode off, so watching can drop to false or stay unchanged.
                    updateWatchForeground(event, pkg, false);
                    SessionManager.INSTANCE.notifyForegroundPackage(pkg, getPackageName());
                }
            }
        } catch (Throwable e) {
            // Any failure is logged and swallowed so one bad event cannot end the service
            // callback.
            Log.e(TAG, "Safe guard caught error in onAccessibilityEvent: " + e.getMessage(), e);
        }
    }
    
    /**
     * Works out whether a managed app is on screen. It tells SessionManager only when the result
     * is non-null, so a null result keeps the previous state. All window lookups are best effort,
     * and failures count as "unknown".
     */
    private final void updateWatchForeground(android.view.accessibility.AccessibilityEvent event, java.lang.String pkg, boolean isStrictlyManaged) {
        // Starts empty, so when getWindows fails or returns null the loops below scan nothing.
        List windows = CollectionsKt.emptyList();
        String activePackage;
        try {
            // The active package comes from the root of the active window. It is null when there
            // is no root or the read throws.
            AccessibilityNodeInfo rootInActiveWindow = getRootInActiveWindow();
            if (rootInActiveWindow != null) {
                CharSequence rootPackage = rootInActiveWindow.getPackageName();
                activePackage = rootPackage != null ? rootPackage.toString() : null;
            } else {
                activePackage = null;
            }
        } catch (Throwable e) {
            activePackage = null;
        }
        List<AccessibilityWindowInfo> currentWindows;
        try {
            currentWindows = getWindows();
        } catch (Throwable e) {
            currentWindows = null;
        }
        if (currentWindows != null) {
            windows = currentWindows;
        }
        try {
            // Is any application window showing a managed app?
            boolean managedVisible = false;
            // Only application windows count here. The class name is not used by isManagedPackage,
            // so null is passed.
            for (Object item : windows) {
                AccessibilityWindowInfo info = (AccessibilityWindowInfo) item;
                if (info.getType() != AccessibilityWindowInfo.TYPE_APPLICATION) {
                    continue;
                }
                String windowPackage;
                try {
                    AccessibilityNodeInfo root = info.getRoot();
                    if (root != null) {
                        CharSequence rootPackage = root.getPackageName();
                        windowPackage = rootPackage != null ? rootPackage.toString() : null;
                    } else {
                        windowPackage = null;
                    }
                } catch (Throwable e) {
                    windowPackage = null;
                }
                if (isManagedPackage(windowPackage, null)) {
                    managedVisible = true;
                    break;
                }
            }
            // Find the window that belongs to the active package, preferring application windows
            AccessibilityWindowInfo activeWindow = null;
            // Looks for an application window whose root package equals the active package; a null
            // active package matches a window whose package also could not be read.
            for (Object item : windows) {
                AccessibilityWindowInfo info = (AccessibilityWindowInfo) item;
                if (info.getType() != AccessibilityWindowInfo.TYPE_APPLICATION) {
                    continue;
                }
                String windowPackage;
                try {
                    AccessibilityNodeInfo root = info.getRoot();
                    if (root != null) {
                        CharSequence rootPackage = root.getPackageName();
                        windowPackage = rootPackage != null ? rootPackage.toString() : null;
                    } else {
                        windowPackage = null;
                    }
                } catch (Throwable e) {
                    windowPackage = null;
                }
                if (Intrinsics.areEqual(windowPackage, activePackage)) {
                    activeWindow = info;
                    break;
                }
            }
            Integer activeWindowType;
            // No application window matched, so any window type is accepted just to learn the
            // active window's type.
            if (activeWindow == null) {
                AccessibilityWindowInfo anyWindow = null;
                for (Object item : windows) {
                    AccessibilityWindowInfo info = (AccessibilityWindowInfo) item;
                    String windowPackage = null;
                    try {
                        AccessibilityNodeInfo root = info.getRoot();
                        if (root != null) {
                            CharSequence rootPackage = root.getPackageName();
                            if (rootPackage != null) {
                                windowPackage = rootPackage.toString();
                            }
                        }
                    } catch (Throwable e) {
                        windowPackage = null;
                    }
                    if (Intrinsics.areEqual(windowPackage, activePackage)) {
                        anyWindow = info;
                        break;
                    }
                }
                if (anyWindow != null) {
                    activeWindowType = anyWindow.getType();
                } else {
                    activeWindowType = null;
                }
            } else {
                activeWindowType = activeWindow.getType();
            }
            // An unknown type counts as an application window. Example: with no windows and no
            // active package, activeWindowType is null, isApplicationWindow is true and the
            // false-or-null branch is reached.
            boolean isApplicationWindow = activeWindowType == null
                    || activeWindowType.intValue() == AccessibilityWindowInfo.TYPE_APPLICATION;
            boolean managedTarget = isManagedTarget(activePackage);
            int eventType = event.getEventType();
            Boolean watching;
            // Checked in priority order: a managed app visible in any application window, then the
            // caller's strict flag, then a managed active package in an application window. Each
            // of these gives true.
            if (managedVisible) {
                watching = Boolean.TRUE;
            } else if (isStrictlyManaged) {
                watching = Boolean.TRUE;
            } else if (managedTarget && isApplicationWindow) {
                watching = Boolean.TRUE;
            } else if ((isApplicationWindow || activePackage == null || activePackage.length() == 0)
                    && eventType != AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) {
                // Turned into "" so the length checks below treat an unknown package like an empty
                // one.
                if (activePackage == null) {
                    activePackage = "";
                }
                // False is set only for a non-noise active package, or for a non-noise event
                // package on a state or windows change. Example: active package "" with a noise
                // event package gives null, so a passing overlay does not clear watching.
                if (activePackage.length() > 0 && !WatchForegroundPolicy.INSTANCE.isNoisePackage(activePackage)) {
                    watching = Boolean.FALSE;
                } else if (!WatchForegroundPolicy.INSTANCE.isNoisePackage(pkg)
                        && (eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
                        || eventType == AccessibilityEvent.TYPE_WINDOWS_CHANGED)) {
                    watching = Boolean.FALSE;
                } else {
                    watching = null;
                }
            } else {
                // Example: an unmanaged active package whose window is not an application window
                // gives null and leaves the state unchanged.
                watching = null;
            }
            if (watching != null) {
                SessionManager.INSTANCE.setTargetAppForeground(watching);
            }
        } catch (Throwable e) {
            Log.e(TAG, "Error in updateWatchForeground: " + e.getMessage());
        }
    }
    
    @Override()
    public void onInterrupt() {
        Log.d(TAG, "Service Interrupted");
    }
    
    @Override()
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the scope job also cancels guardRetryJob and any other coroutine launched in
        // serviceScope.
        Job scopeJob = serviceScope.getCoroutineContext().get(Job.Key);
        if (scopeJob != null) {
            scopeJob.cancel((CancellationException) null);
        }
        if (Intrinsics.areEqual(instance, this)) {
            instance = null;
        }
    }
    
    private final boolean isManagedPackage(java.lang.String pkg, java.lang.String topClassName) {
        // A package that could not be read never counts as managed.
        if (pkg == null) {
            return false;
        }
        return managedApps.contains(pkg);
    }
    
    private final boolean isManagedTarget(java.lang.String pkg) {
        // Same rule as isManagedPackage: null is never a target.
        if (pkg == null) {
            return false;
        }
        return managedApps.contains(pkg);
    }
    
    /**
     * Sets the target to foreground if an application window, or failing that the active window,
     * shows a managed package. It never sets false, so a negative probe keeps the previous state.
     */
    public final void probeActiveTarget() {
        if (managedApps.isEmpty()) {
            return;
        }
        try {
            boolean found = false;
            try {
                List windows = getWindows();
                if (windows == null) {
                    windows = CollectionsKt.emptyList();
                }
                for (AccessibilityWindowInfo info : (List<AccessibilityWindowInfo>) windows) {
                    if (info.getType() == AccessibilityWindowInfo.TYPE_APPLICATION) {
                        AccessibilityNodeInfo root = info.getRoot();
                        CharSequence rootPackage;
                        String windowPackage;
                        if (root != null && (rootPackage = root.getPackageName()) != null) {
                            windowPackage = rootPackage.toString();
                        } else {
                            windowPackage = null;
                        }
                        AccessibilityNodeInfo classRoot = info.getRoot();
                        CharSequence rootClass;
                        String windowClass;
                        if (classRoot != null && (rootClass = classRoot.getClassName()) != null) {
                            windowClass = rootClass.toString();
                        } else {
                            windowClass = null;
                        }
                        if (isManagedPackage(windowPackage, windowClass)) {
                            found = true;
                            break;
                        }
                    }
                }
            } catch (Throwable e) {
            }
            if (!found) {
                String activePackage;
                try {
                    AccessibilityNodeInfo rootInActiveWindow = getRootInActiveWindow();
                    if (rootInActiveWindow != null) {
                        CharSequence rootPackage = rootInActiveWindow.getPackageName();
                        activePackage = rootPackage != null ? rootPackage.toString() : null;
                    } else {
                        activePackage = null;
                    }
                } catch (Throwable e) {
                    activePackage = null;
                }
                String activeClass;
                try {
                    AccessibilityNodeInfo rootInActiveWindow = getRootInActiveWindow();
                    if (rootInActiveWindow != null) {
                        CharSequence rootClass = rootInActiveWindow.getClassName();
                        activeClass = rootClass != null ? rootClass.toString() : null;
                    } else {
                        activeClass = null;
                    }
                } catch (Throwable e) {
                    activeClass = null;
                }
                // Neither source shows a managed package, so the foreground state is left as it
                // was.
                if (!isManagedPackage(activePackage, activeClass)) {
                    return;
                }
            }
            SessionManager.INSTANCE.setTargetAppForeground(true);
        } catch (Throwable e) {
            Log.e(TAG, "Error in probeActiveTarget: " + e.getMessage());
        }
    }
    
    private final void restorePendingIntervention() {
        // Only the GONGKE_PENDING state reopens the activity. Because this runs after connect and
        // rebind, a pending intervention is shown again when the service comes back.
        if (SessionManager.INSTANCE.getCurrentState().getValue() == SessionState.GONGKE_PENDING) {
            Intent intent = new Intent(this, GongkeActivity.class);
            addLaunchFlags(intent);
            startActivitySafe(intent);
        }
    }
    
    private final void sendInterceptionNotification(java.lang.String managedPkg) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Remove channels left over from earlier versions
        try {
            manager.deleteNotificationChannel("pause_intercept_v102");
            manager.deleteNotificationChannel("pause_intercept_v101");
            manager.deleteNotificationChannel("pause_intercept_v100");
            manager.deleteNotificationChannel("interception_channel");
        } catch (Exception e) {
        }
        // Creating a channel whose id already exists does not reset the user's settings for it, so
        // this can run on every call.
        manager.createNotificationChannel(new NotificationChannel("pause_intercept_v103",
                "\u505c\u4e00\u4e0b \u00b7 \u62e6\u622a\u63d0\u9192", NotificationManager.IMPORTANCE_HIGH));
        Intent intent = new Intent(this, GongkeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("target_package", managedPkg);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so the latest target_package wins. FLAG_IMMUTABLE is required for PendingIntents
        // on Android 12 and later.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Bitmap largeIcon = null;
        try {
            largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        } catch (Exception e) {
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "pause_intercept_v103");
        builder.setContentTitle("\u505c\u4e00\u4e0b \u00b7 \u63d0\u9192");
        builder.setContentText(
                "\u68c0\u6d4b\u5230\u4fe1\u606f\u6d2a\u6d41\uff0c\u8bf7\u5148\u53d1\u5fc3\u518d\u89c2\u770b\u3002");
        builder.setSmallIcon(R.drawable.ic_stat_pause);
        builder.setColor(-3646926);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentIntent(contentIntent);
        // Sets only the high-priority flag; no full-screen intent is attached.
        builder.setFullScreenIntent(null, true);
        builder.setAutoCancel(true);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        // A fixed id makes each new notification replace the previous one instead of stacking.
        manager.notify(2001, builder.build());
    }
    
    private final void addLaunchFlags(android.content.Intent intent) {
        // NEW_TASK is needed to start an activity from a service context. CLEAR_TOP with
        // SINGLE_TOP reuses an existing GongkeActivity instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }
    
    public final void startActivitySafe(android.content.Intent intent) {
        try {
            // A failed launch is only logged; the caller gets no signal that the activity did not
            // open.
            startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "Failed to launch: " + e.getMessage());
        }
    }
    
    public final void updateManagedApps(java.util.Set<java.lang.String> apps) {
        this.managedApps = apps;
        // Probing right away lets a newly managed app that is already on screen count as
        // foreground before the next window event.
        probeActiveTarget();
    }
    
    public final void updatePreferredDetection(java.lang.String detection) {
        // Takes effect on the next event. No probe runs, and the state already reported is kept.
        this.preferredDetection = detection;
    }
}
