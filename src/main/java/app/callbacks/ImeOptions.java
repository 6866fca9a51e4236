package app.callbacks;

import dev.garroren.florisboard.ime.core.ImeOptions$Action;

/**
 * Unpacks an editor-options int: the low byte picks an action, where 1 and every value above 7
 * both give NONE, and four single-bit masks become independent boolean flags.
 */
public final class ImeOptions {
    public final ImeOptions$Action action;
    public final boolean noEnterAction;
    public final boolean noExtractUi;
    public final boolean noFullscreen;
    public final boolean navigateNext;

    public ImeOptions(int flags) {
        ImeOptions$Action action;
        // Masking with 255 ignores the flag bits, so 1073741830, which is 1073741824 plus 6, still
        // gives DONE.
        switch(flags & 255) {
            case 0:
                action = ImeOptions$Action.UNSPECIFIED;
                break;
            case 1:
            default:
                action = ImeOptions$Action.NONE;
                break;
            case 2:
                action = ImeOptions$Action.GO;
                break;
            case 3:
                action = ImeOptions$Action.SEARCH;
                break;
            case 4:
                action = ImeOptions$Action.SEND;
                break;
            case 5:
                action = ImeOptions$Action.NEXT;
                break;
            case 6:
                action = ImeOptions$Action.DONE;
                break;
            case 7:
                action = ImeOptions$Action.PREVIOUS;
        }

        this.action = action;
        // Each test uses > 0, which holds for a set bit because none of these masks is the sign
        // bit.
        this.noEnterAction = (1073741824 & flags) > 0;
        this.noExtractUi = (268435456 & flags) > 0;
        this.noFullscreen = (33554432 & flags) > 0;
        this.navigateNext = (134217728 & flags) > 0;
    }
}
