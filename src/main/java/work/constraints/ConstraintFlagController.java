/*
 * One controller class covers five checks, chosen by kind. Each kind reads a different field of
 * the spec's constraints in isConstrained and interprets the tracker state differently in
 * isViolated.
 */
package work.constraints;

import android.os.Build;

import app.constraints.ConstraintsState;
import app.data.WorkSpec;
import app.trackers.ConstraintTracker;

public final class ConstraintFlagController extends ConstraintController {
    // Selects which of the five constraint checks this instance performs.
    public final int kind;

    public ConstraintFlagController(ConstraintTracker workConstraintsTracker,
                                    int kind) {
        super(workConstraintsTracker);
        this.kind = kind;
    }

    @Override
    public final boolean isConstrained(WorkSpec workSpec) {
        // Kinds 0 and 1 read flags b and d; any value outside 0 to 3 reads e; kinds 2 and 3
        // compare field a.
        switch (kind) {
            case 0:
                return workSpec.constraints.b;
            case 1:
                return workSpec.constraints.d;
            case 2:
                return workSpec.constraints.a == 2;
            case 3:
                // For example, a == 6 counts on API 30 and later but not on API 29.
                return workSpec.constraints.a == 3 ||
                        (
                                Build.VERSION.SDK_INT >= 30 &&
                                workSpec.constraints.a == 6
                        );
            default:
                return workSpec.constraints.e;
        }
    }

    @Override
    public final boolean isViolated(Object state) {
        switch (kind) {
            case 0:
                // Boolean kinds: violated when the state is false.
                return !((Boolean)state);
            case 1:
                return !((Boolean)state);
            case 2:
                ConstraintsState networkState = (ConstraintsState)state;
                int sdkInt = Build.VERSION.SDK_INT;
                // On API 26 and later, the network must be connected and validated; earlier, being
                // connected is enough.
                return !(
                        sdkInt >= 26 ?
                                (networkState.isConnected &&
                                        networkState.isValidated) :
                                networkState.isConnected
                );
            case 3:
                ConstraintsState networkState1 = (ConstraintsState)state;
                // Violated when disconnected or when metered.
                return !networkState1.isConnected
                        ||
                        networkState1.isMetered;
            default:
                return !((Boolean)state);
        }
    }
}
