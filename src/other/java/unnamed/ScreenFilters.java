/*
 * Classifies a screen name by whether it contains, ignoring case, any fragment from one of two
 * fixed lists. Each check returns false for blank input and returns true at the first matching
 * fragment.
 */
package unnamed;

import java.util.List;

public abstract class ScreenFilters
{
    // Screen name fragments, matched case-insensitively.
    public static final List<String> finderScreens;
    public static final List<String> mainScreens;
    
    static {
        // Both lists are built once when the class loads and are only read afterwards.
        mainScreens = SharedUtils.listOf(new String[] { "ui.LauncherUI", "ui.chatting", "plugin.sns", "wallet", "luckymoney", "remittance", "offline.ui", "plugin.webview", "plugin.brandservice", "ui.conversation", "plugin.voip", "plugin.search", "plugin.fts", "plugin.gallery", "photopicker" });
        finderScreens = SharedUtils.listOf(new String[] { "plugin.finder", "FinderHomeUI", "FinderFeedDetailUI", "FinderShareFeedDetailUI", "FinderLive", "FinderProfileUI", "FinderFollowListUI", "FinderTopicFeedUI", "FinderOriginalTimelineUI" });
    }
    
    /**
     * Blank input returns false before the list is scanned.
     */
    public static boolean isFinderScreen(final String s) {
        if (!StringUtils.isBlank(s)) {
            final List<String> finderScreens = ScreenFilters.finderScreens;
            // An empty list skips the loop and yields false.
            if (finderScreens == null || !finderScreens.isEmpty()) {
                for (final String s2 : finderScreens) {
                    // Matching is by substring. For example, "com.app.plugin.finder.Feed" matches
                    // the fragment "plugin.finder".
                    if (StringUtils.contains(s, s2, true)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Same test as isFinderScreen, applied to the main list. One name can satisfy both checks.
     */
    public static boolean isMainScreen(final String s) {
        if (!StringUtils.isBlank(s)) {
            final List<String> mainScreens = ScreenFilters.mainScreens;
            if (mainScreens == null || !mainScreens.isEmpty()) {
                for (final String s2 : mainScreens) {
                    if (StringUtils.contains(s, s2, true)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
