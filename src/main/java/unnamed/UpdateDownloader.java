/*
 * Downloads an app update APK through the system DownloadManager and later hands the finished file
 * to the package installer. startDownload first makes sure the app may install from unknown
 * sources. It then enqueues the download into the app's external Downloads folder and records the
 * download id, mapped to the file name, in a private preferences file. A later call to
 * checkPendingDownloads reads those records and asks DownloadManager for the status of each id. It
 * drops failed records, and for the first completed download whose file exists it removes the
 * record and calls installApk, which starts a VIEW intent on a FileProvider URI.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dalbero.jueshi.data.UpdateInfo;
import com.dalbero.jueshi.util.OemFamily;
import com.dalbero.jueshi.util.PermissionStatus;

import java.io.File;
import java.util.Map;

import kotlin.text.StringsKt;

public abstract class UpdateDownloader {
    public static final AppBroadcastReceiver downloadReceiver = new AppBroadcastReceiver(1);

    public static void checkPendingDownloads(Context context) {
        try {
            // Uses the same preference file that startDownload writes. Keys are download ids as
            // decimal strings, and values are APK file names.
            SharedPreferences prefs = context.getSharedPreferences("update_downloader_prefs", Context.MODE_PRIVATE);
            Map<String, ?> allDownloads = prefs.getAll();
            // With nothing recorded there is nothing to resume, so the method returns before
            // touching DownloadManager.
            if (allDownloads.isEmpty()) return;

            Object systemService = context.getSystemService(Context.DOWNLOAD_SERVICE);
            // If the service is missing or of an unexpected type, it yields null and the check
            // ends quietly.
            DownloadManager dm = systemService instanceof DownloadManager ? (DownloadManager) systemService : null;
            if (dm == null) return;

            for (Map.Entry<String, ?> entry : allDownloads.entrySet()) {
                String key = entry.getKey();
                Object rawValue = entry.getValue();
                // Entries whose key is not a parseable long, or whose value is not a string, are
                // skipped but stay in the preferences.
                Long downloadId = StringsKt.toLongOrNull(key);
                if (downloadId == null) continue;

                String filename = rawValue instanceof String ? (String) rawValue : null;
                if (filename == null) continue;

                DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
                Cursor cursor = dm.query(query);
                if (cursor == null) continue;
                try {
                    // An id that DownloadManager does not know gives an empty cursor, and its
                    // record is kept. Because continue runs inside the try, the finally block
                    // still closes the cursor.
                    if (!cursor.moveToFirst()) continue;

                    int columnIndex = cursor.getColumnIndexOrThrow("status");
                    int status = cursor.getInt(columnIndex);
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        File apk = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filename);
                        // If the completed file is gone, the record stays, so a later call sees it
                        // again.
                        if (!apk.exists()) continue;
                        // The record is removed before installing, so a repeat call will not
                        // launch the installer twice for the same download. The return means at
                        // most one completed download is installed per call.
                        prefs.edit().remove(key).apply();
                        installApk(context, apk);
                        return;
                    } else if (status == DownloadManager.STATUS_FAILED) {
                        // Failed downloads are forgotten, while pending or running ones keep their
                        // record for the next check.
                        prefs.edit().remove(key).apply();
                    }
                } catch (Exception e) {
                    // An error on one entry is logged, and the loop moves on to the next id.
                    Log.w("UpdateDownloader", "checkPendingDownloads query error for id " + downloadId + ": " + e.getMessage());
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            Log.e("UpdateDownloader", "checkPendingDownloads failed: " + e.getMessage());
        }
    }

    public static void installApk(Context context, File apkFile) {
        try {
            // The authority is the package name plus .fileprovider, and it must match a
            // FileProvider declared for this app whose paths include the file. Otherwise
            // getUriForFile throws and the failure is only logged.
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            // NEW_TASK lets the intent start from a context that is not an activity.
            // READ_URI_PERMISSION lets the receiving installer read the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            OemFamily vendor = PermissionStatus.INSTANCE.getOemFamily();
            // On one OEM family, a long toast first explains how to lift a system block on
            // installs. Toast errors are swallowed so the install still launches.
            if (vendor == OemFamily.HUAWEI) {
                try {
                    Toast.makeText(context, "提示：华为/鸿蒙若提示禁止安装，请在【设置→系统和更新→纯净模式】退出或关闭增强防护", Toast.LENGTH_LONG).show();
                } catch (Exception ignored) {}
            }

            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("UpdateDownloader", "Install launch failed: " + e.getMessage());
        }
    }

    public static void startDownload(Context context, UpdateInfo request) {
        String apkUrl = request.getDownloadUrl();
        String versionName = request.getVersionName();
        // Without permission to install unknown apps, the user is sent to that settings page for
        // this package and no download starts, so the caller must call again once permission is
        // granted.
        if (!context.getPackageManager().canRequestPackageInstalls()) {
            Intent settingsIntent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + context.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(settingsIntent);
            } catch (Exception e) {
                Log.w("UpdateDownloader", "Unknown sources settings not available: " + e.getMessage());
            }
            return;
        }

        try {
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            // The file name is built from the version; for example, version 1.2.0 becomes
            // pause-1.2.0.apk.
            String filename = "pause-" + versionName + ".apk";
            File target = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filename);
            // Any earlier file with this name is deleted first so the new download writes to the
            // exact name recorded below. The result of the delete is ignored.
            target.delete();

            DownloadManager.Request req = new DownloadManager.Request(Uri.parse(apkUrl))
                    .setTitle("停一下 更新")
                    .setDescription("正在下载 " + versionName + "…")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setMimeType("application/vnd.android.package-archive")
                    .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, filename);

            // The returned id becomes the preference key, stored as a decimal string so that
            // checkPendingDownloads can parse it back with toLongOrNull.
            long id = dm.enqueue(req);
            SharedPreferences prefs = context.getSharedPreferences("update_downloader_prefs", Context.MODE_PRIVATE);
            prefs.edit().putString(String.valueOf(id), filename).apply();
            Log.i("UpdateDownloader", "Download enqueued: " + id + " -> " + filename);
        } catch (Exception e) {
            // Any failure, such as an unparseable URL or a null service, is only logged and
            // nothing is recorded.
            Log.e("UpdateDownloader", "Download start failed: " + e.getMessage());
        }
    }
}
