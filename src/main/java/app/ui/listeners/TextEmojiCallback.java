/*
 * A Function1 that serves as the ad dialog's completion callback. invoke pops the fragment's
 * navigation back stack whatever argument it receives, then returns Unit as a Unit-returning
 * Kotlin lambda must.
 */
package app.ui.listeners;

import androidx.navigation.fragment.NavHostFragment;

import com.example.fontstyleapp.ui.FragmentTextEmoji;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Ad-dialog callback of {@link FragmentTextEmoji}: once the interstitial step is over (shown or
 * not, the Boolean argument), kind 1 leaves the screen.
 */
public final class TextEmojiCallback implements Function1 {
    public final FragmentTextEmoji fragment;
    public final int kind;

    public TextEmojiCallback(FragmentTextEmoji fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object shown) {
        NavHostFragment.findNavController(fragment).popBackStack();
        return Unit.INSTANCE;
    }
}
