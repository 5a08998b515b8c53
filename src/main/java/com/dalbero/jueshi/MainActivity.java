package com.dalbero.jueshi;

import android.os.Build;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dalbero.jueshi.data.AchievementChecker;
import com.dalbero.jueshi.data.AchievementRepository;
import com.dalbero.jueshi.data.SessionRepository;
import com.dalbero.jueshi.data.UsageRepository;
import com.dalbero.jueshi.service.GuardStarter;
import com.dalbero.jueshi.widget.CompassWidgetProvider;

import unnamed.UpdateDownloader;

public final class MainActivity extends ComponentActivity {
    public static final int initState;
    public final ActivityResultLauncher<String> permissionLauncher;

    static {
        initState = 0;
    }

    public MainActivity() {
        // Registration is rejected once the lifecycle reaches STARTED, so the launcher has to be
        // registered here at construction. The answer needs no handling: notifications are only
        // shown when allowed.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        JueShiApplication jueShiApplication = (JueShiApplication) getApplication();
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= 33) {
            this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
        // The guard service runs under the usage-access channel; each opening of the main screen
        // makes sure it is up, so a finished onboarding needs no reboot to be guarded.
        GuardStarter.start(this);
        MainContent content = new MainContent(this, jueShiApplication);
        ComponentActivityKt.setContent(this, null, content.getContent());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pending downloads are checked again on every resume.
        UpdateDownloader.checkPendingDownloads(this);
        JueShiApplication jueShiApplication = (JueShiApplication) getApplication();
        UsageRepository usageRepository = (UsageRepository) jueShiApplication.usageRepositoryLazy.getValue();
        AchievementRepository achievementRepository = (AchievementRepository) jueShiApplication.achievementRepositoryLazy.getValue();
        SessionRepository sessionRepository = (SessionRepository) jueShiApplication.sessionRepositoryLazy.getValue();
        // The checker runs on its own background scope on every resume.
        AchievementChecker.INSTANCE.check(this, usageRepository, achievementRepository, sessionRepository);
        // The placed widgets read the same records, so they are refreshed on every resume too.
        CompassWidgetProvider.Companion.updateAll(this);
    }
}
