/*
 * When invoked with a drawing context, it computes integer coordinates for an icon, an optional
 * subtitle, a title and a badge, and hands each one, together with the context, to xt0.g. Every y
 * position is its stored value plus offsetY, rounded to an int. The icon's x is computed from
 * width, while the other x values are used as stored.
 */
package unnamed;

public final class CardLabelDraw extends zb0 implements i40 {
    public final yt0 icon;
    public final boolean hasSubtitle;
    public final float subtitleOffset;
    public final yt0 subtitle;
    public final int subtitleX;
    public final float subtitleY;
    public final float offsetY;
    public final yt0 title;
    public final int titleX;
    public final float titleY;
    public final yt0 badge;
    public final int badgeX;
    public final float badgeY;
    public final int width;
    public final eh0 density;

    public CardLabelDraw(yt0 icon, boolean hasSubtitle, float subtitleOffset, yt0 subtitle, int subtitleX, float subtitleY,
                         float offsetY, yt0 title, int titleX, float titleY, yt0 badge, int badgeX, float badgeY, int width,
                         eh0 density) {
        super(1);
        this.icon = icon;
        this.hasSubtitle = hasSubtitle;
        this.subtitleOffset = subtitleOffset;
        this.subtitle = subtitle;
        this.subtitleX = subtitleX;
        this.subtitleY = subtitleY;
        this.offsetY = offsetY;
        this.title = title;
        this.titleX = titleX;
        this.titleY = titleY;
        this.badge = badge;
        this.badgeX = badgeX;
        this.badgeY = badgeY;
        this.width = width;
        this.density = density;
    }

    @Override
    public final Object l(Object drawContext) {
        xt0 dc = (xt0) drawContext;
        float titleY = this.titleY;
        float offsetY = this.offsetY;
        yt0 icon = this.icon;
        if (icon != null) {
            // Centers using half of width minus icon.d. For example, width 100 and icon.d 40 give
            // 30, and integer division drops the half pixel when the difference is odd.
            int iconX = (this.width - icon.d) / 2;
            // The icon's y is titleY minus density.H(4.0F), then shifted by offsetY and rounded.
            int iconY = AlignmentDefaults.roundToInt(titleY - this.density.H(4.0F) + offsetY);
            xt0.g(dc, icon, iconX, iconY);
        }

        // The subtitle is drawn when hasSubtitle is set or subtitleOffset is nonzero. The title
        // and badge are always drawn.
        if (this.hasSubtitle || this.subtitleOffset != 0.0f) {
            int sy = AlignmentDefaults.roundToInt(this.subtitleY + offsetY);
            xt0.g(dc, this.subtitle, this.subtitleX, sy);
        }

        int ty = AlignmentDefaults.roundToInt(titleY + offsetY);
        xt0.g(dc, this.title, this.titleX, ty);
        int by = AlignmentDefaults.roundToInt(this.badgeY + offsetY);
        xt0.g(dc, this.badge, this.badgeX, by);

        return wm1.a;
    }
}
