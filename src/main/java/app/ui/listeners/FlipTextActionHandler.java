/*
 * Two-argument callback for FlipTextFragment, selected by caseId. Id 0 handles a click on a
 * flip-text style: it refuses empty input with a toast, otherwise packs the style, title and
 * current input into a Bundle and navigates to editFlipTextFragment. Any other id handles a native
 * ad failure: it logs the two strings it receives, sets AdManager.adCooldownUntil 15 seconds
 * ahead, and hides the empty ad area and the loading shimmer.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentActivity;

import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.example.fontstyleapp.R;
import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.model.FlipTextModel;
import com.example.fontstyleapp.ui.FlipTextFragment;

import app.ads.AdManager;
import bindings.FlipTextBinding;
import app.dialogs.AppUtils;
import ui.binding.ShimmerLoadingBinding;

public final class FlipTextActionHandler implements Function2 {
    public final int caseId;
    public final FlipTextFragment fragment;

    public FlipTextActionHandler(final FlipTextFragment fragment, final int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        FlipTextFragment flipTextFragment = this.fragment;

        switch (caseId) {
            case 0: {
                // p1 must be a FlipTextModel in this branch.
                FlipTextModel flipTextModel = (FlipTextModel) p1;
                Log.d("newFlipLogic", "onItemClick: " + flipTextModel.getFlipText());
                Log.d("newFlipLogic", "onItemClick: " + flipTextModel.getTitle());
                EditText editText;
                FlipTextBinding binding = flipTextFragment.binding;
                if (binding != null && (editText = (EditText) binding.editText) != null) {
                    Editable text = editText.getText();
                    // Only a truly empty field is rejected; whitespace passes. If binding or its
                    // editText is null the check is skipped and navigation still happens.
                    if (text != null && text.length() == 0) {
                        FragmentActivity requireActivity = flipTextFragment.requireActivity();
                        String string = flipTextFragment.getString(R.string.empty_edittext);
                        AppUtils.showToast(requireActivity, string);
                        return unit;
                    }
                }

                Bundle bundle = new Bundle();
                bundle.putString("textStyle", flipTextModel.getFlipText());
                bundle.putString("title", flipTextModel.getTitle());
                FlipTextBinding binding1 = flipTextFragment.binding;
                // With a null binding or editText the conditional yields null and String.valueOf
                // gives the text "null"; otherwise the Editable is converted to its current text.
                bundle.putString("editTextString", String.valueOf((binding1 == null || (editText = (EditText) binding1.editText) == null) ? null : editText.getText()));
                // nameList tells the destination the request came from the flip-text screen.
                bundle.putString("nameList", "fromFlipText");
                NavHostFragment.findNavController(flipTextFragment).navigate(R.id.editFlipTextFragment, bundle);
                return unit;
            }
            default: {
                String errorCode = (String) p1;
                String respondTime = (String) p2;
                // p1 and p2 are cast to String; each is logged with the same value as event name
                // and parameter.
                AnalyticsKt.logEvent(errorCode, errorCode);
                AnalyticsKt.logEvent(respondTime, respondTime);
                AnalyticsKt.logEvent("flip_text_native_ad_failed", "flip_text_native_ad_failed");
                // Hold off further native ad requests for 15 seconds
                AdManager.adCooldownUntil = System.currentTimeMillis() + 15000;

                ViewGroup adContainerNative;
                FlipTextBinding binding2 = flipTextFragment.binding;
                // The ad container is hidden only when it has no children, so an ad view added
                // earlier stays visible; the shimmer is hidden whenever its binding exists.
                if (binding2 != null && (adContainerNative = (FrameLayout) binding2.adContainer) != null
                        && adContainerNative.getChildCount() == 0) {
                    FlipTextBinding binding3 = flipTextFragment.binding;
                    if (binding3 != null) {
                        View adContainerNative1 = (FrameLayout) binding3.adContainer;
                        if (adContainerNative1 != null) {
                            adContainerNative1.setVisibility(View.GONE);
                        }
                    }
                }
                FlipTextBinding binding4 = flipTextFragment.binding;
                if (binding4 != null) {
                    ShimmerLoadingBinding shimmerLoadingBinding = (ShimmerLoadingBinding) binding4.shimmerBinding;
                    if (shimmerLoadingBinding != null) {
                        View shimmer = shimmerLoadingBinding.rootView;
                        if (shimmer != null) {
                            shimmer.setVisibility(View.GONE);
                        }
                    }
                }
                return unit;
            }
        }
    }
}
