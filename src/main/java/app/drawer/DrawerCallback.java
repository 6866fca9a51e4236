/*
 * Reacts to drawer events for the main screen by changing the fragment's overlay view, its
 * interstitialPending flag and the drawer menu's scroll position; kind 0 makes every callback
 * return without action. Opening shows the overlay, clears interstitialPending, logs an analytics
 * event and scrolls the menu to the top. Closing sets the flag, hides the overlay, logs and
 * scrolls to the top. onDrawerStateChanged adjusts the overlay while the drawer is idle or moving,
 * based on whether the start drawer is open. Each view access goes through fragment.binding with
 * null checks, so callbacks after the binding is gone skip their view changes.
 */
package app.drawer;


import android.view.View;
import android.widget.ScrollView;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Intrinsics;

import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.ui.MainFragment;

import ui.binding.DrawerMenuBinding;
import databinding.FragmentMainBinding;

// Kind 0 serves a NavigationView, any other kind serves a MainFragment.
public final class DrawerCallback implements DrawerLayout.DrawerListener {
   
   public final int kind;
   /**
    * A MainFragment when kind is not 0. It is cast without a check in each callback, so any other
    * type throws ClassCastException.
    */
   public final Object target;

   public DrawerCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   // Unused no-op callbacks.
   private final void ignoreDrawerView(View view) {
   }

   private final void ignoreDrawerState(int state) {
   }

   @Override
   public final void onDrawerStateChanged(int newState) {
      switch (this.kind) {
         case 0: 
            return;
         default: 
            break;
      }

      MainFragment fragment = (MainFragment)this.target;
      boolean defaultOpen = false;
      FragmentMainBinding binding;
      // newState follows DrawerLayout's state constants: 0 is idle, 1 is dragging and 2 is
      // settling.
      switch (newState) {
         case 0:
        	 binding = fragment.binding;
            if (binding != null) {
               DrawerLayout drawerLayout = (DrawerLayout)binding.drawerLayout;
               if (drawerLayout != null) {
                  // 8388611 is Gravity.START
                  boolean open = drawerLayout.isDrawerOpen(8388611);

                  // When idle, only an open drawer changes anything: the overlay is shown (0 is
                  // View.VISIBLE). A closed drawer leaves the overlay as it is.
                  if (open) {
                     binding = fragment.binding;
                     if (binding != null) {
                        View overlay = (View)binding.overlay;
                        if (overlay != null) {
                           overlay.setVisibility(0);
                        }
                     }
                  }
               }
            }
            break;
         case 1:
         case 2: 
            // While dragging or settling, the overlay is hidden (8 is View.GONE) unless
            // interstitialPending is set.
            if (!fragment.interstitialPending) {
               binding = fragment.binding;
               if (binding != null) {
                  View overlay = (View)binding.overlay;
                  if (overlay != null) {
                     overlay.setVisibility(8);
                  }
               }
            }

            binding = fragment.binding;
            if (binding != null) {
               DrawerLayout drawerLayout = (DrawerLayout)binding.drawerLayout;
               if (drawerLayout != null) {
                  // If the drawer is not open when movement starts, interstitialPending is set and
                  // the overlay hidden. For example, dragging a closed drawer hides the overlay
                  // whatever the flag was.
                  boolean open = defaultOpen || drawerLayout.isDrawerOpen(8388611);

                  if (!open) {
                     fragment.interstitialPending = true;
                     binding = fragment.binding;
                     if (binding != null) {
                        View overlay = (View)binding.overlay;
                        if (overlay != null) {
                           overlay.setVisibility(8);
                        }
                     }
                  }
               }
            }
            break;
      }

   }

   @Override
   public final void onDrawerSlide(View drawerView, float slideOffset) {
      switch (this.kind) {
         case 0: 
            return;
         default: 
            // Slide offsets are ignored; only the parameter null check runs.
            Intrinsics.checkNotNullParameter(drawerView, "drawerView");
      }

   }

   /**
    * Drawer opened. In the NavigationView role (kind 0) nothing is done.
    */
   @Override
   public final void onDrawerOpened(View drawerView) {
      switch (this.kind) {
         case 0: 
            // Kind 0 was Material's own NavigationView drawer listener (library internal); the
            // real NavigationView registers its own, so nothing is done here.
            return;
         default: 
            Intrinsics.checkNotNullParameter(drawerView, "drawerView");
      }

      AnalyticsKt.firebaseAnalytics("main_drawer_open", "main_drawer_open", "4.3");
      MainFragment fragment = (MainFragment)this.target;
      // Cleared on open, so the next drag or settle hides the overlay in onDrawerStateChanged.
      fragment.interstitialPending = false;
      FragmentMainBinding binding = fragment.binding;
      if (binding != null) {
         View overlay = (View)binding.overlay;
         if (overlay != null) {
            overlay.setVisibility(0);
         }
      }

      binding = fragment.binding;
      if (binding != null) {
         Object drawerMenu = binding.navContent;
         if (drawerMenu != null) {
            // The scroll is reset on both open and close, so the menu always starts at its top.
            ScrollView scrollView = ((DrawerMenuBinding)drawerMenu).scrollView;
            if (scrollView != null) {
               scrollView.scrollTo(0, 0);
            }
         }
      }

   }

   /**
    * Drawer closed. In the NavigationView role (kind 0) nothing is done.
    */
   @Override
   public final void onDrawerClosed(View drawerView) {
      switch (this.kind) {
         case 0: 
            // Kind 0: see onDrawerOpened.
            return;
         default: 
            Intrinsics.checkNotNullParameter(drawerView, "drawerView");
      }

      AnalyticsKt.firebaseAnalytics("main_drawer_close", "main_drawer_close", "4.3.1");
      MainFragment fragment = (MainFragment)this.target;
      // Set on close. In onDrawerStateChanged this skips the first hide step while the drawer
      // moves, and the closed-drawer check then hides the overlay anyway.
      fragment.interstitialPending = true;
      FragmentMainBinding binding = fragment.binding;
      if (binding != null) {
         View overlay = (View)binding.overlay;
         if (overlay != null) {
            overlay.setVisibility(8);
         }
      }

      binding = fragment.binding;
      if (binding != null) {
         Object drawerMenu = binding.navContent;
         if (drawerMenu != null) {
            ScrollView scrollView = ((DrawerMenuBinding)drawerMenu).scrollView;
            if (scrollView != null) {
               scrollView.scrollTo(0, 0);
            }
         }
      }

   }

}
