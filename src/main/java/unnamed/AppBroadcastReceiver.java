package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Environment;
import android.util.Log;

import com.dalbero.jueshi.service.AppAccessibilityService;
import com.dalbero.jueshi.service.SessionService;
import com.dalbero.jueshi.session.SessionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One receiver class serves two roles fixed by kind at construction: 0 handles the guard IPC
 * actions, and any other value handles download completion for updates.
 */
public final class AppBroadcastReceiver extends BroadcastReceiver {
    public final int kind;

    public AppBroadcastReceiver(int i) {
        this.kind = i;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                // A null intent or a null action returns without effect. Actions not listed in the
                // switch fall through and are ignored.
                if (intent != null) {
                    String action = intent.getAction();
                    if (action != null) {
                        switch (action) {
                            case "com.dalbero.jueshi.ipc.DEBUG_FAST_MODE":
                                boolean booleanExtra = intent.getBooleanExtra("extra_fast_mode", false);
                                Log.i("GuardIpc", "[:guard] Received debug fast mode: " + booleanExtra);
                                break;
                            case "com.dalbero.jueshi.ipc.GRANT_ACCESS":
                                String stringExtra = intent.getStringExtra("extra_package_name");
                                // A missing minutes extra arrives as 0 and is passed on unchanged;
                                // the same holds for updateReminder below.
                                int intExtra = intent.getIntExtra("extra_reminder_minutes", 0);
                                Log.i("GuardIpc", "[:guard] Received grantAccess for " + stringExtra + ", reminder: " + intExtra + " mins");
                                SessionManager.INSTANCE.grantAccess(stringExtra);
                                break;
                            case "com.dalbero.jueshi.ipc.SYNC_MANAGED_APPS":
                                ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("extra_managed_apps");
                                // A missing list becomes an empty set, so both services are told
                                // to manage nothing rather than keep their previous set.
                                Set<String> managedApps = stringArrayListExtra != null ? CollectionsKt.toSet(stringArrayListExtra) : SetsKt.emptySet();
                                Log.i("GuardIpc", "[:guard] Received syncManagedApps: " + managedApps);
                                // Each service is updated only if its static instance is set at
                                // this moment. A service that is not running misses this sync, and
                                // nothing here retries it.
                                AppAccessibilityService appAccessibilityService = AppAccessibilityService.instance;
                                if (appAccessibilityService != null) {
                                    appAccessibilityService.updateManagedApps(managedApps);
                                }
                                SessionService sessionService = SessionService.instance;
                                if (sessionService != null) {
                                    sessionService.updateManagedApps(managedApps);
                                    break;
                                }
                                break;
                            case "com.dalbero.jueshi.ipc.UPDATE_REMINDER":
                                String stringExtra2 = intent.getStringExtra("extra_package_name");
                                int intExtra2 = intent.getIntExtra("extra_reminder_minutes", 0);
                                Log.i("GuardIpc", "[:guard] Received updateReminder: " + intExtra2 + " mins for " + stringExtra2);
                                break;
                            case "com.dalbero.jueshi.ipc.SYNC_DETECTION":
                                String stringExtra3 = intent.getStringExtra("extra_detection");
                                if (stringExtra3 == null) {
                                    // Without the extra, detection falls back to ACCESSIBILITY, so
                                    // both services always receive a non-null value.
                                    stringExtra3 = "ACCESSIBILITY";
                                }
                                Log.i("GuardIpc", "[:guard] Received syncDetection: ".concat(stringExtra3));
                                AppAccessibilityService appAccessibilityService2 = AppAccessibilityService.instance;
                                if (appAccessibilityService2 != null) {
                                    appAccessibilityService2.updatePreferredDetection(stringExtra3);
                                }
                                SessionService sessionService2 = SessionService.instance;
                                if (sessionService2 != null) {
                                    sessionService2.updatePreferredDetection(stringExtra3);
                                    break;
                                }
                                break;
                            case "com.dalbero.jueshi.ipc.RETURN_IDLE":
                                Log.i("GuardIpc", "[:guard] Received returnToIdle");
                                SessionManager.INSTANCE.reset();
                                break;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                break;
            default:
                // Only DOWNLOAD_COMPLETE is acted on; any other action is ignored.
                if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.DOWNLOAD_COMPLETE")) {
                    long longExtra = intent.getLongExtra("extra_download_id", -1L);
                    // The default of -1 and an id of 0 are both rejected, so only positive ids are
                    // looked up.
                    if (longExtra > 0) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("update_downloader_prefs", 0);
                        String valueOf = String.valueOf(longExtra);
                        // The prefs map a download id, stored as its decimal string, to the file
                        // name saved for it. Ids not recorded there belong to other downloads and
                        // are ignored.
                        String string = sharedPreferences.getString(valueOf, null);
                        if (string != null) {
                            // The entry is removed before the status is read, so a repeated
                            // broadcast for the same id finds nothing and does nothing.
                            sharedPreferences.edit().remove(valueOf).apply();
                        }
                        if (string != null) {
                            Object systemService = context.getSystemService("download");
                            DownloadManager downloadManager = (DownloadManager) systemService;
                            DownloadManager.Query query = new DownloadManager.Query();
                            query.setFilterById(longExtra);
                            Cursor query2 = downloadManager.query(query);
                            if (query2 != null) {
                                try {
                                    // An empty cursor means DownloadManager has no row for this
                                    // id, and nothing is installed.
                                    if (query2.moveToFirst()) {
                                        int columnIndexOrThrow = query2.getColumnIndexOrThrow("status");
                                        int i2 = query2.getInt(columnIndexOrThrow);
                                        // 8 is DownloadManager.STATUS_SUCCESSFUL
                                        if (i2 == 8) {
                                            // The stored name is resolved under the app's external
                                            // downloads directory, and install happens only if
                                            // that file exists.
                                            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), string);
                                            if (file.exists()) {
                                                UpdateDownloader.installApk(context, file);
                                            }
                                        } else {
                                            Log.w("UpdateDownloader", "Download status: " + i2);
                                        }
                                    }
                                } catch (Exception e) {
                                    // Exceptions are logged and swallowed, and the cursor is
                                    // closed after the try. Any other throwable closes the cursor
                                    // and is rethrown.
                                    Log.e("UpdateDownloader", "Failed handling download completion: " + e.getMessage());
                                } catch (Throwable th) {
                                    query2.close();
                                    throw th;
                                }
                            }
                            if (query2 != null) {
                                query2.close();
                            }
                        }
                    }
                }
                break;
        }
    }
}
