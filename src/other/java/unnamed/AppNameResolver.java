package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.Locale;

public final class AppNameResolver {

    /**
     * Must be set before installed labels can be used. While it is null, only the built-in tables
     * are consulted.
     */
    public static Context appContext;

    /**
     * The first entry in list order wins, both for exact matches and for substring matches.
     */
    public static final List<AppEntry> knownApps = CommonUtils.listOf(new AppEntry[] {
            new AppEntry("抖音", "com.ss.android.ugc.aweme"),
            new AppEntry("抖音极速版", "com.ss.android.ugc.aweme.lite"),
            new AppEntry("微信视频号", "com.tencent.mm"),
            new AppEntry("快手", "com.smile.gifmaker"),
            new AppEntry("快手极速版", "com.kuaishou.nebula"),
            new AppEntry("小红书", "com.xingin.xhs"),
            new AppEntry("哔哩哔哩", "tv.danmaku.bili"),
            new AppEntry("微博", "com.sina.weibo"),
            new AppEntry("知乎", "com.zhihu.android"),
            new AppEntry("今日头条", "com.ss.android.article.news"),
            new AppEntry("今日头条极速版", "com.ss.android.article.lite"),
            new AppEntry("西瓜视频", "com.ss.android.article.video"),
            new AppEntry("淘宝", "com.taobao.taobao"),
            new AppEntry("京东", "com.jingdong.app.mall"),
            new AppEntry("拼多多", "com.xunmeng.pinduoduo")
    });

    /**
     * Blank input returns the generic guarded-app label. For the system lookup, a process suffix
     * after ':' is stripped down to the package name.
     */
    public static String getAppName(String processName) {
        if (StringUtils.isBlank(processName)) {
            return "受守护应用";
        }

        if (processName.equals("com.tencent.mm:finder") || processName.equals("com.tencent.mm:finder")) {
            return "微信视频号";
        }

        // 优先使用系统中安装应用的名称
        Context context = appContext;
        if (context != null) {
            String packageName = StringUtils.contains(processName, ":", false)
                    ? StringUtils.stripProcessSuffix(processName)
                    : processName;
            String label;
            // Any failure, such as NameNotFoundException for a package that is not installed,
            // yields null and falls through to the tables.
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                label = StringUtils.trim(packageManager.getApplicationLabel(applicationInfo).toString()).toString();
                if (StringUtils.isBlank(label)) {
                    label = null;
                }
            } catch (Exception e) {
                label = null;
            }
            if (label != null && !StringUtils.isBlank(label)) {
                return label;
            }
        }

        AppEntry matched = null;
        for (AppEntry entry : knownApps) {
            if (processName.equals(entry.packageName) || StringUtils.contains(processName, entry.packageName, false)) {
                matched = entry;
                break;
            }
        }

        if (matched != null) {
            return matched.label;
        }

        // 按关键词兜底匹配
        String lower = processName.toLowerCase(Locale.ROOT);
        if (StringUtils.contains(lower, "article.lite", false)) return "今日头条极速版";
        if (StringUtils.contains(lower, "article.news", false) || StringUtils.contains(lower, "article", false)) return "今日头条";
        if (StringUtils.contains(lower, "kuaishou.nebula", false)) return "快手极速版";
        if (StringUtils.contains(lower, "kuaishou", false) || StringUtils.contains(lower, "smile.gifmaker", false) || StringUtils.contains(lower, "gifmaker", false)) return "快手";
        if (StringUtils.contains(lower, "aweme.lite", false)) return "抖音极速版";
        if (StringUtils.contains(lower, "aweme", false)) return "抖音";
        if (StringUtils.contains(lower, "tencent.mm", false)) return "微信视频号";
        if (StringUtils.contains(lower, "xingin.xhs", false)) return "小红书";
        if (StringUtils.contains(lower, "bili", false)) return "哔哩哔哩";
        if (StringUtils.contains(lower, "weibo", false)) return "微博";
        if (StringUtils.contains(lower, "zhihu", false)) return "知乎";
        if (StringUtils.contains(lower, "taobao", false)) return "淘宝";
        if (StringUtils.contains(lower, "jingdong", false)) return "京东";
        if (StringUtils.contains(lower, "pinduoduo", false)) return "拼多多";
        if (StringUtils.contains(lower, "tieba", false)) return "百度贴吧";
        if (StringUtils.contains(lower, "quark", false)) return "夸克";

        // An unrecognised process name is returned unchanged.
        return processName;
    }

    /**
     * Reverse lookup over the knownApps labels only. An unknown name is returned as given.
     */
    public static String getPackageForName(String name) {
        for (AppEntry entry : knownApps) {
            if (entry.label.equals(name)) {
                return entry.packageName;
            }
        }
        return name;
    }
}
