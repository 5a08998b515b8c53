package com.dalbero.jueshi.session

/**
 * Pure logic for deciding when a WeChat (com.tencent.mm) "video channel" page is
 * showing. The 视频号 feed is told apart from chat/moments/wallet and other pages
 * by class names.
 */
object WeChatDetector {

    const val PACKAGE_WECHAT = "com.tencent.mm"

    private val FINDER_HINTS = listOf(
        "plugin.finder.ui",
        "plugin.finder.video",
        "plugin.finder.feed"
    )

    /**
     * Exclusions take priority: a class matching both lists is rejected.
     */
    private val EXCLUDE_HINTS = listOf(
        "ui.LauncherUI",
        "ui.chatting",
        "plugin.sns",
        "wallet",
        "luckymoney",
        "remittance",
        "offline.ui",
        "plugin.webview",
        "plugin.brandservice",
        "ui.conversation",
        "plugin.voip"
    )

    fun isWeChat(packageName: String): Boolean = packageName == PACKAGE_WECHAT
    fun isExcludedClass(className: String): Boolean {
        // Blank names match nothing, so a missing class name never decides alone.
        if (className.isBlank()) return false
        // Hints match as case-insensitive substrings anywhere in the class name.
        return EXCLUDE_HINTS.any { className.contains(it, ignoreCase = true) }
    }

    fun isFinderClass(className: String): Boolean {
        if (className.isBlank()) return false
        return FINDER_HINTS.any { className.contains(it, ignoreCase = true) }
    }

    /**
     * True only when we can positively identify a WeChat 视频号 page: neither the
     * event class nor the root class matches an excluded hint, and at least one of
     * them matches a finder hint.
     */
    fun isVideoChannel(eventClassName: String?, rootClassName: String?): Boolean {
        val evt = eventClassName.orEmpty()
        val root = rootClassName.orEmpty()
        // If either class is excluded the result is false, even if the other is a finder class.
        if (isExcludedClass(evt) || isExcludedClass(root)) return false
        return isFinderClass(evt) || isFinderClass(root)
    }
}
