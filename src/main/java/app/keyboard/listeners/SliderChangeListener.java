/*
 * Turns slider value changes into stored progress values on CustomizeKeyboardFragment. The value
 * is cut to an int and multiplied by the fragment's sliderStep. Mode 0 treats it as transparency
 * and also writes it to the keyboard's temporary transparency preference. Any other mode only
 * stores it in the fragment's sliderProgress, which SliderTouchListener's stop handler applies
 * later.
 */
package app.keyboard.listeners;

import android.util.Log;

import com.example.stylishkeyboard.ui.fragments.CustomizeKeyboardFragment;
import com.google.android.material.slider.Slider;

import dev.garroren.florisboard.ime.core.PrefHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SliderChangeListener implements Slider.OnChangeListener {
    public final int mode;
    public final CustomizeKeyboardFragment fragment;

    public SliderChangeListener(CustomizeKeyboardFragment customizeKeyboardFragment, int i) {
        this.mode = i;
        this.fragment = customizeKeyboardFragment;
    }

    /**
     * obj must be a Slider, or the cast throws. The checks on slider and fragment throw a
     * NullPointerException for null values.
     */
    public final void onSliderChange(Object obj, float f) {
        int i = this.mode;
        Slider slider = (Slider) obj;
        switch (i) {
            case 0:
                CustomizeKeyboardFragment customizeKeyboardFragment = this.fragment;
                Intrinsics.checkNotNullParameter(customizeKeyboardFragment, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<unused var>");
                // The cast drops the fraction before scaling: with f = 3.7 and sliderStep = 10,
                // the stored value is 3 * 10 = 30.
                customizeKeyboardFragment.transparencyProgress = ((int) f) * customizeKeyboardFragment.sliderStep;
                Log.d("changeTranspar", "newTransparencyProgress: " + customizeKeyboardFragment.transparencyProgress);
                PrefHelper prefHelper = customizeKeyboardFragment.prefHelper;
                PrefHelper.Keyboard keyboard = prefHelper != null ? prefHelper.getKeyboard() : null;
                if (keyboard != null) {
                    // Only the temporary preference is written; it is skipped when prefHelper is
                    // null, while the fragment field is already set.
                    keyboard.setTransparencyPrefTemp(customizeKeyboardFragment.transparencyProgress);
                }
                break;
            default:
                CustomizeKeyboardFragment customizeKeyboardFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(customizeKeyboardFragment2, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<unused var>");
                // Nothing is saved or redrawn here; the value waits for applySliderProgress.
                customizeKeyboardFragment2.sliderProgress = ((int) f) * customizeKeyboardFragment2.sliderStep;
                break;
        }
    }

    /** The slider's change callback: hands the new value to onSliderChange. */
    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        onSliderChange(slider, value);
    }
}
