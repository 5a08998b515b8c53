/*
 * Two-argument composable body that forwards a stored action, a modifier and two long values to a
 * progress composable, along with the given composer.
 */
package unnamed;

public final class SlotLayoutNode extends LambdaBase implements BiCallable
{
    public final ClickAction action;
    public final long firstValue;
    public final UiModifier modifier;
    public final long secondValue;
    
    public SlotLayoutNode(final ClickAction action, final UiModifier modifier, final long firstValue, final long secondValue, final int flags) {
        super(2);
        this.action = action;
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // o is the composer. The call always returns the shared no-result value.
        final ComposerHandle composer = (ComposerHandle)o;
        ((Number)o2).intValue();
        // The change flags passed down come from ChangeFlags.update(1).
        ProgressComposable.content(this.action, this.modifier, this.firstValue, this.secondValue, composer, ChangeFlags.update(1));
        return NoResult.VALUE;
    }
}
