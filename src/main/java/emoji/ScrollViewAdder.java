/*
 * Adds a fixed scroll view to the emoji view flipper of a keyboard view as a coroutine body.
 * Method n copies the block with the same two views and a new completion, and r builds such a copy
 * and runs its q at once, returning v_2.a. Because addView rejects a child that already has a
 * parent, running q twice with the same scroll view throws IllegalStateException.
 */
package emoji;

import U7.w_2;

import a.a_2;

import android.widget.ScrollView;

import dev.garroren.florisboard.ime.media.emoji.EmojiKeyboardView;

import o6.v_2;

import s6.d_2;

import u6.h;

import B6.c_2;

// Suspend block that adds the scroll view to the emoji view flipper.
public final class ScrollViewAdder extends h implements c_2 {
    public final EmojiKeyboardView keyboardView;
    public final ScrollView scrollView;

    public ScrollViewAdder(EmojiKeyboardView emojiKeyboardView, ScrollView scrollView, d_2 completion) {
        super(2, completion);
        keyboardView = emojiKeyboardView;
        this.scrollView = scrollView;
    }

    @Override
    public final d_2 n(Object obj, d_2 completion) {
        // The copy shares the same keyboard view and scroll view, so every copy adds the same
        // child.
        return new ScrollViewAdder(keyboardView, this.scrollView, completion);
    }

    @Override
    public final Object r(Object scope, Object completion) {
        ScrollViewAdder adder = (ScrollViewAdder) n((w_2) scope, (d_2) completion);
        v_2 unit = v_2.a;
        adder.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object obj) {
        a_2.R(obj);
        // This runs only after a_2.R has been given the incoming value.
        keyboardView.emojiViewFlipper.addView(this.scrollView);
        return v_2.a;
    }
}
