/*
 * Captures every argument of a styled-content call so that the call can be replayed later against
 * a Composer. When invoked with a composer and an integer, it passes the stored values to
 * CloseableUtils.styledContent in constructor order, with the composer inserted after style, and
 * recomputes the last two arguments from the stored flags and changedBits. Some constructor
 * parameters land in fields with other names: main goes into theme and textStyle into density, so
 * check the constructor before renaming or reordering. Each invoke makes a fresh call with the
 * same stored values.
 */
package unnamed;

public final class StyledContent extends Lambda implements Function2 {

    public final ContentColors color;
    public final Function1 content;
    public final Function1 footer;
    public final BackgroundSpec background;

    public final TextStyle density;
    public final BorderSpec border;
    public final ContentState state;

    public final ComposeNode style;

    public final Modifier theme;

    public final ErrorHandler layoutDirection;

    public final boolean enabled;
    public final boolean clip;

    public final int heightPx;
    public final int widthPx;
    public final int flags;
    public final int changedBits;

    public final ContentShape shape;

    public StyledContent(
        ContentState state,
        Function1 content,
        Modifier main,
        TextStyle textStyle,
        ErrorHandler layoutDirection,
        Function1 footer,
        ContentShape shape,
        ContentColors color,
        boolean enabled,
        int widthPx,
        int heightPx,
        BorderSpec border,
        BackgroundSpec background,
        boolean clip,
        ComposeNode style,
        int flags,
        int changedBits
    ) {
        // The 2 passed to Lambda matches the two arguments that invoke takes.
        super(2);

        this.state = state;
        this.content = content;
        this.theme = main;
        this.density = textStyle;
        this.layoutDirection = layoutDirection;
        this.footer = footer;
        this.shape = shape;
        this.color = color;
        this.enabled = enabled;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.border = border;
        this.background = background;
        this.clip = clip;
        this.style = style;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object c, Object chanel) {

        Composer composer = (Composer)c;
        ((Number)chanel).intValue();

        int flags = this.flags;
        int changedBits = this.changedBits;

        // Flags always has its lowest bit set before interleaving, while changedBits is
        // interleaved as stored. Example: stored flags 0 are passed to interleaveBits as 1, and
        // stored flags 6 as 7.
        int lowestBitsChanged = ComposeHelpersKt.interleaveBits(
            flags | 1
        );
        int highestBitsChanged = ComposeHelpersKt.interleaveBits(
            changedBits
        );

        CloseableUtils.styledContent(
            this.state,
            this.content,
            this.theme,
            this.density,
            this.layoutDirection,
            this.footer,
            this.shape,
            this.color,
            this.enabled,
            this.widthPx,
            this.heightPx,
            this.border,
            this.background,
            this.clip,
            this.style,
            composer,
            lowestBitsChanged,
            highestBitsChanged
        );

        return Unit.INSTANCE;
    }

}
