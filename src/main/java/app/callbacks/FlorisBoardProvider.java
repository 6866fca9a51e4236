/*
 * Lazily creates one FlorisBoard and keeps it in the static InputValidators.activeFlorisBoard.
 * getInstance builds it on first use, while getInstanceOrNull returns null until then. Both
 * methods lock on this provider object.
 */
package app.callbacks;

import dev.garroren.florisboard.ime.core.FlorisBoard;

public final class FlorisBoardProvider {
    public final synchronized FlorisBoard getInstance() {
        if (InputValidators.activeFlorisBoard == null) {
            InputValidators.activeFlorisBoard = new FlorisBoard();
        }
        FlorisBoard florisBoard = InputValidators.activeFlorisBoard;
        return florisBoard;
    }

    public final synchronized FlorisBoard getInstanceOrNull() {
        return InputValidators.activeFlorisBoard;
    }
}
