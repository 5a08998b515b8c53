/*
 * Receives broadcasts in one of two roles chosen by the constructor argument: kind 0 handles
 * custom IPC actions, and any other kind reacts to the system download-complete broadcast by
 * installing a finished update package. In the IPC role, each action reads its extras and either
 * only logs them or forwards them to SessionManager and to the static instances of
 * AppAccessibilityService and SessionService when those are set. In the download role, a download
 * id is mapped to a file name kept in shared preferences, its status is checked with
 * DownloadManager, and the file is handed to UpdateDownloader.installApk.
 */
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

public final class AppBroadcastReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive: 0 handles the IPC actions, and every other value handles
     * download completion.
     */
    public final int kind;

    public AppBroadcastReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                // A null intent or an intent without an action ends the call with no effect, and
                // actions not listed fall through the switch untouched.
                if (intent != null) {
                    String action = intent.getAction();
                    if (action != null) {
                        switch (action) {
                            case "com.dalbero.jueshi.ipc.DEBUG_FAST_MODE":
                                // Fast mode is only logged; no state changes.
                                boolean fastMode = intent.getBooleanExtra("extra_fast_mode", false);
                                Log.i("GuardIpc", "[:guard] Received debug fast mode: " + fastMode);
                                break;
                            case "com.dalbero.jueshi.ipc.GRANT_ACCESS":
                                String grantPackage = intent.getStringExtra("extra_package_name");
                                // The reminder minutes (0 when the extra is absent) are logged but
                                // not passed on; only the package name reaches grantAccess.
                                int grantReminderMinutes = intent.getIntExtra("extra_reminder_minutes", 0);
                                Log.i("GuardIpc", "[:guard] Received grantAccess for " + grantPackage + ", reminder: " + grantReminderMinutes + " mins");
                                SessionManager.INSTANCE.grantAccess(grantPackage);
                                break;
                            case "com.dalbero.jueshi.ipc.SYNC_MANAGED_APPS":
                                ArrayList<String> managedAppList = intent.getStringArrayListExtra("extra_managed_apps");
                                // A missing list becomes an empty set, so both services get an
                                // empty managed set rather than null; converting to a set also
                                // drops duplicate package names.
                                Set<String> managedApps = managedAppList != null ? CollectionsKt.toSet(managedAppList) : SetsKt.emptySet();
                                Log.i("GuardIpc", "[:guard] Received syncManagedApps: " + managedApps);
                                // Each service is updated only if its static instance is non-null,
                                // so a service whose instance is unset does not receive this
                                // update.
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
                                String reminderPackage = intent.getStringExtra("extra_package_name");
                                // The reminder update is only logged; neither value is forwarded.
                                int reminderMinutes = intent.getIntExtra("extra_reminder_minutes", 0);
                                Log.i("GuardIpc", "[:guard] Received updateReminder: " + reminderMinutes + " mins for " + reminderPackage);
                                break;
                            case "com.dalbero.jueshi.ipc.SYNC_DETECTION":
                                String detection = intent.getStringExtra("extra_detection");
                                // Without the extra, detection defaults to "ACCESSIBILITY", so
                                // both services always receive a non-null mode.
                                if (detection == null) {
                                    detection = "ACCESSIBILITY";
                                }
                                Log.i("GuardIpc", "[:guard] Received syncDetection: ".concat(detection));
                                AppAccessibilityService appAccessibilityService2 = AppAccessibilityService.instance;
                                if (appAccessibilityService2 != null) {
                                    appAccessibilityService2.updatePreferredDetection(detection);
                                }
                                SessionService sessionService2 = SessionService.instance;
                                if (sessionService2 != null) {
                                    sessionService2.updatePreferredDetection(detection);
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
                if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.DOWNLOAD_COMPLETE")) {
                    long downloadId = intent.getLongExtra("extra_download_id", -1L);
                    // The extra defaults to -1 when absent, and any id of zero or below is
                    // ignored.
                    if (downloadId > 0) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("update_downloader_prefs", Context.MODE_PRIVATE);
                        String idKey = String.valueOf(downloadId);
                        // The preference key is the id as text, for example id 42 looks up key
                        // "42"; an id with no stored file name is ignored.
                        String fileName = sharedPreferences.getString(idKey, null);
                        if (fileName != null) {
                            // The entry is removed as soon as it is read, so a repeated broadcast
                            // for the same id finds nothing and cannot start a second install.
                            sharedPreferences.edit().remove(idKey).apply();
                        }
                        if (fileName != null) {
                            DownloadManager downloadManager = (DownloadManager) context.getSystemService("download");
                            DownloadManager.Query query = new DownloadManager.Query();
                            query.setFilterById(downloadId);
                            // The query is filtered to this one id, so only the first row is
                            // examined; an empty cursor skips the install.
                            Cursor cursor = downloadManager.query(query);
                            if (cursor != null) {
                                try {
                                    if (cursor.moveToFirst()) {
                                        int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                            // The file is looked up by the stored name in the
                                            // app-specific external Downloads directory; if it is
                                            // not there, nothing is installed and nothing is
                                            // logged.
                                            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
                                            if (file.exists()) {
                                                UpdateDownloader.installApk(context, file);
                                            }
                                        } else {
                                            // Any status other than successful is only logged.
                                            Log.w("UpdateDownloader", "Download status: " + status);
                                        }
                                    }
                                } catch (Exception e) {
                                    // Exceptions from the query or the install are logged and
                                    // swallowed so the receiver returns normally; the cursor is
                                    // then closed below.
                                    Log.e("UpdateDownloader", "Failed handling download completion: " + e.getMessage());
                                } catch (Throwable th) {
                                    // Other throwables bypass the close below, so the cursor is
                                    // closed here before rethrowing.
                                    cursor.close();
                                    throw th;
                                }
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                }
                break;
        }
    }
}
