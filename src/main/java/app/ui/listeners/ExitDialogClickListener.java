/*
 * Click handler for the exit screen's buttons, chosen by caseId: id 1 resets session and ad state
 * and closes the app's task, while every other id navigates up from the exit screen.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.ui.FragmentExit;
import com.example.fontstyleapp.advert.PurchasePrefs;
import app.ads.AdManager;
import flags.AppFlags;
import appopen.AppOpenState;
import androidx.navigation.fragment.NavHostFragment;
public final class ExitDialogClickListener implements View.OnClickListener {
    public final int caseId;
    public final FragmentExit exitFragment;

    public ExitDialogClickListener(final FragmentExit exitFragment, final int caseId) {
        this.caseId = caseId;
        this.exitFragment = exitFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0: {
                FragmentExit fragmentExit = this.exitFragment;
                NavHostFragment.findNavController(fragmentExit).navigateUp();
                return;
            }
            case 1: {
                FragmentExit fragmentExit = this.exitFragment;
                AppFlags.sessionActive = false;
                androidx.fragment.app.FragmentActivity activity = fragmentExit.getActivity();
                // All resets and the finish happen only while the fragment has an activity; with
                // none, the click does nothing beyond clearing sessionActive.
                if (activity != null) {
                    PurchasePrefs purchasePrefs2 = new PurchasePrefs(activity);
                    purchasePrefs2.putBoolean("alreadyCheck", false);
                    // Both ad-loaded flags are cleared and retryDelayMs is set to 60000, one
                    // minute in milliseconds.
                    AdManager.interstitialLoaded = false;
                    AdManager.rewardedLoaded = false;
                    AdManager.retryDelayMs = 60000;
                    AnalyticsKt.logEvent("ExitDialog_btnExit", "ExitDialog_btnExit-->Called");
                    // The app-open ad is switched back on if a dialog switched it off.
                    if (AppOpenState.pausedByDialog) {
                        AppOpenState.isSuppressed = false;
                    }
                    Activity execute = fragmentExit.getActivity();
                    if (execute != null) {
                        // finishAffinity closes this activity together with those below it in the
                        // task sharing its affinity.
                        execute.finishAffinity();
                    }
                }
                return;
            }
            case 2: {
                FragmentExit fragmentExit = this.exitFragment;
                NavHostFragment.findNavController(fragmentExit).navigateUp();
                return;
            }
            case 3: {
                FragmentExit fragmentExit = this.exitFragment;
                NavHostFragment.findNavController(fragmentExit).navigateUp();
                return;
            }
            case 4: {
                FragmentExit fragmentExit = this.exitFragment;
                NavHostFragment.findNavController(fragmentExit).navigateUp();
                return;
            }
            default: {
                FragmentExit fragmentExit = this.exitFragment;
                NavHostFragment.findNavController(fragmentExit).navigateUp();
                return;
            }
        }
    }
}
