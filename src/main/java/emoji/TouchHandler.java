/*
 * Adapts one View.OnTouchListener to three behaviors chosen by the kind code. Kind 0 consumes
 * touches while the emoji keyboard reports scrolling as blocked, and kind 1 hands the event to
 * ThemeAttrView.handleTouch. Any other kind records finger releases on a TapTracker and never
 * consumes the event.
 */
package emoji;

import C6.r_2;

import android.view.MotionEvent;
import android.view.View;

import dev.garroren.florisboard.ime.media.emoji.EmojiKeyboardView;
import dev.garroren.florisboard.settings.components.ThemeAttrView;

import touch.TapTracker;

public final class TouchHandler implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    public TouchHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                // Returning true consumes the event, so the view's own scrolling sees no touches
                // while isScrollBlocked is true.
                return onEmojiKeyboardTouch(view, motionEvent);
            case 1:
                return onThemeAttrTouch(view, motionEvent);
            default:
                onTapTouch(view, motionEvent);
                // Always false, so tap tracking never stops the view's normal touch handling.
                return false;
        }
    }

    private final boolean onEmojiKeyboardTouch(View view, MotionEvent motionEvent) {
        return ((EmojiKeyboardView) this.target).isScrollBlocked();
    }

    private final boolean onThemeAttrTouch(View view, MotionEvent motionEvent) {
        return ThemeAttrView.handleTouch((r_2) this.target, view, motionEvent);
    }

    private final void onTapTouch(View view, MotionEvent motionEvent) {
        TapTracker tracker = (TapTracker) this.target;
        // Action 1 is ACTION_UP, so only finger releases are counted.
        if (motionEvent.getAction() == 1) {
            long elapsed = System.currentTimeMillis() - tracker.lastTapTime;
            // Clear the flag unless the previous release was at most 300 ms ago
            if (!(elapsed >= 0 && elapsed <= 300)) {
                tracker.doubleTap = false;
            }
            // onTap sees doubleTap true only when the previous release was 0 to 300 ms ago:
            // releases at 1000 and 1200 give 200 and keep it true, a later one at 1600 gives 400
            // and clears it.
            tracker.onTap();
            // Set after every release so that the next release within 300 ms counts as the second
            // tap.
            tracker.doubleTap = true;
            tracker.lastTapTime = System.currentTimeMillis();
        }
    }
}
