/*
 * Adapts a Function1 into a View.OnClickListener whose behavior is picked by an integer kind.
 * Kinds 0 to 3 pass the click and the CallbackDispatcher to one of four FlorisBoard static
 * methods. Kind 4 and every other kind invoke the action directly, but only when at least one
 * second has passed since the last accepted click. That time is kept in a static timestamp shared
 * by every listener using the same branch.
 */
package app.callbacks;

import android.os.SystemClock;
import android.view.View;

import app.dialogs.AppUtils;

import app.util.ClickGuard;

import kotlin.jvm.functions.Function1;

import dev.garroren.florisboard.ime.core.FlorisBoard;

public final class DebouncedClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 action;

    public DebouncedClickListener(int kind, Function1 action) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View it) {
        // Kinds 0 to 3 cast action to CallbackDispatcher, so any other Function1
        // implementation fails with ClassCastException there.
        int i = this.kind;
        Function1 oneArgCallback = this.action;
        switch (i) {
            case 0:
                FlorisBoard.forwardClick((CallbackDispatcher) oneArgCallback, it);
                return;
            case 1:
                FlorisBoard.relayClick((CallbackDispatcher) oneArgCallback, it);
                return;
            case 2:
                FlorisBoard.passClick((CallbackDispatcher) oneArgCallback, it);
                return;
            case 3:
                FlorisBoard.routeClick((CallbackDispatcher) oneArgCallback, it);
                return;
            case 4:
                // Ignore clicks that arrive within a second of the last accepted one
                if (SystemClock.elapsedRealtime() - AppUtils.lastClickTime >= 1000L) {
                    // The timestamp is static in AppUtils, so an accepted click on any kind-4
                    // listener blocks all of them, e.g. accepted at 5000 ms, ignored at 5999,
                    // accepted at 6000; elapsedRealtime is monotonic, so wall-clock changes do not
                    // affect it.
                    AppUtils.lastClickTime = SystemClock.elapsedRealtime();
                    oneArgCallback.invoke(it);
                    return;
                }
                return;
            default:
                // Same one-second guard, but with a separate clock in ClickGuard, so kind-4
                // listeners and these listeners do not block each other.
                if (SystemClock.elapsedRealtime() - ClickGuard.lastClickTime >= 1000L) {
                    ClickGuard.lastClickTime = SystemClock.elapsedRealtime();
                    oneArgCallback.invoke(it);
                    return;
                }
                return;
        }
    }
}
