/*
 * Composable lambda that captures two texts, an enabled flag, a click action and a modifier, and
 * renders them with AppUiHelper.TwoLineItem.
 */
package unnamed;

public final class ComposableCallLambda implements TwoArgFunction {
    public final boolean $enabled;
    public final ClickAction $icon;
    public final UiModifier $modifier;
    public final String $primaryText;
    public final String $secondaryText;

    /**
     * The trailing int argument is not stored.
     */
    public ComposableCallLambda(String str, String str2, boolean z, ClickAction clickAction, UiModifier modifier, int i) {
        this.$primaryText = str;
        this.$secondaryText = str2;
        this.$enabled = z;
        this.$icon = clickAction;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        int interleaveBits = ComposeHelpersKt.interleaveBits(1);
        AppUiHelper.TwoLineItem(this.$primaryText, this.$secondaryText, this.$enabled, this.$icon, this.$modifier, composer, interleaveBits);
        return VoidResult.INSTANCE;
    }
}
