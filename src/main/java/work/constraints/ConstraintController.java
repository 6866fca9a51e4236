/*
 * Base for work-constraint checks: a subclass decides which work specs it governs and whether a
 * tracked state breaks the constraint. track collects the ids of matching specs. While any match,
 * it registers itself with the shared tracker, starting the tracker on the first registration, and
 * then reports to the listener. notifyListener releases eligible ids when the state is present and
 * satisfied; otherwise it reports every matched id as constrained.
 */
package work.constraints;

import androidx.work.o_2;

import app.constraints.ConstraintsListener;
import app.constraints.WorkConstraintsTracker;
import app.data.WorkSpec;
import app.trackers.ConstraintTracker;

import java.util.ArrayList;

public abstract class ConstraintController {
    public final ConstraintTracker tracker;
    /**
     * Ids of the specs from the latest track call that the subclass governs; rebuilt on each call.
     */
    public final ArrayList matchedIds = new ArrayList();
    public ConstraintListener listener;
    /**
     * Last state read from the tracker; null until a registration copies it.
     */
    public Object state;

    public ConstraintController(ConstraintTracker workConstraintsTracker) {
        this.tracker = workConstraintsTracker;
    }

    public final void track(Iterable iterable) {
        this.matchedIds.clear();
        for (WorkSpec workSpec: (Iterable<WorkSpec>)iterable) {
            if (this.isConstrained(workSpec)) {
                this.matchedIds.add(workSpec.id);
            }
        }
        if (this.matchedIds.isEmpty()) {
            // With no matches, the controller unregisters from the tracker.
            this.tracker.removeListener(this);
        }
        else {
            ConstraintTracker workConstraintsTracker = this.tracker;
            Object object = workConstraintsTracker.lock;
            synchronized (object) {
                // Runs only when add reports a change, so a controller that is already registered
                // keeps its cached state here.
                if (workConstraintsTracker.listeners.add(this)) {
                    // The first listener triggers reading the initial state and starting tracking;
                    // later listeners reuse currentState.
                    if (workConstraintsTracker.listeners.size() == 1) {
                        workConstraintsTracker.currentState = workConstraintsTracker.getInitialState();
                        String tag = ConstraintTracker.TAG;
                        o_2.d().b(tag, String.format("%s: initial state = %s", workConstraintsTracker.getClass().getSimpleName(), workConstraintsTracker.currentState));
                        workConstraintsTracker.startTracking();
                    }
                    Object state = workConstraintsTracker.currentState;
                    this.state = state;
                    this.notifyListener(this.listener, state);
                }
            }
        }
        // Runs on every call, even with no matches, in which case notifyListener returns at once.
        this.notifyListener(this.listener, this.state);
    }

    public final void notifyListener(ConstraintListener constraintListener, Object obj) {
        if (this.matchedIds.isEmpty() || constraintListener == null) {
            return;
        }
        // A null state counts as unmet and falls through to the constrained report.
        if (obj != null && !this.isViolated(obj)) {
            ArrayList workIds = this.matchedIds;
            WorkConstraintsTracker workConstraintsTracker = (WorkConstraintsTracker)constraintListener;
            synchronized (workConstraintsTracker.lock) {
                ArrayList arrayList = new ArrayList();
                for (Object next : workIds) {
                    // Only ids the tracker deems eligible are released.
                    if (workConstraintsTracker.isEligible((String)next)) {
                        o_2.d().b(WorkConstraintsTracker.TAG, "Constraints met for " + next);
                        arrayList.add(next);
                    }
                }
                ConstraintsListener listener = workConstraintsTracker.listener;
                if (listener != null) {
                    listener.onWorkReleased(arrayList);
                }
                return;
            }
        }
        ArrayList workIds = this.matchedIds;
        WorkConstraintsTracker workConstraintsTracker = (WorkConstraintsTracker)constraintListener;
        synchronized (workConstraintsTracker.lock) {
            ConstraintsListener listener = workConstraintsTracker.listener;
            if (listener != null) {
                listener.onWorkConstrained(workIds);
            }
        }
    }

    public abstract boolean isConstrained(WorkSpec workSpec);

    public abstract boolean isViolated(Object obj);
}
