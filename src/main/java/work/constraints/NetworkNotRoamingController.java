/*
 * Governs specs whose constraints field a equals 4; the constraint is met only while the network
 * is connected and not roaming.
 */
package work.constraints;

import androidx.work.o_2;

import app.constraints.ConstraintsState;
import app.data.WorkSpec;
import app.trackers.ConstraintTracker;

public final class NetworkNotRoamingController extends ConstraintController {
    public NetworkNotRoamingController(ConstraintTracker workConstraintsTracker) {
        super(workConstraintsTracker);
    }

    @Override
    public final boolean isConstrained(WorkSpec workSpec) {
        return workSpec.constraints.a == 4;
    }

    @Override
    public final boolean isViolated(Object state) {
        ConstraintsState networkState = (ConstraintsState)state;
        return !(networkState.isConnected &&
                networkState.isNotRoaming);
    }

    static {
        // The returned value is discarded; only the call itself happens, at class load.
        o_2.f("NetworkNotRoamingCtrlr");
    }
}
