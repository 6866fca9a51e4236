/*
 * Inflates the post-splash layout, checks that each required child view exists and bundles them
 * into a binding, then starts an ad countdown timer tied to this fragment. The timer is shared by
 * the lifecycle callbacks: U and a0 cancel it and b0 starts it again.
 */
package com.example.fontstyleapp.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import checks.ParameterChecks;

import com.sigma.delta.stylish.font.style.R;

import databinding.FragmentNativeAfterSplashBinding;

import logging.Logger;

import prefs.PrefsManager;

import timers.AdCountDownTimer;

import views.ViewFinder;

public final class FragmentNativeAfterSplash extends Fragment {
    public FragmentNativeAfterSplashBinding binding;
    /**
     * Holds null until T reaches its timer step, so every callback checks it before use.
     */
    public AdCountDownTimer countDownTimer;
    /**
     * Loaded from the "checkActivity" preference during T, before the timer is created.
     */
    public boolean checkActivity;

    @Override
    public final View T(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ParameterChecks.checkNotNull("inflater", layoutInflater);
        Logger.log("FragmentNativeAfterSplash_OnCreateView", "FragmentNativeAfterSplash_OnCreateView-->Called");
        View rootView = getLayoutInflater().inflate(R.layout.fragment_native_after_splash, viewGroup, false);
        // Tracks the ID of the view being looked up, so the exception at the end names the first
        // missing view. For example, if the frame layout lookup returns null, viewId still holds
        // R.id.frameLayout.
        int viewId = R.id.ad_app_icon;
        ImageFilterView imageFilterView = (ImageFilterView) ViewFinder.findView(rootView, R.id.ad_app_icon);
        if (imageFilterView != null) {
            viewId = R.id.adsText;
            TextView textView = (TextView) ViewFinder.findView(rootView, R.id.adsText);
            if (textView != null) {
                viewId = R.id.bottomLayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findView(rootView, R.id.bottomLayout);
                if (constraintLayout != null) {
                    viewId = R.id.frameLayout;
                    FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(rootView, R.id.frameLayout);
                    if (frameLayout != null) {
                        viewId = R.id.textCounter;
                        TextView textView2 = (TextView) ViewFinder.findView(rootView, R.id.textCounter);
                        if (textView2 != null) {
                            viewId = R.id.textDetail;
                            TextView textView3 = (TextView) ViewFinder.findView(rootView, R.id.textDetail);
                            if (textView3 != null) {
                                viewId = R.id.textTitle;
                                TextView textView4 = (TextView) ViewFinder.findView(rootView, R.id.textTitle);
                                if (textView4 != null) {
                                    // The binding is built only after all seven lookups succeed.
                                    // Casting rootView requires the layout's root element to be a
                                    // ConstraintLayout.
                                    this.binding = new FragmentNativeAfterSplashBinding((ConstraintLayout) rootView, imageFilterView, textView, constraintLayout, frameLayout, textView2, textView3, textView4);
                                    this.checkActivity = new PrefsManager(D(), 0).getBoolean("checkActivity");
                                    // The timer receives this fragment and starts at once, so the
                                    // countdown begins as soon as the view is created.
                                    this.countDownTimer = new AdCountDownTimer(this);
                                    this.countDownTimer.start();
                                    FragmentNativeAfterSplashBinding binding = this.binding;
                                    if (binding != null) {
                                        return binding.getRoot();
                                    }
                                    return null;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup above returns null. getResourceName turns the stored viewId
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public final void U() {
        // Setting mCalled tells the androidx Fragment framework that this lifecycle callback ran.
        // Without it, the framework throws SuperNotCalledException.
        this.mCalled = true;
        Logger.log("FragmentNativeAfterSplash_OnPause", "FragmentNativeAfterSplash_OnPause-->Called");
        AdCountDownTimer adCountDownTimer = this.countDownTimer;
        // The timer may still be null if this runs before T created it.
        if (adCountDownTimer != null) {
            adCountDownTimer.cancel();
        }
    }

    @Override
    public final void a0() {
        this.mCalled = true;
        Logger.log("FragmentNativeAfterSplash_OnPause", "FragmentNativeAfterSplash_OnPause-->Called");
        // Same cancel as in U, so either callback stops the countdown.
        AdCountDownTimer adCountDownTimer = this.countDownTimer;
        if (adCountDownTimer != null) {
            adCountDownTimer.cancel();
        }
    }

    @Override
    public final void b0() {
        this.mCalled = true;
        Logger.log("FragmentNativeAfterSplash_onResume", "FragmentNativeAfterSplash_onResume-->Called");
        AdCountDownTimer adCountDownTimer = this.countDownTimer;
        // Calls start again on the same timer instance, restarting the countdown after a cancel in
        // U or a0.
        if (adCountDownTimer != null) {
            adCountDownTimer.start();
        }
    }
}
