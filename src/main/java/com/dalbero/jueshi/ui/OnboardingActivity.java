/*
 * Sets up the onboarding screen in Compose: onCreate hands this activity and the application's
 * settings repository to OnboardingContent and shows its content. onResume works through the
 * public onboardingViewModel field, which onCreate never sets, so the refreshes run only after
 * something else assigns it.
 */
package com.dalbero.jueshi.ui;

import android.app.Application;
import android.os.Bundle;

import com.dalbero.jueshi.JueShiApplication;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;

import com.dalbero.jueshi.data.SettingsRepository;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingActivity extends ComponentActivity {
    public OnboardingViewModel onboardingViewModel;
    public static final int $stable = 0;

    public OnboardingActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        Application application = getApplication();
        application.getClass();
        // The cast throws ClassCastException unless the running Application object is a
        // JueShiApplication.
        JueShiApplication app = (JueShiApplication) application;
        SettingsRepository settingsRepo = app.getAppSettings();
        
        OnboardingContent content = new OnboardingContent(this, settingsRepo);
        // Passing null as the parent composition attaches the content as a root composition.
        ComponentActivityKt.setContent(this, null, content.getContent());
    }

    @Override
    public final void onResume() {
        // Permissions and installed apps are reloaded on every resume, so changes made in system
        // settings appear on return. Nothing happens until the view model is assigned.
        super.onResume();
        if (onboardingViewModel != null) {
            if (onboardingViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onboardingViewModel");
                throw null;
            } else {
                // Permission status is refreshed first, then the installed app list is loaded,
                // both with this activity as the context.
                onboardingViewModel.refreshPermissionStatus(this);
                if (onboardingViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onboardingViewModel");
                    throw null;
                } else {
                    onboardingViewModel.loadApps(this);
                }
            }
        }
    }
}
