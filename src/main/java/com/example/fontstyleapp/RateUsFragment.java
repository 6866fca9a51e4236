/*
 * Builds the rate-us screen view and records two analytics events. T logs an event, inflates
 * fragment_rate_us through E(), then looks up thirteen required child views in a fixed order. When
 * all exist, it stores them in a RateUsBinding, attaches RateUsClickListener index 0 to yes, index
 * 1 to no and a RateUsRatingListener to the rating bar, then returns the root. A missing view
 * instead ends in a NullPointerException naming it, and c0 empties the given bundle and logs a
 * second event.
 */
package com.example.fontstyleapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import c9.EventLogger;

import com.sigma.delta.stylish.font.style.R;

import gc.ViewFinder;

import h5.RateUsClickListener;
import h5.RateUsRatingListener;

import nb.Intrinsics;

import q3.RateUsBinding;

public final class RateUsFragment extends Fragment {

    /**
     * Set only once every lookup in T succeeds; it stays null if T throws.
     */
    public RateUsBinding binding;
    public static final int NO_RESULT=0;

    @Override
    public final View T(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.t("inflater", inflater);
        // Logged before inflation, so the event is recorded even when a required view is missing
        // and T throws.
        EventLogger.logEvent("exitScreenOnCreate", "ExitScreenOnCreate-->Triggered");
        // With attachToRoot false, the view comes back detached and the container only supplies
        // layout parameters.
        View view = E().inflate(R.layout.fragment_rate_us, container, false);
        // Every child view is required; the id of the first missing one is reported below.
        int id = R.id.bottom_bar;
        // Each lookup sits inside the previous one's null check, with id set just before it, so
        // after the first null result control drops straight to the throw with id still naming
        // that view. Example: if rating is absent, id was set to R.id.rating, no later view is
        // searched, and the message ends in the resource name of rating.
        ImageFilterView bottomBar = (ImageFilterView) ViewFinder.findChildViewById(view, R.id.bottom_bar);
        if (bottomBar != null) {
            id = R.id.dialog_block;
            ConstraintLayout dialogBlock = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.dialog_block);
            if (dialogBlock != null) {
                id = R.id.dialog_rating_title;
                TextView dialogRatingTitle = (TextView) ViewFinder.findChildViewById(view, R.id.dialog_rating_title);
                if (dialogRatingTitle != null) {
                    id = R.id.exit_dialog;
                    ConstraintLayout exitDialog = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.exit_dialog);
                    if (exitDialog != null) {
                        id = R.id.exit_txt;
                        TextView exitTxt = (TextView) ViewFinder.findChildViewById(view, R.id.exit_txt);
                        if (exitTxt != null) {
                            id = R.id.main_txt;
                            TextView mainTxt = (TextView) ViewFinder.findChildViewById(view, R.id.main_txt);
                            if (mainTxt != null) {
                                id = R.id.nativeAdRateUs;
                                FrameLayout nativeAdRateUs = (FrameLayout) ViewFinder.findChildViewById(view, R.id.nativeAdRateUs);
                                if (nativeAdRateUs != null) {
                                    id = R.id.no;
                                    TextView noText = (TextView) ViewFinder.findChildViewById(view, R.id.no);
                                    if (noText != null) {
                                        id = R.id.rate_us_text;
                                        TextView rateUsText = (TextView) ViewFinder.findChildViewById(view, R.id.rate_us_text);
                                        if (rateUsText != null) {
                                            id = R.id.rating;
                                            RatingBar rating = (RatingBar) ViewFinder.findChildViewById(view, R.id.rating);
                                            if (rating != null) {
                                                id = R.id.top_bar;
                                                ImageFilterView topBar = (ImageFilterView) ViewFinder.findChildViewById(view, R.id.top_bar);
                                                if (topBar != null) {
                                                    id = R.id.top_icon;
                                                    ImageFilterView topIcon = (ImageFilterView) ViewFinder.findChildViewById(view, R.id.top_icon);
                                                    if (topIcon != null) {
                                                        id = R.id.yes;
                                                        TextView yesText = (TextView) ViewFinder.findChildViewById(view, R.id.yes);
                                                        if (yesText != null) {
                                                            // The inflated root is cast to ConstraintLayout, so
                                                            // the layout's root element must be one or this
                                                            // throws ClassCastException.
                                                            RateUsBinding binding = new RateUsBinding((ConstraintLayout) view,
                                                                    bottomBar, dialogBlock, dialogRatingTitle, exitDialog, exitTxt,
                                                                    mainTxt, nativeAdRateUs, noText, rateUsText, rating, topBar,
                                                                    topIcon, yesText);
                                                            this.binding = binding;

                                                            // this.binding was just assigned a non-null object,
                                                            // so each of these checks passes. Re-reading the
                                                            // field before each listener puts every listener on
                                                            // the stored binding's views.
                                                            TextView yesButton = null;
                                                            if(binding != null) yesButton = (TextView) binding.yes;
                                                            if (yesButton != null) {
                                                                // Both buttons share RateUsClickListener and differ
                                                                // only by the index passed in, 0 here and 1 for no.
                                                                yesButton.setOnClickListener(new RateUsClickListener(this, 0));
                                                            }
                                                            binding = this.binding;
                                                            View noButton = null;
                                                            if(binding != null) noButton = (TextView) binding.no;
                                                            if (noButton != null) {
                                                                noButton.setOnClickListener(new RateUsClickListener(this, 1));
                                                            }
                                                            binding = this.binding;
                                                            RatingBar ratingBar= null;
                                                            if(binding != null) ratingBar = (RatingBar) binding.rating;
                                                            if (ratingBar != null) {
                                                                // The rating listener receives the fragment itself,
                                                                // with no index.
                                                                ratingBar.setOnRatingBarChangeListener(new RateUsRatingListener(this));
                                                            }
                                                            binding = this.binding;
                                                            // Returns the root held by the binding, the same
                                                            // view inflated above.
                                                            return binding != null ? (ConstraintLayout) binding.root : null;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form of the id, and it is resolved
        // only on this failure path.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void c0(Bundle outState) {
        // Clearing removes everything the bundle holds when this runs, so entries put there
        // earlier are not kept, and the event is logged afterwards.
        outState.clear();
        EventLogger.logEvent("exitScreenOnSavedInstance", "ExitScreenOnSavedInstanceState-->Triggered");
    }
}
