/*
 * Runs a foreground service that loads the guard config, keeps a config task and a polling
 * coroutine alive in one scope, and checks the foreground app through usage events.
 * pollForegroundApp acts only when usage access is preferred or accessibility is off. It finds the
 * most recent foreground package and reports it to SessionManager. For a managed app without a
 * grant it hands off to GongkeLauncher. The static instance, managedApps and preferredDetection
 * are shared with callers outside the class. onCreate, onTaskRemoved and onDestroy all call
 * ProcessRestarter with an 800 ms delay.
 */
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
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import com.dalbero.jueshi.MainActivity;
import com.dalbero.jueshi.R;
import com.dalbero.jueshi.session.SessionManager;
import com.dalbero.jueshi.util.PermissionStatus;

import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import unnamed.GuardConfig;
import unnamed.GuardConfigRetryTask;
import unnamed.GuardConfigStore;
import unnamed.PollingBlock;

/**
 * Foreground guard service. While usage-access detection is active, it polls for the foreground
 * app and routes managed apps through SessionManager and GongkeLauncher. It also schedules its own
 * restart when it is stopped or removed.
 */
public final class SessionService extends Service {
    /**
     * Set in onCreate, even when the foreground start then fails. onDestroy clears it only while
     * it still refers to this object, so a newer service that replaced it keeps its reference.
     */
    public static SessionService instance;

    private static final String TAG = "SessionService";
    /**
     * createNotificationChannels deletes the older channel IDs before creating this one, so only
     * this channel stays registered.
     */
    private static final String CHANNEL_ID = "pause_guard_v103";
    private static final int NOTIFICATION_ID = 1001;
    public static final int $stable = 8;

    /**
     * Null until startUsagePoll first runs. It lets startUsagePoll skip launching a second poller,
     * and onDestroy cancels it.
     */
    private Job usagePollJob;
    /**
     * Combines its own Job with the immediate main dispatcher. Every coroutine launched here,
     * including config, polling and watch ticks, ends when onDestroy cancels that Job.
     */
    private final CoroutineScope serviceScope;
    /**
     * Starts empty and is replaced as a whole by the config load or updateManagedApps. Each poll
     * reads whatever set is current.
     */
    public Set<String> managedApps = SetsKt.emptySet();
    /**
     * Only the exact value "USAGE_ACCESS" makes polling act while accessibility is enabled. The
     * default and any other value poll only when accessibility is off.
     */
    public String preferredDetection = "ACCESSIBILITY";

    public SessionService() {
        CompletableJob scopeJob = JobKt.Job((Job) null);
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        serviceScope = CoroutineScopeKt.CoroutineScope(scopeJob.plus(Dispatchers.getMain().getImmediate()));
    }

    public static final void access$setInstance$cp(SessionService instance) {
        SessionService.instance = instance;
    }

    public final void updateManagedApps(Set<String> apps) {
        // getClass throws NullPointerException on null, so a null never replaces the current set.
        apps.getClass();
        managedApps = apps;
    }

    public final void updatePreferredDetection(String detection) {
        // Same null check as updateManagedApps: a null detection value throws instead of being
        // stored.
        detection.getClass();
        preferredDetection = detection;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        createNotificationChannels();
        try {
            // Must come first. If the foreground start is refused, the service schedules a restart
            // and stops before loading config or polling.
            startAsForeground("停一下 · 守护就绪");
        } catch (Exception e) {
            Log.w(TAG, "Foreground start blocked: " + e.getMessage());
            ProcessRestarter.INSTANCE.schedule(this, 800L);
            stopSelf();
            return;
        }

        // Loaded before polling starts, so the first poll sees the stored apps and mode rather
        // than the empty defaults.
        GuardConfig config = GuardConfigStore.load(this);
        managedApps = config.getManagedApps();
        preferredDetection = config.getPreferredDetection();
        // The config task runs in the service scope for as long as the service runs, as in the
        // accessibility service: each later change of the guarded apps or the channel in the
        // settings reaches this service. Polling starts either way.
        BuildersKt.launch(serviceScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GuardConfigRetryTask(this));

        startUsagePoll();
    }

    private final void createNotificationChannels() {
        NotificationManager nm = getSystemService(NotificationManager.class);
        // Failures while deleting old channels are swallowed so that the current channel is still
        // created.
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
        // On API 34+ the start is declared special-use. Below that the type is 0.
        int type = Build.VERSION.SDK_INT >= 34 ? ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE : 0;
        Notification notification = createNotification(text);
        // ServiceCompat passes the type on API 29+; below API 29 it makes the untyped start.
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, type);
    }

    private final Notification createNotification(String text) {
        // Tapping the notification opens MainActivity. FLAG_IMMUTABLE is required for
        // PendingIntents on API 31 and later.
        PendingIntent pi = PendingIntent.getActivity(
                this, 0, new Intent(this, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE
        );
        Bitmap appIcon = null;
        try {
            // The large icon is optional: if decoding throws or returns null, the notification is
            // built without it.
            appIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        } catch (Exception ignored) {}

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setContentTitle("\u505c\u4e00\u4e0b");
        builder.setContentText(text);
        builder.setSmallIcon(R.drawable.ic_stat_pause);
        builder.setColor(0xFFC85A32);
        builder.setContentIntent(pi);
        // The notification is ongoing and silent, so rebuilding it never makes a sound.
        builder.setOngoing(true);
        builder.setSilent(true);
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        if (appIcon != null) {
            builder.setLargeIcon(appIcon);
        }

        Notification notification = builder.build();
        notification.getClass();
        return notification;
    }

    private final void startUsagePoll() {
        Job job = usagePollJob;
        // Keeps a single active poller when onCreate, or any later caller, runs this again.
        if (job != null && job.isActive()) return;

        usagePollJob = BuildersKt.launch(serviceScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PollingBlock(this));
    }

    public final void pollForegroundApp() {
        // When neither condition holds, the whole method does nothing.
        if (Intrinsics.areEqual(preferredDetection, "USAGE_ACCESS") || !PermissionStatus.INSTANCE.isAccessibilityEnabled(this)) {
            AppOpsManager appOps = (AppOpsManager) getSystemService("appops");
            appOps.getClass();
            // Any mode other than MODE_ALLOWED (default, ignored or errored) returns before usage
            // events are queried.
            if (appOps.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), getPackageName()) != AppOpsManager.MODE_ALLOWED) {
                return;
            }

            Object usageService = getSystemService("usagestats");
            UsageStatsManager usage = usageService instanceof UsageStatsManager ? (UsageStatsManager) usageService : null;
            String fgApp = null;
            if (usage != null) {
                long now = System.currentTimeMillis();
                // Looks back 8 seconds and keeps the last matching event. For example, A resumed
                // at now−6 s and B resumed at now−2 s gives B. If the user has stayed in one app
                // longer than the window, nothing matches, fgApp stays null and this poll reports
                // nothing.
                UsageEvents events = usage.queryEvents(now - 8000L, now);
                UsageEvents.Event event = new UsageEvents.Event();
                while (events.hasNextEvent()) {
                    events.getNextEvent(event);
                    if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND || event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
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
            // Every foreground app is reported, managed or not, so the session's grant window sees
            // the user leave the granted app.
            SessionManager.INSTANCE.notifyForegroundPackage(fgApp, packageName);
            // This app's own package is reported but never intercepted.
            if (fgApp.equals(getPackageName())) return;
            // Apps that are not managed are reported to the session but trigger nothing further.
            if (!managedApps.contains(fgApp)) return;

            // A managed app the session has not granted starts an intervention. Returning to the
            // granted one resumes it.
            if (!SessionManager.INSTANCE.hasGrant(fgApp)) {
                GongkeLauncher.INSTANCE.intercept(this, fgApp);
            } else {
                SessionManager.INSTANCE.setTargetAppForeground(true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_COUNTDOWN (ServiceStarter.startWatchCountdown): a watch has started, and the tick
        // block counts it down each second. The system recreates the service after it is killed,
        // with a null intent, which starts nothing.
        if (intent != null && Intrinsics.areEqual(intent.getAction(), "com.dalbero.jueshi.START_COUNTDOWN")
                && intent.getIntExtra("extra_duration_minutes", 0) > 0) {
            BuildersKt.launch(serviceScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WatchTickBlock(this));
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        Log.i(TAG, "Task removed.");
        // The restart is scheduled before the superclass handles the removal.
        ProcessRestarter.INSTANCE.schedule(this, 800L);
        super.onTaskRemoved(intent);
    }

    @Override
    public void onDestroy() {
        if (Intrinsics.areEqual(instance, this)) {
            instance = null;
        }
        Job job = usagePollJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        // Cancelling the scope's Job also stops the config task and any watch tick coroutines, not
        // only the poller.
        Job handle = serviceScope.getCoroutineContext().get(Job.Key);
        if (handle != null) {
            handle.cancel((CancellationException) null);
        }
        Context context = getApplicationContext();
        context.getClass();
        // Uses the application context because this service is being torn down.
        ProcessRestarter.INSTANCE.schedule(context, 800L);
        super.onDestroy();
    }
}
