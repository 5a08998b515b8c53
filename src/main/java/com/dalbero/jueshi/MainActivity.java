package com.dalbero.jueshi;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import unnamed.AchievementStore;
import unnamed.AchievementUnlocker;
import unnamed.ActivityCallback;
import unnamed.ActivityUtils;
import unnamed.AppService;
import unnamed.BackgroundScope;
import unnamed.BaseActivity;
import unnamed.ComposableBlock;
import unnamed.ContentSetter;
import unnamed.GeneratedSequence;
import unnamed.IndexedCallback;
import unnamed.Launcher;
import unnamed.LifecycleContainer;
import unnamed.LifecycleState;
import unnamed.LifecycleTracker;
import unnamed.MainContent;
import unnamed.OnceSequence;
import unnamed.RequestCodeSeed;
import unnamed.ResultLauncher;
import unnamed.ResultObserver;
import unnamed.ResultRegistry;
import unnamed.ScopeHandle;
import unnamed.SequenceStep;
import unnamed.UpdateDownloader;
import unnamed.UserState;
import unnamed.WindowSetup;

public final class MainActivity extends BaseActivity {
    public static final int initState;
    public final ResultLauncher permissionLauncher;

    static {
        initState = 0;
    }

    public MainActivity() {
        IndexedCallback contract = new IndexedCallback(3);
        ActivityCallback callback = new ActivityCallback(19);
        ResultRegistry registry = this.resultRegistry;
        Map keysByCode = registry.keysByCode;
        LinkedHashMap codesByKey = registry.codesByKey;
        String key = "activity_rq#" + nextRequestCode.getAndIncrement();
        LinkedHashMap containers = registry.lifecycleContainers;
        LifecycleTracker lifecycle = this.lifecycleTracker;
        // Registration is rejected once the lifecycle reaches STARTED, so the launcher has to be
        // registered here at construction.
        if (lifecycle.state.compareTo(LifecycleState.STARTED) >= 0) {
            String message = "LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.state
                    + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message);
        }
        // A key that already has a code keeps it; otherwise the first code not in keysByCode is
        // taken and both maps are updated together.
        if (codesByKey.get(key) == null) {
            // takes the first generated request code that is not in use yet
            GeneratedSequence codes = new GeneratedSequence(RequestCodeSeed.INSTANCE, new SequenceStep(8));
            Iterator iterator = new OnceSequence(codes).iterator();
            Number number;
            do {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Sequence contains no element matching the predicate.");
                }
                number = (Number) iterator.next();
            } while (keysByCode.containsKey(number.intValue()));
            int intValue = number.intValue();
            keysByCode.put(intValue, key);
            codesByKey.put(key, intValue);
        }
        LifecycleContainer container = (LifecycleContainer) containers.get(key);
        // An existing container for the key is reused so observers added earlier are kept.
        if (container == null) {
            container = new LifecycleContainer(lifecycle);
        }
        ResultObserver observer = new ResultObserver(registry, key, callback, contract);
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        containers.put(key, container);
        // The launcher keeps the key, not the code; the code is looked up again at launch time.
        this.permissionLauncher = new ResultLauncher(registry, key, contract, 1);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowSetup.apply(this);
        Application application = getApplication();
        JueShiApplication jueShiApplication = (JueShiApplication) application;
        ActivityUtils.configure(this);
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= 33) {
            ResultLauncher launcher = this.permissionLauncher;
            ResultRegistry registry = (ResultRegistry) launcher.registry;
            LinkedHashMap codesByKey = registry.codesByKey;
            ArrayList launchedKeys = registry.launchedKeys;
            String key = (String) launcher.key;
            Object code = codesByKey.get(key);
            IndexedCallback contract = (IndexedCallback) launcher.contract;
            // Returning here also skips setContent below.
            if (code == null) {
                ActivityCallback.reportError("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract,
                        " and input android.permission.POST_NOTIFICATIONS. You must ensure the ActivityResultLauncher is registered before calling launch().");
                return;
            }
            int intValue = ((Number) code).intValue();
            // The key is recorded before onLaunch and removed again if it throws, so a failed
            // launch leaves no stale entry.
            launchedKeys.add(key);
            try {
                registry.onLaunch(intValue, contract);
            } catch (Exception e) {
                launchedKeys.remove(key);
                throw e;
            }
        }
        MainContent content = new MainContent(this, jueShiApplication, 0);
        ContentSetter.setContent(this, new ComposableBlock(1655555016, content, true));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityUtils.configure(this);
        // Pending downloads are checked again on every resume.
        UpdateDownloader.checkPendingDownloads(this);
        Application application = getApplication();
        JueShiApplication jueShiApplication = (JueShiApplication) application;
        ScopeHandle scope = BackgroundScope.scope;
        AppService service = (AppService) jueShiApplication.lazySecondary.getValue();
        AchievementStore store = (AchievementStore) jueShiApplication.lazyStore.getValue();
        UserState userState = (UserState) jueShiApplication.userStateLazy.getValue();
        // Launched in the shared BackgroundScope.scope on every resume.
        Launcher.launch(scope, null, 0, new AchievementUnlocker(service, store, this, null), 3);
    }
}
