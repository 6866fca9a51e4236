/*
 * Supplies two no-argument actions for the exit screen, chosen by caseId. Id 0 builds the screen's
 * DialogBinding by inflating its layout and looking up each required child, throwing if any is
 * absent. The default id checks the native ad container and hides the ad area when nothing was
 * placed in it or the app is purchased. That branch reads the binding through
 * fragmentExit.getBinding(), so it relies on a binding already existing.
 */
package app.ui.listeners;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.fontstyleapp.AppController;
import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.ui.FragmentExit;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.binding.DialogBinding;
import ui.binding.ShimmerLoadingBinding;

public final class ExitDialogBinder implements Function0<Object> {
    public final int caseId;
    public final FragmentExit exitFragment;

    public ExitDialogBinder(final FragmentExit exitFragment, final int caseId) {
        this.caseId = caseId;
        this.exitFragment = exitFragment;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0: {
                androidx.fragment.app.Fragment fragment = this.exitFragment;
                // Inflated with no parent and attachToRoot false, so the view is returned
                // unattached and its root layout parameters are not resolved against a container.
                View view = fragment.getLayoutInflater().inflate(2131624052, null, false);
                // Look up every required child; the id of the first missing one is reported
                int missingId = 2131427507;
                // Before each lookup missingId is set to the id about to be searched, so when a
                // lookup returns null the nesting ends with missingId naming exactly that child;
                // for example, if every view up to the second button is found but that lookup
                // returns null, missingId holds the second button's id when control reaches the
                // throw.
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131427507) != null) {
                    missingId = 2131427520;
                    ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131427520);
                    if (icon != null) {
                        missingId = 2131427527;
                        AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131427527);
                        if (firstButton != null) {
                            missingId = 2131427551;
                            // Some children are only tested for presence and are not passed to
                            // DialogBinding; they still have to exist for the binding to be built.
                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131427551) != null) {
                                missingId = 2131427683;
                                if ((ShapeableImageView) ViewBindings.findChildViewById(view, 2131427683) != null) {
                                    missingId = 2131427941;
                                    AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131427941);
                                    if (secondButton != null) {
                                        missingId = 2131428051;
                                        FrameLayout nativeContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131428051);
                                        if (nativeContainer != null) {
                                            missingId = 2131428052;
                                            View shimmerView = ViewBindings.findChildViewById(view, 2131428052);
                                            if (shimmerView != null) {
                                                // The shimmer child is bound into its own
                                                // ShimmerLoadingBinding as soon as it is found,
                                                // before the remaining lookups.
                                                ShimmerLoadingBinding shimmer = ShimmerLoadingBinding.bind(shimmerView);
                                                missingId = 2131428323;
                                                if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131428323) != null) {
                                                    missingId = 2131428325;
                                                    if ((ShapeableImageView) ViewBindings.findChildViewById(view, 2131428325) != null) {
                                                        missingId = 2131428326;
                                                        View firstRow = ViewBindings.findChildViewById(view, 2131428326);
                                                        if (firstRow != null) {
                                                            missingId = 2131428352;
                                                            if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131428352) != null) {
                                                                missingId = 2131428353;
                                                                if ((ShapeableImageView) ViewBindings.findChildViewById(view, 2131428353) != null) {
                                                                    missingId = 2131428355;
                                                                    View secondRow = ViewBindings.findChildViewById(view, 2131428355);
                                                                    if (secondRow != null) {
                                                                        missingId = 2131428368;
                                                                        if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131428368) != null) {
                                                                            missingId = 2131428369;
                                                                            if ((ShapeableImageView) ViewBindings.findChildViewById(view, 2131428369) != null) {
                                                                                missingId = 2131428370;
                                                                                View thirdRow = ViewBindings.findChildViewById(view, 2131428370);
                                                                                if (thirdRow != null) {
                                                                                    missingId = 2131428421;
                                                                                    View bottomRow = ViewBindings.findChildViewById(view, 2131428421);
                                                                                    if (bottomRow != null) {
                                                                                        missingId = 2131428424;
                                                                                        if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131428424) != null) {
                                                                                            // Reached only when all nineteen lookups succeed;
                                                                                            // the inflated root must be a ConstraintLayout or
                                                                                            // the cast throws ClassCastException.
                                                                                            return new DialogBinding((ConstraintLayout) view,
                                                                                                    icon, firstButton, secondButton, nativeContainer, shimmer,
                                                                                                    firstRow, secondRow, thirdRow, bottomRow);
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
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the id into its package:type/entry name for the message,
                // and itself throws Resources.NotFoundException if the id is unknown.
                String resourceName = view.getResources().getResourceName(missingId);
                // A missing view fails at once with NullPointerException rather than returning a
                // partial binding.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                FragmentExit fragmentExit = this.exitFragment;
                AnalyticsKt.logEvent("exit_dialog_native_ad_validate", "exit_dialog_native_ad_validate");
                // getBinding() must return a binding here; contentFrame is the container checked
                // for native ad content.
                final DialogBinding dialogBinding = fragmentExit.getBinding();
                FrameLayout nativeContainer = dialogBinding.contentFrame;
                // An empty container means no ad view was added; purchased users take this path
                // even when an ad view is present. The footer is removed from layout with GONE,
                // while the container uses INVISIBLE and so keeps its space.
                if (nativeContainer.getChildCount() == 0 || AppController.isPurchased) {
                    dialogBinding.footer.rootView.setVisibility(View.GONE);
                    nativeContainer.setVisibility(View.INVISIBLE);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
