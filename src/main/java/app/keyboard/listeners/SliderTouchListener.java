/*
 * Defers slider changes until a drag ends instead of acting on each value change. Touch start does
 * nothing but a null check, plus a log for any mode other than 0. Touch stop calls
 * applyTransparency for mode 1. For any other mode it applies the slider progress and then
 * refreshes the preview. Start splits modes on 0 and stop on 1, so a mode 1 listener also logs
 * when a touch starts.
 */
package app.keyboard.listeners;

import android.util.Log;

import com.example.stylishkeyboard.ui.fragments.CustomizeKeyboardFragment;
import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Touch start and stop handler; the modes follow CustomizeKeyboardFragment's touch ids: 1 for
 * transparency, anything else for slider progress.
 */
public final class SliderTouchListener implements Slider.OnSliderTouchListener {
    public final int mode;
    public final CustomizeKeyboardFragment fragment;

    public SliderTouchListener(CustomizeKeyboardFragment customizeKeyboardFragment, int i) {
        this.mode = i;
        this.fragment = customizeKeyboardFragment;
    }

    /**
     * obj must be a Slider, or the cast throws ClassCastException.
     */
    public final void onSliderTouchStart(Object obj) {
        int i = this.mode;
        Slider slider = (Slider) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(slider, "slider");
                break;
            default:
                Intrinsics.checkNotNullParameter(slider, "slider");
                Log.d("checkFunctions", "onStartTrackingTouch: ");
                break;
        }
    }

    /**
     * Acts once per drag, when the finger lifts, so the fragment applies a change once instead of
     * on every step.
     */
    public final void onSliderTouchStop(Object obj) {
        int i = this.mode;
        Slider slider = (Slider) obj;
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(slider, "slider");
                this.fragment.applyTransparency();
                break;
            default:
                Intrinsics.checkNotNullParameter(slider, "slider");
                Log.d("checkFunctions", "onStopTrackingTouch: ");
                CustomizeKeyboardFragment customizeKeyboardFragment = this.fragment;
                // The progress is applied before updatePreview, so the redrawn preview shows the
                // new value.
                customizeKeyboardFragment.applySliderProgress();
                customizeKeyboardFragment.updatePreview();
                break;
        }
    }

    /**
     * Delegates to onSliderTouchStart, which holds the mode handling.
     */
    @Override
    public void onStartTrackingTouch(Slider slider) {
        onSliderTouchStart(slider);
    }

    @Override
    public void onStopTrackingTouch(Slider slider) {
        onSliderTouchStop(slider);
    }
}
