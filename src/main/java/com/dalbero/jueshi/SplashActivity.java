package com.dalbero.jueshi;

import android.app.Application;
import android.os.Bundle;

import unnamed.AppUiHelper;
import unnamed.BaseActivity;
import unnamed.Launcher;
import unnamed.SplashTask;

public final class SplashActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Application application = getApplication();
        JueShiApplication jueShiApplication = (JueShiApplication) application;
        // The splash task runs in a scope obtained for this activity and is given both the
        // application and the activity.
        Launcher.launch(AppUiHelper.getOrCreateScope(this), null, 0, new SplashTask(jueShiApplication, this, null, 3), 3);
    }
}
