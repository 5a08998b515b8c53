/*
 * Launches SplashTask on the activity's lifecycle scope, passing the application and the activity,
 * as soon as the activity is created; the coroutine is cancelled if the activity is destroyed.
 */
package com.dalbero.jueshi;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SplashActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        JueShiApplication jueShiApplication = (JueShiApplication) getApplication();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashTask(jueShiApplication, this));
    }
}
