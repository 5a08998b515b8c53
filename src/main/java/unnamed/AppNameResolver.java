/*
 * Turns an Android process name into a readable app label. getAppName tries each source in order
 * and stops at the first hit: a fixed default for blank input, one special-cased process name, the
 * installed app's label from PackageManager, the knownApps table, and then a lowercase keyword
 * scan. If nothing matches, it returns the process name itself. The PackageManager step runs only
 * after a caller has set the static appContext. getPackageForName reads the same knownApps table
 * in reverse, from label back to package.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dalbero.jueshi.session.LaunchableApp;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class AppNameResolver {

    /**
     * Null until a caller assigns it. While it is null, getAppName skips the installed-label
     * lookup and relies only on the table and the keyword scan.
     */
    public static Context appContext;

    /**
     * An exact match wins; otherwise the longest substring-matching package name wins, the first
     * entry in list order among equal lengths.
     */
    public static final List<LaunchableApp> knownApps = CollectionsKt.listOf(new LaunchableApp[] {
            new LaunchableApp("com.ss.android.ugc.aweme", "抖音"),
            new LaunchableApp("com.ss.android.ugc.aweme.lite", "抖音极速版"),
            new LaunchableApp("com.tencent.mm", "微信视频号"),
            new LaunchableApp("com.smile.gifmaker", "快手"),
            new LaunchableApp("com.kuaishou.nebula", "快手极速版"),
            new LaunchableApp("com.xingin.xhs", "小红书"),
            new LaunchableApp("tv.danmaku.bili", "哔哩哔哩"),
            new LaunchableApp("com.sina.weibo", "微博"),
            new LaunchableApp("com.zhihu.android", "知乎"),
            new LaunchableApp("com.ss.android.article.news", "今日头条"),
            new LaunchableApp("com.ss.android.article.lite", "今日头条极速版"),
            new LaunchableApp("com.ss.android.article.video", "西瓜视频"),
            new LaunchableApp("com.taobao.taobao", "淘宝"),
            new LaunchableApp("com.jingdong.app.mall", "京东"),
            new LaunchableApp("com.xunmeng.pinduoduo", "拼多多")
    });

    public static String getAppName(String processName) {
        // Blank input, such as null-free whitespace like "  ", gets a fixed placeholder label
        // rather than an empty string.
        if (StringsKt.isBlank(processName)) {
            return "受守护应用";
        }

        // Compares the whole process name, suffix included, and returns the same label knownApps
        // gives com.tencent.mm. It runs before the PackageManager step, so that step cannot
        // replace this label with the installed host app's own label.
        if (processName.equals("com.tencent.mm:finder") || processName.equals("com.tencent.mm:finder")) {
            return "微信视频号";
        }

        // 优先使用系统中安装应用的名称
        Context context = appContext;
        if (context != null) {
            // PackageManager looks up packages, not processes, so a suffix is stripped first:
            // "com.tencent.mm:push" becomes "com.tencent.mm".
            String packageName = StringsKt.contains(processName, ":", false)
                    ? StringsKt.substringBefore(processName, ":", processName)
                    : processName;
            String label;
            try {
                PackageManager packageManager = context.getPackageManager();
                // Throws NameNotFoundException when the package is not installed. The catch below
                // turns that, and any other failure, into a null label.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                label = StringsKt.trim(packageManager.getApplicationLabel(applicationInfo).toString()).toString();
                if (StringsKt.isBlank(label)) {
                    label = null;
                }
            } catch (Exception e) {
                label = null;
            }
            // Only a non-blank label ends the lookup. Otherwise control falls through to the table
            // scan.
            if (label != null && !StringsKt.isBlank(label)) {
                return label;
            }
        }

        LaunchableApp matched = null;
        // The loop keeps the longest package name contained in the process name. For
        // "com.ss.android.ugc.aweme.lite:push", the 24-character "com.ss.android.ugc.aweme"
        // matches first, then the 29-character ".lite" entry replaces it, so the lite entry's
        // label is returned.
        for (LaunchableApp entry : knownApps) {
            // The exact test compares the full process name, so a name with a ":" suffix can only
            // match through the substring test.
            if (processName.equals(entry.getPackageName())) {
                matched = entry;
                break;
            }
            if (StringsKt.contains(processName, entry.getPackageName(), false)
                    && (matched == null || entry.getPackageName().length() > matched.getPackageName().length())) {
                matched = entry;
            }
        }

        if (matched != null) {
            return matched.getLabel();
        }

        // 按关键词兜底匹配
        String lower = processName.toLowerCase(Locale.ROOT);
        // Reached only when no table package is a case-sensitive substring, for example with
        // mixed-case names, which are lowercased here. Narrower keys are tested before broader
        // ones (article.lite before article, kuaishou.nebula before kuaishou, aweme.lite before
        // aweme); otherwise the broad key would claim them first.
        if (StringsKt.contains(lower, "article.lite", false)) return "今日头条极速版";
        if (StringsKt.contains(lower, "article.news", false) || StringsKt.contains(lower, "article", false)) return "今日头条";
        if (StringsKt.contains(lower, "kuaishou.nebula", false)) return "快手极速版";
        if (StringsKt.contains(lower, "kuaishou", false) || StringsKt.contains(lower, "smile.gifmaker", false) || StringsKt.contains(lower, "gifmaker", false)) return "快手";
        if (StringsKt.contains(lower, "aweme.lite", false)) return "抖音极速版";
        if (StringsKt.contains(lower, "aweme", false)) return "抖音";
        if (StringsKt.contains(lower, "tencent.mm", false)) return "微信视频号";
        if (StringsKt.contains(lower, "xingin.xhs", false)) return "小红书";
        if (StringsKt.contains(lower, "bili", false)) return "哔哩哔哩";
        if (StringsKt.contains(lower, "weibo", false)) return "微博";
        if (StringsKt.contains(lower, "zhihu", false)) return "知乎";
        if (StringsKt.contains(lower, "taobao", false)) return "淘宝";
        if (StringsKt.contains(lower, "jingdong", false)) return "京东";
        if (StringsKt.contains(lower, "pinduoduo", false)) return "拼多多";
        // The tieba and quark keys have no knownApps entry, so this scan is the only place they
        // resolve.
        if (StringsKt.contains(lower, "tieba", false)) return "百度贴吧";
        if (StringsKt.contains(lower, "quark", false)) return "夸克";

        // A name no step recognises comes back unchanged, e.g. "org.example.app".
        return processName;
    }

    /**
     * Returns the package of the first knownApps entry whose label equals name exactly. An unknown
     * label, including ones produced only by the keyword scan, is returned unchanged.
     */
    public static String getPackageForName(String name) {
        for (LaunchableApp entry : knownApps) {
            if (entry.getLabel().equals(name)) {
                return entry.getPackageName();
            }
        }
        return name;
    }
}
