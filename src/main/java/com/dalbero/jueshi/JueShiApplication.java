package com.dalbero.jueshi;

import android.app.Application;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;

import unnamed.AppBroadcastReceiver;
import unnamed.AppDispatchers;
import unnamed.AppNameResolver;
import unnamed.AppServiceProvider;
import unnamed.AppUiHelper;
import unnamed.CloseableUtils;
import unnamed.CoroutineContexts;
import unnamed.CrashHandler;
import unnamed.LazyValue;
import unnamed.Launcher;
import unnamed.Objects2;
import unnamed.ScopeHandle;
import unnamed.SessionManager;
import unnamed.SettingsRepository;
import unnamed.StartupTask;
import unnamed.StringUtils;
import unnamed.UpdateDownloader;
import unnamed.UserState;

public final class JueShiApplication extends Application {
    public static final int initState;
    public final ScopeHandle applicationScope;
    /**
     * Each service is built on first getValue; the index picks which one AppServiceProvider
     * builds.
     */
    public final LazyValue lazyPrimary = new LazyValue(new AppServiceProvider(this, 0));
    public final LazyValue lazySecondary = new LazyValue(new AppServiceProvider(this, 1));
    public final LazyValue lazyStore = new LazyValue(new AppServiceProvider(this, 2));
    public final LazyValue appSettingsLazy = new LazyValue(new AppServiceProvider(this, 3));
    public final LazyValue userStateLazy = new LazyValue(new AppServiceProvider(this, 4));

    static {
        initState = 0;
    }

    public JueShiApplication() {
        // Built at construction, before onCreate, so work launched from onCreate already has a
        // scope running on the background dispatcher.
        this.applicationScope = CloseableUtils.createScope(CoroutineContexts.plus(AppUiHelper.createEmptyState(), AppDispatchers.background));
    }

    public final SettingsRepository getAppSettings() {
        return (SettingsRepository) this.appSettingsLazy.getValue();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The previous default handler is captured before it is replaced so CrashHandler can be
        // given it.
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultUncaughtExceptionHandler));
        String s;
        resolveName:
        {
            // API 28+ exposes the process name directly; older versions try ActivityThread
            // reflection, then /proc/self/cmdline.
            if (Build.VERSION.SDK_INT >= 28) {
                String processName = Application.getProcessName();
                s = processName;
            } else {
                try {
                    Method declaredMethod = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentProcessName", new Class[0]);
                    Object invoke = declaredMethod.invoke(null, new Object[0]);
                    String str = invoke instanceof String ? (String) invoke : null;
                    // A null, non-string or blank result falls through to reading the command
                    // line.
                    if (str != null && !StringUtils.isBlank(str)) {
                        s = str;
                        break resolveName;
                    }
                } catch (Throwable unused) {
                }
                // falls back to the command line of the current process
                try {
                    String R = CloseableUtils.readText(new File("/proc/self/cmdline"));
                    int length2 = R.length() - 1;
                    int i = 0;
                    int i2 = 0;
                    while (i <= length2) {
                        char charAt = R.charAt(i2 == 0 ? i : length2);
                        // whitespace and NUL characters are trimmed from both ends
                        boolean z2 = Objects2.compare(charAt, 32) <= 0 || charAt == '\0';
                        if (i2 == 0) {
                            if (!z2) {
                                i2 = 1;
                            } else {
                                i++;
                            }
                        } else if (!z2) {
                            break;
                        } else {
                            length2--;
                        }
                    }
                    // i and length2 end as the first and last kept indices; for "a:guard\0" they
                    // are 0 and 6, giving "a:guard".
                    CharSequence subSequence = R.subSequence(i, length2 + 1);
                    s = subSequence.toString();
                    if (StringUtils.isBlank(s)) {
                        s = "";
                    }
                } catch (Throwable unused2) {
                    // Any read failure gives an empty name, which takes the main-process path
                    // below.
                    s = "";
                }
            }
        }
        String str2 = s;
        // Set before the branch so both the main and :guard processes have it.
        AppNameResolver.context = getApplicationContext();
        // The :guard process only sets up the session manager and the IPC receiver, then returns;
        // it never runs the startup task or registers the download receiver.
        if (StringUtils.endsWith(str2, ":guard", false)) {
            Log.i("JueShiApp", "Initializing dedicated :guard process (PID: " + Process.myPid() + ")");
            // Context is assigned and initialize is called under the same lock, so other holders
            // of it never see one without the other.
            synchronized (SessionManager.INSTANCE) {
                SessionManager.context = getApplicationContext();
                SessionManager.initialize();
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
                // On API 33+ the flags overload is used; 4 is Context.RECEIVER_NOT_EXPORTED, so
                // other apps cannot deliver these actions.
                registerReceiver(appBroadcastReceiver, intentFilter, 4);
                return;
            } else {
                registerReceiver(appBroadcastReceiver, intentFilter);
                return;
            }
        }
        // creates the user state before the session manager is initialized
        UserState userState = (UserState) this.userStateLazy.getValue();
        synchronized (SessionManager.INSTANCE) {
            SessionManager.context = getApplicationContext();
            SessionManager.initialize();
        }
        // The startup task runs in applicationScope, not tied to any activity.
        Launcher.launch(this.applicationScope, null, 0, new StartupTask(this, null, 3), 3);
        IntentFilter intentFilter2 = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
        if (Build.VERSION.SDK_INT >= 33) {
            // Only the main process listens for download completion.
            registerReceiver(UpdateDownloader.lock, intentFilter2, 4);
        } else {
            registerReceiver(UpdateDownloader.lock, intentFilter2);
        }
    }
}
