/*
 * One click listener whose behaviour is picked by type, with target and owner cast to different
 * classes in each branch. Type 0 moves the intro pager forward and, on its last page, records the
 * intro as seen and leaves the intro screen. Type 1 closes the main screen's start drawer. Any
 * other type runs the owner's listener and then dismisses the snackbar. The constructor arguments
 * must therefore match the type, or the casts throw ClassCastException.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import app.adapters.ContextItemsAdapter;

import com.example.fontstyleapp.R;
import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.advert.PurchasePrefs;
import com.example.fontstyleapp.customviews.SwipeLockViewPager;
import com.google.android.material.snackbar.Snackbar;
import com.example.fontstyleapp.ui.IntroFragment;
import com.example.fontstyleapp.ui.MainFragment;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.PagerAdapter;

import databinding.FragmentMainBinding;
import holders.AdContainerHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickHandler implements View.OnClickListener {

    /**
     * 0 is the intro pager, 1 is the main drawer, and any other value is the snackbar action.
     */
    public final int type;
    public final Object owner;
    public final Object target;

    /**
     * Arguments come target first, then owner, which is not the order the fields are declared in.
     */
    public ClickHandler(int type, Object target, Object owner) {
        this.type = type;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch(type) {
            case 0:
                final AdContainerHolder this_run = (AdContainerHolder) target;

                final IntroFragment this$0 = (IntroFragment) owner;

                // Throws at once if either captured object is null.
                Intrinsics.checkNotNullParameter(this_run, "$this_run");
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                SwipeLockViewPager swipeLockViewPager = (SwipeLockViewPager) this_run.pager;

                PagerAdapter pagerAdapter = swipeLockViewPager.getAdapter();
                // With no adapter, size stays 0, so the last-page test compares against -1 and
                // never matches.
                int size = 0;
                if (pagerAdapter != null) {
                    size = ((ContextItemsAdapter)pagerAdapter).items.size();
                }

               // Only on the last page, e.g. item 2 of 3, is the intro flag saved and navigation
               // tried.
               if (swipeLockViewPager.getCurrentItem() == size - 1) {

                   AnalyticsKt.firebaseAnalytics("intro_frag_next_btn_click", "intro_frag_next_btn_click", "3.3");

                   Context context1 = this$0.getContext();
                   // Without a context the click ends here and the pager does not advance.
                   if ( context1 == null )
                       return;

                   PurchasePrefs preference = new PurchasePrefs(context1);
                   preference.putBoolean( "INTRO_KEY", true );
                   NavDestination destination = NavHostFragment.findNavController(this$0).getCurrentDestination();
                   // Navigates only while the controller is still on the intro destination and the
                   // fragment is attached.
                   if ( destination != null &&
                           destination.getId() == R.id.introFragment &&
                           this$0.isAdded() && !this$0.isDetached()) {
                       // While an ad is loading, IntroDialogDismissCoroutine is launched in the
                       // fragment's lifecycle scope, which is cancelled with that lifecycle.
                       if (!this$0.adLoading) {
                           this$0.navigateToMain();

                       } else {
                           BuildersKt.launch(
                                   LifecycleOwnerKt.getLifecycleScope(this$0),
                                   EmptyCoroutineContext.INSTANCE,
                                   CoroutineStart.DEFAULT,
                                   new IntroDialogDismissCoroutine(this$0)
                           );
                       }
                   }
               }

               // Runs on every page, the last included; ViewPager clamps an index past the end to
               // the last page.
               swipeLockViewPager.setCurrentItem(swipeLockViewPager.getCurrentItem() + 1);
                break;
            case 1:
                final FragmentMainBinding this_run2 = (FragmentMainBinding) target;

                final MainFragment this$02 = (MainFragment) owner;

                Intrinsics.checkNotNullParameter(this_run2, "$this_run");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Logged on every click of the close button, whether or not the drawer is open.
                AnalyticsKt.firebaseAnalytics("main_drawer_close_btn", "main_drawer_close_btn", "4.3.2");
                DrawerLayout drawerLayout = (DrawerLayout) this_run2.drawerLayout;
                // Only while the start drawer is open: it is closed, interstitialPending is set and
                // the overlay is hidden.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawers();
                    this$02.interstitialPending = true;
                    // The null checks let the click still run when the fragment's binding has been
                    // cleared.
                    if (this$02.binding != null && this$02.binding.overlay != null)
                        this$02.binding.overlay.setVisibility(View.GONE);
                }
                break;
            default:
                // target must be a Snackbar and owner a click listener; the owner's action
                // runs first, then the snackbar is dismissed.
                final Snackbar this_snackbar = (Snackbar) target;
                ((View.OnClickListener) owner).onClick(view);
                this_snackbar.dismiss();
                break;
        }
    }

}
