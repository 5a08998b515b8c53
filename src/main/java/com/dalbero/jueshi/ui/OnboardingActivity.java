package com.dalbero.jueshi.ui;

import android.app.Application;
import android.os.Bundle;

import com.dalbero.jueshi.JueShiApplication;

import unnamed.PermissionsViewModel;
import unnamed.SettingsRepository;
import unnamed.EdgeToEdge;
import unnamed.OnboardingContent;
import unnamed.BaseComponentActivity;
import unnamed.ContentSetter;
import unnamed.ComposableContent;
import unnamed.ObjectEquality;

public final class OnboardingActivity extends BaseComponentActivity {
    public PermissionsViewModel onboardingViewModel;
    public static final int $stable = 0;

    public OnboardingActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        Application application = getApplication();
        application.getClass();
        JueShiApplication app = (JueShiApplication) application;
        SettingsRepository settingsRepo = app.getAppSettings();
        
        OnboardingContent content = new OnboardingContent(this, settingsRepo, 0);
        ContentSetter.setContent(this, new ComposableContent(-1881536400, content, true));
    }

    @Override
    public final void onResume() {
        // Permissions and installed apps are reloaded on every resume, so changes made in system
        // settings appear on return. Nothing happens until the view model is assigned.
        super.onResume();
        if (onboardingViewModel != null) {
            if (onboardingViewModel == null) {
                ObjectEquality.throwUninitializedProperty("onboardingViewModel");
                throw null;
            } else {
                onboardingViewModel.refreshPermissions(this);
                if (onboardingViewModel == null) {
                    ObjectEquality.throwUninitializedProperty("onboardingViewModel");
                    throw null;
                } else {
                    onboardingViewModel.loadInstalledApps(this);
                }
            }
        }
    }
}
