/*
 * Runs one click action of the filter screen on the host, chosen by mode. Mode 0 and any unknown
 * mode call reset, modes 1 and 2 write a new value into the host's state, and every case returns
 * wm1.a.
 */
package unnamed;

import java.util.List;
import java.util.Set;

/*
 * Click actions of the app filter screen, dispatched to the host by mode.
 */
public final class AppFilterAction implements g40 {
    public final int mode;
    public final AppFilterHost host;

    public AppFilterAction(AppFilterHost host, int i) {
        this.mode = i;
        this.host = host;
    }

    @Override
    public final Object c() {
        int i = this.mode;
        wm1 unit = wm1.a;
        AppFilterHost appFilterHost = this.host;
        switch (i) {
            case 0:
                appFilterHost.reset();
                break;
            case 1: {
                ad1 stateFlow = appFilterHost.state;
                // In a Kotlin copy$default mask each set bit keeps the current field. 8191 sets
                // bits 0 to 12 of the 14 parameters, so only the last field changes, to null.
                stateFlow.j(null, AppFilterState.copy$default((AppFilterState) stateFlow.getValue(), null, 0, 0, 0, 0, 0, null, null, null, null, false, null, false, null, 8191));
                break;
            }
            case 2: {
                ad1 stateFlow2 = appFilterHost.state;
                Set set = ((AppFilterState) stateFlow2.getValue()).selection.packages;
                List list = xb.a;
                // Exclusions are applied only when xb.a accepts the selected packages together
                // with this fixed package name. The set passed is built by d81.N from the same set
                // and name.
                if (xb.a(set, "com.tencent.mm")) {
                    appFilterHost.applyExclusions(d81.N(set, "com.tencent.mm"));
                }
                // 15359 is 16383 minus 1024, so only bit 10 is clear and only the eleventh field
                // changes, to false. The state is read again here, after applyExclusions has run.
                stateFlow2.j(null, AppFilterState.copy$default((AppFilterState) stateFlow2.getValue(), null, 0, 0, 0, 0, 0, null, null, null, null, false, null, false, null, 15359));
                break;
            }
            default:
                appFilterHost.reset();
                break;
        }
        return unit;
    }
}
