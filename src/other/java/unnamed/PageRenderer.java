/*
 * Serves as one Function1 whose behavior is chosen by kind, with five captured values
 * reinterpreted per branch. Kind 0 takes a route graph builder and registers the dashboard, stats,
 * achievements and settings routes, each wrapped in a ComposeNode built from the captured
 * navigator, shared state, screen context, achievement source and settings action. Any other kind
 * takes a draw scope and paints an animated scene of a back hill, a sine-shaped front wave,
 * drifting particles and expanding ripples, all scaled to the canvas and driven by the captured
 * animated values. Both branches return Unit.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class PageRenderer implements Function1 {
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public PageRenderer(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // The captured fields' types depend on kind, so an instance built with values that do not
        // match its kind fails at the casts below.
        switch (this.kind) {
            case 0: {
                Navigator navigator = (Navigator) first;
                SharedState sharedState = (SharedState) second;
                ScreenContext screenContext = (ScreenContext) third;
                AchievementSource achievementSource = (AchievementSource) fourth;
                SettingsAction settingsAction = (SettingsAction) fifth;
                RouteGraphBuilder builder = (RouteGraphBuilder) obj;

                // ScreenContent and PairScreenContent each serve two routes, told apart by their
                // integer argument, 0 or 1.
                NavGraphBuilders.addRoute(builder, Screen.Dashboard.route,
                    new ComposeNode(-370481202, new ScreenContent(navigator, sharedState, screenContext, 0), true));
                NavGraphBuilders.addRoute(builder, Screen.Stats.route,
                    new ComposeNode(2050074935, new PairScreenContent(sharedState, 0, screenContext), true));
                NavGraphBuilders.addRoute(builder, Screen.Achievements.route,
                    new ComposeNode(-1073683690, new ScreenContent(achievementSource, sharedState, screenContext, 1), true));
                NavGraphBuilders.addRoute(builder, Screen.Settings.route,
                    new ComposeNode(97524981, new PairScreenContent(navigator, 1, settingsAction), true));
                return unit;
            }
            default: {
                List<ZenFloatingParticle> particles = (List<ZenFloatingParticle>) first;
                StateList ripples = (StateList) second;
                AnimatedFloat pulse = (AnimatedFloat) third;
                AnimatedFloat wavePhase = (AnimatedFloat) fourth;
                AnimatedFloat drift = (AnimatedFloat) fifth;
                DrawScope drawScope = (DrawScope) obj;

                // Size is read from the draw scope on each call, so every coordinate below is a
                // fraction of the canvas and the scene rescales with it.
                float width = Size.getWidth(drawScope.getSize());
                float height = Size.getHeight(drawScope.getSize());

                // Back hill shape
                AndroidPath path = Launcher.newPath();
                path.moveTo(0f, 0.65f * height);

                // Pulse moves the hill's points apart: the first control point's Y grows by 12 px
                // per pulse unit, the second's shrinks by 8, and the end point's grows by 10.
                // Example: height 1000 and pulse 1 give control Y values 592 and 672 and an end Y
                // of 610.
                float control1Y = ((Number) pulse.getValue()).floatValue() * 12f + 0.58f * height;
                float control2Y = 0.68f * height - ((Number) pulse.getValue()).floatValue() * 8f;
                float baseY = 0.6f * height;
                path.cubicTo(0.25f * width, control1Y, 0.45f * width, control2Y, width * 0.7f,
                    ((Number) pulse.getValue()).floatValue() * 10f + baseY);
                // The second curve ends on the right edge at baseY, 0.6 of the height, and the two
                // lines down to the bottom corners close the shape so the gradient fills
                // everything below the hill.
                path.cubicTo(width * 0.85f, height * 0.54f, width * 0.95f, height * 0.62f, width, baseY);
                path.lineTo(width, height);
                path.lineTo(0f, height);
                path.internalPath.close();

                Color2[] hillColors = new Color2[2];
                hillColors[0] = new Color2(Color2.withAlpha(0.12f, CloseableUtils.color(4287273606L)));
                hillColors[1] = new Color2(Color2.withAlpha(0.22f, CloseableUtils.color(4285234791L)));

                DrawScope.drawPath(drawScope, path, new GradientBrush(Channels.listOf(hillColors),
                    UiCompatUtils.packFloats(0f, 0.55f * height),
                    UiCompatUtils.packFloats(0f, height)),
                    null, 60);

                // Front wave, sampled every 20 px
                AndroidPath path2 = Launcher.newPath();

                float waveBaseY = 0.78f * height;
                path2.moveTo(0f, waveBaseY);

                // The loop samples every 20 px from 0 through lastX inclusive, then the path drops
                // to the bottom-right corner.
                int lastX = UiCompatUtils.progressionLastElement(0, (int) width, 20);
                for (int i = 0; i <= lastX; i += 20) {
                    float x = i;
                    // The angle spans 4π across the width, giving two full sine periods that
                    // wavePhase shifts sideways. The amplitude is 8 px plus 6 px per pulse unit,
                    // so pulse 1 swings the wave 14 px either side of 0.78 of the height.
                    double angle = x / width * 4f * Math.PI;
                    float sine = (float) Math.sin(angle + ((Number) wavePhase.getValue()).floatValue());

                    path2.lineTo(x, (((Number) pulse.getValue()).floatValue() * 6f + 8f) * sine + waveBaseY);
                }
                path2.lineTo(width, height);
                path2.lineTo(0f, height);
                path2.internalPath.close();

                Color2[] waveColors = new Color2[2];
                waveColors[0] = new Color2(Color2.withAlpha(0.08f, CloseableUtils.color(4283067227L)));
                waveColors[1] = new Color2(Color2.withAlpha(0.18f, CloseableUtils.color(4281551422L)));

                DrawScope.drawPath(drawScope, path2, new GradientBrush(Channels.listOf(waveColors),
                    UiCompatUtils.packFloats(0f, 0.75f * height),
                    UiCompatUtils.packFloats(0f, height)),
                    null, 60);

                // Particle positions and speeds are fractions of the canvas. Y advances by drift
                // times speedY and wraps with % 1, while x sways by up to 0.05 of the width on a
                // sine of drift; adding 1 before % 1 keeps a slightly negative x inside the
                // canvas. Example: x 0.02 with sine -1 gives (0.02 - 0.05 + 1) % 1 = 0.97, near
                // the right edge.
                for (ZenFloatingParticle zenFloatingParticle : particles) {
                    float y = (((Number) drift.getValue()).floatValue() * zenFloatingParticle.speedY + zenFloatingParticle.y)
                        % 1.0f * height;
                    float x = ((float) Math.sin(((Number) drift.getValue()).floatValue() * zenFloatingParticle.speedX * 10f
                        + zenFloatingParticle.rotation) * 0.05f + zenFloatingParticle.x + 1.0f) % 1.0f * width;

                    // Pulse 0 gives 0.7 times initialAlpha and pulse 1 gives the full
                    // initialAlpha.
                    DrawScope.drawCircle(drawScope,
                        Color2.withAlpha((((Number) pulse.getValue()).floatValue() * 0.3f + 0.7f) * zenFloatingParticle.initialAlpha,
                            CloseableUtils.color(4282014282L)), zenFloatingParticle.particleRadius,
                        UiCompatUtils.packFloats(x, y), null, 120);
                }

                // Each ripple's radius grows from 0 to toPx(160) as progress goes from 0 to 1,
                // while its alpha falls from 0.4 toward 0 and the DrawOptions width from toPx(3)
                // toward a floor of 1. Example: progress 0.5 gives radius toPx(160)*0.5, alpha 0.2
                // and width max(1, toPx(3)*0.5).
                ListIterator iterator = ripples.listIterator();
                while (iterator.hasNext()) {
                    Ripple ripple = (Ripple) iterator.next();
                    float progress = ((Number) ripple.progress.getValue()).floatValue();
                    long color = CloseableUtils.color(4290791505L);
                    float remaining = 1f - progress;

                    DrawScope.drawCircle(drawScope,
                        Color2.withAlpha(0.4f * remaining, color),
                        drawScope.toPx(160f) * progress, ripple.center, new DrawOptions(Math.max(1f, drawScope.toPx(3f) * remaining),
                        0f,
                        0, 0, null, 30), 104);
                }

                return unit;
            }
        }
    }
}
