/*
 * Two-argument composable body. Unless the composer allows skipping, it registers a callback built
 * from the navigator, context and navigation state, then sets up a navigation host for the graph.
 * The host's content block wraps the route and context.
 */
package unnamed;

public final class NavHostLambda extends LambdaBase implements BiCallable
{
    public final NavContext context;
    public final NavGraphSpec navGraph;
    public final NavDriver navigator;
    public final NavStateHolder navState;
    public final RouteSpec route;
    
    public NavHostLambda(final NavContext context, final NavGraphSpec navGraph, final NavDriver navigator, final NavStateHolder navState, final RouteSpec route) {
        super(2);
        this.context = context;
        this.navGraph = navGraph;
        this.navigator = navigator;
        this.navState = navState;
        this.route = route;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Skip test example: flags 0x2 masked with 0xB stay 0x2, so skipping is possible. Flags
        // 0x3 or 0xA mask to other values and always run the body.
        final ComposerHandle composer = (ComposerHandle)o;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number)o2).intValue() & 0xB) == 0x2 && ((SkippableComposer)composer).canSkip()) {
            ((SkippableComposer)composer).skip();
        }
        else {
            // The callback is registered with the composer before the host is set up, so it exists
            // by the time the host is built.
            final NavStateHolder navState = this.navState;
            InsertionAdapter.register(this.context, new Callback(this.navigator, this.context, navState, 7), composer);
            final ContentBlock content = WithContext.lambdaFor(composer, -497631156, new SuspendLambdaSwitch(this.route, this.context));
            final NavGraphSpec navGraph = this.navGraph;
            AppUiHelper.setupNavHost(this.context, navGraph, content, composer, 456);
        }
        // Both branches return the shared no-result value.
        return NoResult.VALUE;
    }
}
