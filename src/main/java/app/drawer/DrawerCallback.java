package app.drawer;

import A2.j_2;

import android.view.View;
import android.widget.ScrollView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.ui.MainFragment;
import com.google.android.material.navigation.NavigationView;

import ui.binding.DrawerMenuBinding;
import ui.main.MainBinding;

// Kind 0 serves a NavigationView, any other kind serves a MainFragment.
public final class DrawerCallback implements h0.c_2 {
   
   /**
    * kind picks the role for every callback: target must be a NavigationView when kind is 0 and a
    * MainFragment otherwise, because each branch casts it without checking.
    */
   public final int kind;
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

   /**
    * Drawer state change, handled only in the MainFragment role. DrawerLayout states are 0 idle, 1
    * dragging and 2 settling.
    */
   @Override
   public final void c(int newState) {
      switch (this.kind) {
         case 0: 
            return;
         default: 
            break;
      }

      MainFragment fragment = (MainFragment)this.target;
      boolean defaultOpen = false;
      MainBinding binding;
      switch (newState) {
         case 0:
        	 binding = fragment.binding;
            if (binding != null) {
               DrawerLayout drawerLayout = (DrawerLayout)binding.drawerLayout;
               if (drawerLayout != null) {
                  // 8388611 is Gravity.START
                  View drawer = drawerLayout.f(8388611);

                  boolean open;
                  if (drawer != null) {
                     open = DrawerLayout.n(drawer);
                  } else {
                     open = false;
                  }

                  // On reaching idle, the overlay is shown again (0 is View.VISIBLE) only if the
                  // start drawer ended up open.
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
            // While no interstitial is pending, the overlay is hidden (8 is View.GONE) as soon as
            // the drawer starts moving.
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
                  View drawer = drawerLayout.f(8388611);
                  boolean open = defaultOpen;
                  if (drawer != null) {
                     open = DrawerLayout.n(drawer);
                  }

                  // A drag or settle that begins from a closed drawer marks an interstitial as
                  // pending. An open drawer leaves the flag as it was.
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

   /**
    * Slide offsets are not used by either role.
    */
   @Override
   public final void d(View drawerView) {
      switch (this.kind) {
         case 0: 
            return;
         default: 
            C6.j_2.f(drawerView, "drawerView");
      }

   }

   /**
    * Drawer opened. In the NavigationView role, only its own drawer reacts, and the work on D is
    * posted so it runs on a later turn of the UI thread rather than inside this callback.
    */
   @Override
   public final void a(View drawerView) {
      switch (this.kind) {
         case 0: 
            NavigationView navigationView = (NavigationView)this.target;
            if (drawerView == navigationView) {
               j_2 behavior = navigationView.D;
               F.a_2 task = new F.a_2(behavior, 13);
               drawerView.post((Runnable)task);
            }

            return;
         default: 
            C6.j_2.f(drawerView, "drawerView");
      }

      AnalyticsKt.firebaseAnalytics("main_drawer_open", "main_drawer_open", "4.3");
      MainFragment fragment = (MainFragment)this.target;
      // Opening clears the pending flag set by closing drags, then shows the overlay and scrolls
      // the menu back to the top.
      fragment.interstitialPending = false;
      MainBinding binding = fragment.binding;
      if (binding != null) {
         View overlay = (View)binding.overlay;
         if (overlay != null) {
            overlay.setVisibility(0);
         }
      }

      binding = fragment.binding;
      if (binding != null) {
         Object drawerMenu = binding.drawerMenu;
         if (drawerMenu != null) {
            ScrollView scrollView = ((DrawerMenuBinding)drawerMenu).scrollView;
            if (scrollView != null) {
               scrollView.scrollTo(0, 0);
            }
         }
      }

   }

   /**
    * Drawer closed. In the NavigationView role, k is notified with m_3. When z is set and y is
    * non-zero, y is reset to 0 and g is rerun with the current size.
    */
   @Override
   public final void b(View drawerView) {
      switch (this.kind) {
         case 0: 
            NavigationView navigationView = (NavigationView)this.target;
            if (drawerView == navigationView) {
               j_2 behavior = navigationView.D;
               g3.c_2 callback = (g3.c_2)behavior.k;
               if (callback != null) {
                  callback.c((View)behavior.m_3);
               }

               if (navigationView.z) {
                  if (navigationView.y != 0) {
                     navigationView.y = 0;
                     navigationView.g(navigationView.getWidth(), navigationView.getHeight());
                  }
               }
            }

            return;
         default: 
            C6.j_2.f(drawerView, "drawerView");
      }

      AnalyticsKt.firebaseAnalytics("main_drawer_close", "main_drawer_close", "4.3.1");
      MainFragment fragment = (MainFragment)this.target;
      // Closing always marks an interstitial as pending and hides the overlay. This mirrors the
      // open handler, which clears the flag.
      fragment.interstitialPending = true;
      MainBinding binding = fragment.binding;
      if (binding != null) {
         View overlay = (View)binding.overlay;
         if (overlay != null) {
            overlay.setVisibility(8);
         }
      }

      binding = fragment.binding;
      if (binding != null) {
         Object drawerMenu = binding.drawerMenu;
         if (drawerMenu != null) {
            ScrollView scrollView = ((DrawerMenuBinding)drawerMenu).scrollView;
            if (scrollView != null) {
               scrollView.scrollTo(0, 0);
            }
         }
      }

   }

}
