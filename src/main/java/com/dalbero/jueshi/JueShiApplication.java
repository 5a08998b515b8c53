/*
 * Starts the app in each of its processes: onCreate wraps the existing default uncaught-exception
 * handler in a CrashHandler, then works out the current process name through up to three
 * fallbacks. A process whose name ends in ":guard" attaches the session repository to
 * SessionManager, registers an AppBroadcastReceiver for six ipc actions and stops there. Any other
 * process attaches the same repository, launches StartupTask on applicationScope and registers the
 * download-complete receiver. The database and repositories are built by AppServiceProvider only
 * when first asked for, so each process creates just the ones it uses.
 */
package com.dalbero.jueshi;

import android.app.Application;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;

import com.dalbero.jueshi.data.AchievementRepository;
import com.dalbero.jueshi.data.SessionRepository;
import com.dalbero.jueshi.data.SettingsRepository;
import com.dalbero.jueshi.data.UsageRepository;
import com.dalbero.jueshi.session.SessionManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import unnamed.AppBroadcastReceiver;
import unnamed.AppNameResolver;
import unnamed.AppServiceProvider;
import unnamed.UpdateDownloader;

public final class JueShiApplication extends Application {
    public static final int initState;
    /**
     * A SupervisorJob means one failing child coroutine does not cancel the scope or its other
     * children; work runs on the Default dispatcher.
     */
    public final CoroutineScope applicationScope;
    /**
     * Each lazy asks AppServiceProvider to build one object, chosen by the index 0 to 4, on the
     * first getValue call; the default lazy mode locks that first call, so threads racing to it
     * still get a single instance.
     */
    public final Lazy databaseLazy = LazyKt.lazy(new AppServiceProvider(this, 0));
    public final Lazy usageRepositoryLazy = LazyKt.lazy(new AppServiceProvider(this, 1));
    public final Lazy achievementRepositoryLazy = LazyKt.lazy(new AppServiceProvider(this, 2));
    public final Lazy settingsRepositoryLazy = LazyKt.lazy(new AppServiceProvider(this, 3));
    public final Lazy sessionRepositoryLazy = LazyKt.lazy(new AppServiceProvider(this, 4));

    static {
        initState = 0;
    }

    public JueShiApplication() {
        this.applicationScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob((Job) null).plus(Dispatchers.getDefault()));
    }

    public final SettingsRepository getAppSettings() {
        return (SettingsRepository) this.settingsRepositoryLazy.getValue();
    }

    /**
     * Returns the same instance as getAppSettings, since both read settingsRepositoryLazy.
     */
    public final SettingsRepository getSettingsRepository() {
        return getAppSettings();
    }

    public final UsageRepository getUsageRepository() {
        return (UsageRepository) this.usageRepositoryLazy.getValue();
    }

    public final AchievementRepository getAchievementRepository() {
        return (AchievementRepository) this.achievementRepositoryLazy.getValue();
    }

    public final SessionRepository getSessionRepository() {
        return (SessionRepository) this.sessionRepositoryLazy.getValue();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The current default handler is read before the new one is installed, so CrashHandler is
        // given the previous handler rather than itself.
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultUncaughtExceptionHandler));
        String s;
        // A labelled block lets the reflection path break out once it has a name, skipping the
        // /proc fallback.
        resolveName:
        {
            if (Build.VERSION.SDK_INT >= 28) {
                s = Application.getProcessName();
            } else {
                try {
                    // Below API 28 the hidden ActivityThread.currentProcessName is reached by
                    // reflection; an exception, a non-String result or a blank name all fall
                    // through to the /proc read.
                    Method declaredMethod = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentProcessName", new Class[0]);
                    Object result = declaredMethod.invoke(null, new Object[0]);
                    String name = result instanceof String ? (String) result : null;
                    if (name != null && !StringsKt.isBlank(name)) {
                        s = name;
                        break resolveName;
                    }
                } catch (Throwable unused) {
                }
                // falls back to the command line of the current process
                try {
                    String cmdline = FilesKt.readText(new File("/proc/self/cmdline"), Charsets.UTF_8);
                    int end = cmdline.length() - 1;
                    int start = 0;
                    int startFound = 0;
                    // The loop first advances start past trimmable characters, then sets
                    // startFound and walks end back; if every character is trimmable, start ends
                    // past end, e.g. "\0\0" leaves start 2 and end 1, so the substring below is
                    // empty.
                    while (start <= end) {
                        char charAt = cmdline.charAt(startFound == 0 ? start : end);
                        // whitespace and NUL characters are trimmed from both ends
                        boolean shouldTrim = Intrinsics.compare(charAt, 32) <= 0 || charAt == '\0';
                        if (startFound == 0) {
                            if (!shouldTrim) {
                                startFound = 1;
                            } else {
                                start++;
                            }
                        } else if (!shouldTrim) {
                            break;
                        } else {
                            end--;
                        }
                    }
                    // start and end finish as the first and last kept indices; for "a:guard\0" they
                    // are 0 and 6, giving "a:guard".
                    s = cmdline.subSequence(start, end + 1).toString();
                    // A blank result becomes an empty name, as does any read failure below; an
                    // empty name fails the ":guard" test, so such a process takes the main path.
                    if (StringsKt.isBlank(s)) {
                        s = "";
                    }
                } catch (Throwable unused2) {
                    s = "";
                }
            }
        }
        // Set before the process branch so both the guard process and the main process have it.
        AppNameResolver.appContext = getApplicationContext();
        // The suffix test is case-sensitive, since ignoreCase is false.
        if (StringsKt.endsWith(s, ":guard", false)) {
            Log.i("JueShiApp", "Initializing dedicated :guard process (PID: " + Process.myPid() + ")");
            // The session store is attached under the manager's lock, so other holders of it
            // never see the manager without its store.
            synchronized (SessionManager.INSTANCE) {
                SessionManager.INSTANCE.attach(getSessionRepository());
            }
            AppBroadcastReceiver appBroadcastReceiver = new AppBroadcastReceiver(0);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.dalbero.jueshi.ipc.GRANT_ACCESS");
            intentFilter.addAction("com.dalbero.jueshi.ipc.RETURN_IDLE");
            intentFilter.addAction("com.dalbero.jueshi.ipc.UPDATE_REMINDER");
            intentFilter.addAction("com.dalbero.jueshi.ipc.DEBUG_FAST_MODE");
            intentFilter.addAction("com.dalbero.jueshi.ipc.SYNC_MANAGED_APPS");
            intentFilter.addAction("com.dalbero.jueshi.ipc.SYNC_DETECTION");
            if (Build.VERSION.SDK_INT >= 33) {
                // On API 33+ the flags overload is used with Context.RECEIVER_NOT_EXPORTED, so
                // other apps cannot deliver these actions.
                registerReceiver(appBroadcastReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
                // Returning here keeps the guard process from launching StartupTask or registering
                // the download receiver.
                return;
            } else {
                registerReceiver(appBroadcastReceiver, intentFilter);
                return;
            }
        }
        // creates the session store before the session manager is given it
        SessionRepository sessionRepository = getSessionRepository();
        synchronized (SessionManager.INSTANCE) {
            SessionManager.INSTANCE.attach(sessionRepository);
        }
        // StartupTask runs asynchronously on applicationScope; onCreate returns without waiting,
        // and a failure in it does not cancel the scope because of its SupervisorJob.
        BuildersKt.launch(this.applicationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(this));
        IntentFilter intentFilter2 = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
        // The download-complete receiver uses the same API 33 split as the guard receiver, so on
        // newer releases it is registered as not exported.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(UpdateDownloader.downloadReceiver, intentFilter2, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(UpdateDownloader.downloadReceiver, intentFilter2);
        }
    }
}
