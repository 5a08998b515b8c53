/*
 * Shows a screen built by GongkeContent. Entry and exit use slide-in and slide-out transitions.
 * onCreate reads reminder and count extras, falling back to defaults when they are absent, and
 * cancels notification 3003. It passes those values and a ViewModelFactory to GongkeContent, whose
 * content becomes the Compose UI. A later intent replaces the current one, and its target package
 * goes to viewModel only once viewModel has been assigned.
 */
package com.dalbero.jueshi.ui;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.dalbero.jueshi.JueShiApplication;
import com.dalbero.jueshi.R;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;

import unnamed.ViewModelFactory;

public final class GongkeActivity extends ComponentActivity {
    /**
     * Null until something outside this class assigns it. onNewIntent checks for that.
     */
    public GongkeViewModel viewModel;
    public static final int $stable = 0;

    public GongkeActivity() {
    }

    @Override
    public final void finish() {
        // The transition is applied after finishing. API 34+ uses overrideActivityTransition, and older
        // versions override the pending transition.
        super.finish();
        if (Build.VERSION.SDK_INT >= 34) {
            // On close, the screen below fades in while this one slides out to the bottom.
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, android.R.anim.fade_in, R.anim.slide_out_bottom);
        } else {
            overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_bottom);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        boolean isReminder;
        int reminderMinutes;
        int actualSeconds;
        int interventionCount;
        int reminderCount;
        GongkeContent content;
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        if (Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, R.anim.slide_in_bottom, android.R.anim.fade_out);
        } else {
            overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out);
        }

        Application application = getApplication();
        application.getClass();
        JueShiApplication app = (JueShiApplication) application;
        // The factory is not used here. It is handed to GongkeContent.
        ViewModelFactory vmFactory = new ViewModelFactory(2, app);

        isReminder = getIntent().getBooleanExtra("is_reminder", false);
        // An absent extra gives 15 reminder minutes and zero for the seconds and counts.
        reminderMinutes = getIntent().getIntExtra("reminder_minutes", 15);
        actualSeconds = getIntent().getIntExtra("actual_seconds", 0);
        interventionCount = getIntent().getIntExtra("intervention_count", 0);
        reminderCount = getIntent().getIntExtra("reminder_count", 0);

        try {
            NotificationManager nm = getSystemService(NotificationManager.class);
            if (nm != null) {
                // Any failure while cancelling is ignored so the screen is still shown.
                nm.cancel(3003);
            }
        } catch (Exception e) {
            // Ignore
        }

        content = new GongkeContent(this, vmFactory, isReminder, reminderMinutes, actualSeconds, interventionCount, reminderCount);
        ComponentActivityKt.setContent(this, null, content.getContent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return the new extras.
        setIntent(intent);

        boolean isReminder = intent.getBooleanExtra("is_reminder", false);
        int reminderMinutes = intent.getIntExtra("reminder_minutes", 15);
        int actualSeconds = intent.getIntExtra("actual_seconds", 0);
        int interventionCount = intent.getIntExtra("intervention_count", 0);
        int reminderCount = intent.getIntExtra("reminder_count", 0);

        if (viewModel != null) {
            // getStringExtra gives null when target_package is absent, and that null is passed on
            // as is.
            viewModel.setTargetPackage(intent.getStringExtra("target_package"));
        }
    }
}
