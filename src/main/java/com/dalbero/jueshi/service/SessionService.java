package com.dalbero.jueshi.service;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.dalbero.jueshi.MainActivity;
import com.dalbero.jueshi.R;

import java.util.Set;

import unnamed.Dispatchers;
import unnamed.MainDispatcher;
import unnamed.PollingBlock;
import unnamed.IoDispatcher;
import unnamed.DeviceUtils;
import unnamed.ServiceStartBlock;
import unnamed.ScopeJob;
import unnamed.EmptySets;
import unnamed.Job;
import unnamed.Launcher;
import unnamed.ServiceCallback;
import unnamed.SessionManager;
import unnamed.EqualityPolicy;
import unnamed.GuardConfigLoader;
import unnamed.ForegroundStarter;
import unnamed.GuardConfig;
import unnamed.CoroutineScope;
import unnamed.SessionServiceCompanion;
import unnamed.Unit;
import unnamed.ContextCombiner;
import unnamed.NotificationBuilder;
import unnamed.CloseableUtils;
import unnamed.ModifierBuilder;
import unnamed.ObjectEquality;

/**
 * Foreground guard service. While usage-access detection is active, it polls for the foreground
 * app and routes managed apps through SessionManager. It also schedules its own restart when it is
 * stopped or removed.
 */
public final class SessionService extends Service {
    /**
     * Set in onCreate. It is cleared in onDestroy only while it still points at the instance being
     * destroyed.
     */
    public static SessionService instance;

    private static final String TAG = "SessionService";
    private static final String CHANNEL_ID = "pause_guard_v103";
    private static final int NOTIFICATION_ID = 1001;
    public static final int $stable = 8;

    private Job usagePollJob;
    private final CoroutineScope serviceScope;
    public Set<String> managedApps = EmptySets.EMPTY;
    public String preferredDetection = "ACCESSIBILITY";

    /**
     * The scope has its own job on the main immediate dispatcher. Cancelling that job in onDestroy
     * therefore stops every coroutine launched here.
     */
    public SessionService() {
        ScopeJob scopeJob = ModifierBuilder.createJob();
        IoDispatcher ioDispatcher = Dispatchers.IO;
        serviceScope = CloseableUtils.createScope(ContextCombiner.plus(scopeJob, MainDispatcher.dispatcher.immediate));
    }

    public static final void access$setInstance$cp(SessionService instance) {
        SessionService.instance = instance;
    }

    /**
     * A null set fails here at once. The reference is replaced whole, and pollForegroundApp reads
     * it on the next tick.
     */
    public final void updateManagedApps(Set<String> apps) {
        apps.getClass();
        managedApps = apps;
    }

    public final void updatePreferredDetection(String detection) {
        detection.getClass();
        preferredDetection = detection;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before the foreground start, so it is visible even if that start fails below.
        instance = this;
        createNotificationChannels();
        try {
            // Must come first. If the foreground start is refused, the service schedules a restart
            // and stops before loading config, registering the limit callback or polling.
            startAsForeground("停一下 · 守护就绪");
        } catch (Exception e) {
            Log.w(TAG, "Foreground start blocked: " + e.getMessage());
            EqualityPolicy.scheduleRestart(this);
            stopSelf();
            return;
        }

        GuardConfig config = GuardConfigLoader.load(this);
        managedApps = config.getManagedApps();
        preferredDetection = config.getPreferredDetection();
        // With no managed apps stored, a start block runs in the service scope. Polling still
        // starts either way.
        if (managedApps.isEmpty()) {
            Launcher.launch(serviceScope, null, 0, new ServiceStartBlock(this, null, 1), 3);
        }

        // SessionManager holds this callback statically, so it refers to the latest created
        // instance.
        SessionManager.onLimitReached = new ServiceCallback(3, this);

        startUsagePoll();
    }

    /**
     * Earlier channel ids are deleted so only CHANNEL_ID remains in system settings. Failures are
     * swallowed so the current channel is still created.
     */
    private final void createNotificationChannels() {
        NotificationManager nm = (NotificationManager) getSystemService(NotificationManager.class);
        try {
            nm.deleteNotificationChannel("pause_guard_v102");
            nm.deleteNotificationChannel("pause_guard_v101");
            nm.deleteNotificationChannel("pause_guard_v100");
            nm.deleteNotificationChannel("jueshi_session_v3");
            nm.deleteNotificationChannel("jueshi_session_v2");
            nm.deleteNotificationChannel("jueshi_session");
        } catch (Exception ignored) {}

        NotificationChannel guardChannel = new NotificationChannel(
                CHANNEL_ID,
                "停一下 · 守护状态",
                NotificationManager.IMPORTANCE_LOW
        );
        guardChannel.setDescription("保持正念守护服务在后台稳定运行");
        guardChannel.setShowBadge(false);
        nm.createNotificationChannel(guardChannel);
    }

    private final void startAsForeground(String text) {
        // The type value applies only to API 34+. On API 29–33 the call passes 0.
        int type = Build.VERSION.SDK_INT >= 34 ? 1073741824 : 0;
        Notification notification = createNotification(text);
        if (Build.VERSION.SDK_INT >= 34) {
            ForegroundStarter.startWithTypeApi34(this, notification, type);
        } else if (Build.VERSION.SDK_INT >= 29) {
            ForegroundStarter.startWithTypeApi29(this, notification, type);
        } else {
            // Below API 29 there is no typed foreground start.
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    private final Notification createNotification(String text) {
        // An explicit mutability flag is required for PendingIntents on API 31+.
        PendingIntent pi = PendingIntent.getActivity(
                this, 0, new Intent(this, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE
        );
        Bitmap appIcon = null;
        try {
            // The large icon is optional. If decoding fails, the notification is built without it.
            appIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        } catch (Exception ignored) {}

        NotificationBuilder builder = new NotificationBuilder(this, CHANNEL_ID);
        builder.contentTitle = NotificationBuilder.limitLength("\u505c\u4e00\u4e0b");
        builder.contentText = NotificationBuilder.limitLength(text);
        builder.notification.icon = R.drawable.ic_stat_pause;
        builder.color = 0xFFC85A32;
        builder.contentIntent = pi;
        builder.addFlag(2);
        builder.silent = true;
        builder.priority = -1;
        if (appIcon != null) {
            builder.setLargeIcon(appIcon);
        }

        Notification notification = builder.build();
        notification.getClass();
        return notification;
    }

    /**
     * Launches at most one poll loop. A finished or cancelled job is replaced by a new one.
     */
    private final void startUsagePoll() {
        Job job = usagePollJob;
        if (job != null && job.isActive()) return;

        usagePollJob = Launcher.launch(serviceScope, null, 0, new PollingBlock(this, null, 8), 3);
    }

    /**
     * Does nothing when accessibility detection is preferred and enabled. Usage access must also
     * be granted, meaning the op mode is MODE_ALLOWED (0); otherwise the tick is skipped.
     */
    public final void pollForegroundApp() {
        if (ObjectEquality.areEqual(preferredDetection, "USAGE_ACCESS") || !DeviceUtils.isAccessibilityServiceEnabled(this)) {
            AppOpsManager appOps = (AppOpsManager) getSystemService("appops");
            appOps.getClass();
            if (appOps.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), getPackageName()) != 0) {
                return;
            }

            Object usageService = getSystemService("usagestats");
            UsageStatsManager usage = usageService instanceof UsageStatsManager ? (UsageStatsManager) usageService : null;
            String fgApp = null;
            if (usage != null) {
                long now = System.currentTimeMillis();
                // Looks back 8000 ms. The last type-1 event in that window decides fgApp. If no
                // such event occurred, the tick ends.
                UsageEvents events = usage.queryEvents(now - 8000L, now);
                UsageEvents.Event event = new UsageEvents.Event();
                while (events.hasNextEvent()) {
                    events.getNextEvent(event);
                    if (event.getEventType() == 1 || event.getEventType() == 1) {
                        fgApp = event.getPackageName();
                    }
                }
            } else {
                fgApp = null;
            }

            if (fgApp == null) return;

            SessionManager sessionManager = SessionManager.INSTANCE;
            String packageName = getPackageName();
            packageName.getClass();
            // Reported before the own-package check, so switching into this app is still recorded.
            SessionManager.onAppSwitch(fgApp, packageName);
            if (fgApp.equals(getPackageName())) return;
            if (!managedApps.contains(fgApp)) return;

            String currentSession = SessionManager.foregroundPackage;
            // A managed app that differs from the session's foreground package starts an
            // intervention. A matching one is checked against the limit, and only under the limit
            // does it resume.
            if (!(currentSession == null ? false : SessionManager.samePackage(currentSession, fgApp))) {
                EqualityPolicy.launchIntervention(this, fgApp);
                return;
            } else if (SessionManager.isLimitExceeded(fgApp)) {
                int minutes = SessionManager.elapsedMinutes();
                // Passes the configured reminder minutes together with the minutes elapsed so far.
                EqualityPolicy.launchInterception(this, fgApp, true, SessionManager.reminderMinutes, minutes);
                return;
            } else {
                SessionManager.onAppResumed(fgApp);
                return;
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int startMode, int startId) {
        // The system recreates the service after it is killed. The intent, which may be null on
        // recreation, is ignored.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        Log.i(TAG, "Task removed.");
        // Swiping the app from recents schedules a restart before the task is torn down.
        EqualityPolicy.scheduleRestart(this);
        super.onTaskRemoved(intent);
    }

    @Override
    public void onDestroy() {
        // A newer instance may already have replaced this one, and clearing it would drop that
        // reference.
        if (ObjectEquality.areEqual(instance, this)) {
            instance = null;
        }
        Job job = usagePollJob;
        if (job != null) {
            job.cancel(null);
        }
        // Cancelling the scope job also stops any other coroutine launched in serviceScope.
        Job handle = (Job) serviceScope.getCoroutineContext().get(EqualityPolicy.JOB_KEY);
        if (handle != null) {
            handle.cancel(null);
        }
        Context context = getApplicationContext();
        context.getClass();
        // Uses the application context because this service's context ends with onDestroy.
        EqualityPolicy.scheduleRestart(context);
        super.onDestroy();
    }

    // Static methods
    public static final Unit startGuard(SessionService service, String packageName, int minutes) {
        return startGuardImpl(service, packageName, minutes);
    }

    /**
     * Opens an interception using the caller's minutes as the limit and the session's elapsed
     * minutes. A null packageName throws before anything runs.
     */
    private static final Unit startGuardImpl(SessionService service, String packageName, int minutes) {
        packageName.getClass();
        SessionManager sessionManager = SessionManager.INSTANCE;
        int elapsed = SessionManager.elapsedMinutes();
        EqualityPolicy.launchInterception(service, packageName, true, minutes, elapsed);
        return Unit.INSTANCE;
    }

    public static final SessionServiceCompanion Companion = new SessionServiceCompanion();
}
