/*
 * Governs specs whose constraints field a equals 5, and treats the constraint as met only on a
 * connected, metered network.
 */
package work.constraints;

import android.os.Build;

import androidx.work.o_2;

import app.constraints.ConstraintsState;
import app.data.WorkSpec;
import app.trackers.ConstraintTracker;

public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG = o_2.f("NetworkMeteredCtrlr");

    public NetworkMeteredController(ConstraintTracker workConstraintsTracker) {
        super(workConstraintsTracker);
    }

    @Override
    public final boolean isConstrained(WorkSpec workSpec) {
        return workSpec.constraints.a == 5;
    }

    @Override
    public final boolean isViolated(Object state) {
        ConstraintsState networkState = (ConstraintsState)state;
        // Before API 26 only connectivity is checked, and the message is passed to o_2 on every
        // such call.
        if (Build.VERSION.SDK_INT < 26) {
            o_2.d().b(
                    TAG,
                    "Metered network constraint is not supported before API 26, only checking for connected state.",
                    new Throwable[0]
            );
            return !networkState.isConnected;
        }
        // API 26 and later: violated unless the network is both connected and metered.
        return !(networkState.isConnected &&
                networkState.isMetered);
    }
}
