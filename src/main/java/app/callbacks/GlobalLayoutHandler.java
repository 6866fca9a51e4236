/*
 * Serves as one global-layout callback shared by several unrelated view owners, with the integer
 * mode choosing how the Object target is cast and handled, so a mismatched pair fails with a
 * ClassCastException on the first layout pass. Mode 0 stretches the keyboard's extract-edit layout
 * to fill its parent. Mode 1 measures an ad anchor in dp and starts at most one load per ad
 * format, coordinating with other code through static flags and views held in AdCache. Mode 2
 * recomputes navigation-view inset flags, modes 3, 4 and any other value re-show or dismiss popups
 * as their anchor changes, and mode 5 updates a spinner popup. Modes 0, 1 and 5 detach themselves
 * from the observer under their own conditions, while the rest stay registered and rerun on every
 * pass.
 */
package app.callbacks;

import app.ads.AdCache;
import app.banner.AdaptiveBannerListener;
import app.banner.BannerAdListener;
import app.banner.BannerConfig;
import app.banner.BannerLayoutListener;
import app.holders.AdHolder;
import logging.LogCategory;
import logging.LogLevel;
import app.model.CharPair;
import logging.Logger;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.material.navigation.NavigationView;

import dev.garroren.florisboard.ime.core.FlorisBoard;

import f3.q_2;
import f3.z_2;

import java.lang.ref.Reference;
import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

import l.B_2;
import l.d_2;
import l.e_2;

import m.M;

public final class GlobalLayoutHandler implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Selects the switch branch in onGlobalLayout; every value other than 0 to 5, negatives
     * included, takes the default dropdown branch.
     */
    public final int mode;
    /**
     * Cast to a different type in each branch, so its runtime class must match what mode expects.
     */
    public final Object target;

    /**
     * Stores the pair without checking it; a wrong combination only shows up as a
     * ClassCastException once the layout callback fires.
     */
    public GlobalLayoutHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        // The mode selects which kind of target this listener was registered for.
        switch (this.mode) {
            case 0: {
                FlorisBoard florisBoard = (FlorisBoard) this.target;
                // The layout is read through a reference whose get() can return null; in that case
                // nothing happens and the listener stays attached, so later passes try again.
                ViewGroup extractEditLayout = (ViewGroup) florisBoard.extractEditLayout.get();
                if (extractEditLayout != null) {
                    // Detaching first makes this a one-shot adjustment, since setting new layout
                    // params requests another layout pass that would otherwise call back here.
                    extractEditLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // -1 is MATCH_PARENT for both width and height, and the margins are zeroed so
                    // the layout fills its parent with no gap.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                    params.setMargins(0, 0, 0, 0);
                    extractEditLayout.setLayoutParams(params);
                }

                return;
            }
            case 1: {
                // Every null check below ends the branch silently: with no activity, resources or
                // display metrics, nothing is logged, the listener is not removed and
                // config.listener is not replaced.
                BannerConfig config = (BannerConfig) this.target;
                Context context = config.activity;
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                        if (displayMetrics != null) {
                            float density = displayMetrics.density;
                            CharPair anchor = config.anchor;
                            if (anchor != null) {
                                ViewGroup anchorView = (ViewGroup) anchor.view;
                                if (anchorView != null) {
                                    // Pixels become dp by dividing by density and truncating: 147
                                    // px at density 3.0 gives 49 dp, which fails the 50 dp BANNER
                                    // minimum, while 150 px gives exactly 50. When the anchor or
                                    // its view is null, the previous heightDp and widthDp are
                                    // kept.
                                    float heightDp = (float) anchorView.getMeasuredHeight() / density;
                                    float widthDp = (float) anchorView.getMeasuredWidth() / density;
                                    config.heightDp = (int) heightDp;
                                    config.widthDp = (int) widthDp;
                                }
                            }

                            Logger.log(LogLevel.INFO, LogCategory.BannerAd, config.sizeName + " height:" + config.heightDp + " width:" + config.widthDp, null);
                            Activity activity = config.activity;
                            // Leaving this block early still detaches the listener below.
                            adSetup: {
                                // sizeName picks the format by exact, case-sensitive match; each
                                // format checks its own minimum dp size, then its own loading
                                // flag, so this handler never starts a second request for a format
                                // while that flag is set.
                                if ("BANNER".equals(config.sizeName)) {
                                    // Both dimensions must meet the minimum: a 360x50 dp anchor
                                    // passes, 360x48 falls to the error branch, which for this
                                    // format alone is also gated by AdCache.shouldLogError().
                                    if (config.heightDp >= 50 && config.widthDp >= 320) {
                                        AdHolder bannerHolder = AdCache.bannerHolder;
                                        if (activity != null) {
                                            // bannerLoading is set before any request and nothing
                                            // in this class clears it once sent, so later passes only log
                                            // while it stays true.
                                            if (AdCache.bannerLoading) {
                                                Logger.log(LogLevel.DEBUG, LogCategory.BannerAd, "banner ad already in loading process", null);
                                            } else {
                                                AdCache.bannerLoading = true;
                                                // The view is built on the application context and
                                                // stored in AdCache before the container is checked,
                                                // so an early exit below leaves this new view in
                                                // AdCache.bannerView.
                                                AdCache.bannerView = new AdView(activity.getApplicationContext());
                                                AdCache.bannerView.setAdUnitId(config.adUnitId);

                                                BaseAdView bannerView = AdCache.bannerView;
                                                if (bannerView != null) {
                                                    Reference bannerContainer = AdCache.bannerContainer;
                                                    // Without a container there is nothing to size
                                                    // against, so the flag is reset to let a later
                                                    // layout pass start over.
                                                    if (bannerContainer == null) {
                                                        AdCache.bannerLoading = false;
                                                        break adSetup;
                                                    }

                                                    ViewGroup containerView = (ViewGroup) bannerContainer.get();
                                                    if (containerView == null) {
                                                        AdCache.bannerLoading = false;
                                                        break adSetup;
                                                    }

                                                    Display display = activity.getWindowManager().getDefaultDisplay();
                                                    DisplayMetrics metrics = new DisplayMetrics();
                                                    display.getMetrics(metrics);
                                                    float metricsDensity = metrics.density;
                                                    int widthPixels;
                                                    // A container not yet laid out reports width 0, so
                                                    // the full display width is used instead.
                                                    if (containerView.getWidth() == 0) {
                                                        widthPixels = metrics.widthPixels;
                                                    } else {
                                                        widthPixels = containerView.getWidth();
                                                    }

                                                    // Adaptive sizing takes dp: a 1080 px width at
                                                    // density 2.75 gives 392.7, truncated to 392 dp,
                                                    // which the SDK turns into an anchored adaptive size
                                                    // for the current orientation.
                                                    int adWidth = (int) ((float) widthPixels / metricsDensity);
                                                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
                                                    bannerView.setAdSize(adSize);
                                                }

                                                AdRequest request = new AdRequest.Builder().build();
                                                // The timestamp is taken just before loadAd so the
                                                // listener is given the time the request was issued.
                                                long loadStart = System.currentTimeMillis();
                                                BaseAdView loadingView = AdCache.bannerView;
                                                if (loadingView != null) {
                                                    loadingView.loadAd(request);
                                                }

                                                BaseAdView listenedView = AdCache.bannerView;
                                                if (listenedView != null) {
                                                    // The listener is attached after loadAd is called;
                                                    // the last constructor argument is 0 here, 1 for the
                                                    // large banner and 2 for the collapsible one.
                                                    listenedView.setAdListener(new BannerAdListener(bannerHolder, loadStart, config, 0));
                                                }
                                            }
                                        }
                                    } else if (AdCache.shouldLogError()) {
                                        Logger.log(LogLevel.ERROR, LogCategory.BannerAd, "Incorrect view size, view height size must be greater or equal to 50dp and width must be 350dp", null);
                                    }
                                } else if ("MEDIUM_RECTANGLE".equals(config.sizeName)) {
                                    // Fixed-size format needing at least 250 dp tall and 300 dp
                                    // wide; unlike BANNER, its size error is always logged.
                                    if (config.heightDp >= 250 && config.widthDp >= 300) {
                                        AdHolder mediumRectangleHolder = AdCache.mediumRectangleHolder;
                                        if (activity != null) {
                                            if (AdCache.mediumLoading) {
                                                Logger.log(LogLevel.DEBUG, LogCategory.BannerAd, "medium banner ad already in loading process", null);
                                            } else {
                                                AdCache.mediumLoading = true;
                                                AdCache.mediumRectangleView = new AdView(activity.getApplicationContext());
                                                AdCache.mediumRectangleView.setAdUnitId(config.adUnitId);

                                                BaseAdView mediumRectangleView = AdCache.mediumRectangleView;
                                                if (mediumRectangleView != null) {
                                                    // The fixed MEDIUM_RECTANGLE size is set directly,
                                                    // so this format needs no width measurement.
                                                    mediumRectangleView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                                                }

                                                AdRequest request = new AdRequest.Builder().build();
                                                // The start time is wrapped in a Ref.LongRef here
                                                // because AdaptiveBannerListener takes that holder
                                                // rather than a plain long.
                                                Ref.LongRef loadStart = new Ref.LongRef();
                                                loadStart.element = System.currentTimeMillis();
                                                BaseAdView loadingView = AdCache.mediumRectangleView;
                                                if (loadingView != null) {
                                                    loadingView.loadAd(request);
                                                }

                                                BaseAdView listenedView = AdCache.mediumRectangleView;
                                                if (listenedView != null) {
                                                    listenedView.setAdListener(new AdaptiveBannerListener(mediumRectangleHolder, loadStart, config, 0));
                                                }
                                            }
                                        }
                                    } else {
                                        Logger.log(LogLevel.ERROR, LogCategory.BannerAd, "Incorrect view size, view height size must be greater or equal to 250dp and width must be 300dp", null);
                                    }
                                } else if ("Collapse".equals(config.sizeName)) {
                                    // Only height is checked for this format; the width comes from
                                    // config.view, falling back to the display width when that
                                    // view reports 0.
                                    if (config.heightDp >= 50) {
                                        AdHolder collapsibleHolder = AdCache.collapsibleHolder;
                                        if (activity != null) {
                                            if (AdCache.collapsibleLoading) {
                                                Logger.log(LogLevel.DEBUG, LogCategory.BannerAd, "collapsible banner ad already in loading process", null);
                                            } else {
                                                AdCache.collapsibleLoading = true;
                                                // These extras ask for a collapsible banner anchored
                                                // at the bottom and reach the request through the
                                                // AdMobAdapter network extras at the build step
                                                // below.
                                                Bundle extras = new Bundle();
                                                extras.putString("collapsible", "bottom");
                                                // This view is created on the activity itself,
                                                // whereas the other formats use the application
                                                // context.
                                                AdCache.collapsibleView = new AdView(activity);
                                                AdCache.collapsibleView.setAdUnitId(config.adUnitId.toString());

                                                BaseAdView collapsibleView = AdCache.collapsibleView;
                                                if (collapsibleView != null) {
                                                    View configView = config.view;
                                                    Display display = activity.getWindowManager().getDefaultDisplay();
                                                    DisplayMetrics metrics = new DisplayMetrics();
                                                    display.getMetrics(metrics);
                                                    float metricsDensity = metrics.density;
                                                    int widthPixels;
                                                    if (configView.getWidth() == 0) {
                                                        widthPixels = metrics.widthPixels;
                                                    } else {
                                                        widthPixels = configView.getWidth();
                                                    }

                                                    // Same truncating dp conversion as BANNER, but
                                                    // measured against config.view rather than the
                                                    // AdCache container.
                                                    int adWidth = (int) ((float) widthPixels / metricsDensity);
                                                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
                                                    collapsibleView.setAdSize(adSize);
                                                }

                                                AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                                                long loadStart = System.currentTimeMillis();
                                                BaseAdView loadingView = AdCache.collapsibleView;
                                                if (loadingView != null) {
                                                    loadingView.loadAd(request);
                                                }

                                                BaseAdView listenedView = AdCache.collapsibleView;
                                                if (listenedView != null) {
                                                    listenedView.setAdListener(new BannerAdListener(collapsibleHolder, loadStart, config, 2));
                                                }
                                            }
                                        }
                                    } else {
                                        Logger.log(LogLevel.ERROR, LogCategory.BannerAd, "Incorrect view size, view size must be greater or equal to 50dp", null);
                                    }
                                } else if ("LARGE_BANNER".equals(config.sizeName)) {
                                    // Needs at least 100 dp tall and 320 dp wide; the fixed
                                    // LARGE_BANNER size is then applied without any measuring.
                                    if (config.heightDp >= 100 && config.widthDp >= 320) {
                                        AdHolder largeBannerHolder = AdCache.largeBannerHolder;
                                        if (activity != null) {
                                            if (AdCache.largeLoading) {
                                                Logger.log(LogLevel.DEBUG, LogCategory.BannerAd, "large banner ad already in loading process", null);
                                            } else {
                                                AdCache.largeLoading = true;
                                                AdCache.largeBannerView = new AdView(activity.getApplicationContext());
                                                AdCache.largeBannerView.setAdUnitId(config.adUnitId);

                                                BaseAdView largeBannerView = AdCache.largeBannerView;
                                                if (largeBannerView != null) {
                                                    largeBannerView.setAdSize(AdSize.LARGE_BANNER);
                                                }

                                                AdRequest request = new AdRequest.Builder().build();
                                                long loadStart = System.currentTimeMillis();
                                                BaseAdView loadingView = AdCache.largeBannerView;
                                                if (loadingView != null) {
                                                    loadingView.loadAd(request);
                                                }

                                                BaseAdView listenedView = AdCache.largeBannerView;
                                                if (listenedView != null) {
                                                    listenedView.setAdListener(new BannerAdListener(largeBannerHolder, loadStart, config, 1));
                                                }
                                            }
                                        }
                                    } else {
                                        Logger.log(LogLevel.ERROR, LogCategory.BannerAd, "Incorrect view size, view height size must be greater or equal to 100dp and width must be 320dp", null);
                                    }
                                } else {
                                    // Any sizeName other than the four handled strings only logs
                                    // this error; no view is created and no loading flag changes.
                                    Logger.log(LogLevel.ERROR, LogCategory.BannerAd, "Incorrect Ad Size, Use AdSizes.BANNER or AdSizes.MEDIUM_RECTANGLE only", null);
                                }
                            }

                            // While heightDp is 0 the listener stays attached so a later layout
                            // pass measures again; once a non-zero height has been recorded it
                            // removes itself from the anchor's observer.
                            if (config.heightDp != 0) {
                                CharPair layoutAnchor = config.anchor;
                                if (layoutAnchor != null) {
                                    ViewGroup layoutAnchorView = (ViewGroup) layoutAnchor.view;
                                    if (layoutAnchorView != null) {
                                        ViewTreeObserver observer = layoutAnchorView.getViewTreeObserver();
                                        if (observer != null) {
                                            observer.removeOnGlobalLayoutListener(this);
                                        }
                                    }
                                }
                            }

                            // Reached on every pass that obtained display metrics, whether or not
                            // a load began, replacing any previous config.listener with a new
                            // BannerLayoutListener that wraps this handler.
                            config.listener = new BannerLayoutListener(0, config, this);
                        }
                    }
                }

                return;
            }
            case 2: {
                NavigationView navigationView = (NavigationView) this.target;
                // Fills the view's reusable array t with its screen x and y, which the inset
                // checks below compare against the edges.
                navigationView.getLocationOnScreen(navigationView.t);
                int[] location = navigationView.t;
                boolean atTop;
                // A y of 0 means the view's top touches the top of the screen.
                if (location[1] == 0) {
                    atTop = true;
                } else {
                    atTop = false;
                }

                q_2 presenter = navigationView.r;
                // Header padding is recomputed only when G changes, so passes where the top state
                // is unchanged skip it; the new top padding is 0 when k has children or the view
                // is not at the top, otherwise I.
                if (presenter.G != atTop) {
                    presenter.G = atTop;
                    int topPadding;
                    if ((presenter.k.getChildCount() > 0) || !presenter.G) {
                        topPadding = 0;
                    } else {
                        topPadding = presenter.I;
                    }

                    View header = presenter.d;
                    header.setPadding(0, topPadding, 0, header.getPaddingBottom());
                }

                // Top inset drawing needs both the top position and the w flag.
                navigationView.setDrawTopInsetForeground(atTop && navigationView.w);
                int left = location[0];
                // Left inset applies when the left edge is at x 0 or the view lies entirely past
                // the left edge, e.g. width 300 at x -300.
                navigationView.setDrawLeftInsetForeground(left == 0 || navigationView.getWidth() + left == 0);

                Activity activity = null;
                // Unwraps ContextWrapper layers until an Activity appears; a chain without one
                // leaves activity null and the bottom and right flags unchanged.
                for (Context context = navigationView.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                }

                if (activity != null) {
                    Rect bounds = z_2.g(activity);
                    // The view is at the bottom when its y equals the bounds height minus its own
                    // height, e.g. 2340 - 2200 = 140.
                    boolean atBottom = bounds.height() - navigationView.getHeight() == location[1];
                    // A navigation bar colour with zero alpha counts as see-through and turns
                    // bottom inset drawing off.
                    boolean navigationBarVisible = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                    navigationView.setDrawBottomInsetForeground(atBottom && navigationBarVisible && navigationView.x);
                    // Right inset applies when the view starts at the right bound or its right
                    // edge is flush with it, e.g. bounds width 1080, view width 300 and x 780.
                    navigationView.setDrawRightInsetForeground(bounds.width() == location[0] || bounds.width() - navigationView.getWidth() == location[0]);
                }

                return;
            }
            case 3: {
                e_2 menuPopup = (e_2) this.target;
                // Acts only while a() is true and the first entry's a.H is false; with the anchor
                // still shown every entry's g() is called again, otherwise the popup is dismissed,
                // and an empty list does nothing.
                if (menuPopup.a()) {
                    ArrayList showingMenus = menuPopup.r;
                    if (showingMenus.size() > 0 && !((d_2) showingMenus.get(0)).a.H) {
                        View anchor = menuPopup.y;
                        if (anchor != null && anchor.isShown()) {
                            for (Object entry : showingMenus) {
                                ((d_2) entry).a.g();
                            }
                        } else {
                            menuPopup.dismiss();
                        }
                    }
                }

                return;
            }
            case 4: {
                B_2 popup = (B_2) this.target;
                // Same rule as mode 3 for the single entry r: g() again while anchor w is shown,
                // dismiss once it is hidden or null.
                if (popup.a() && !popup.r.H) {
                    View anchor = popup.w;
                    if (anchor != null && anchor.isShown()) {
                        popup.r.g();
                    } else {
                        popup.dismiss();
                    }
                }

                return;
            }
            case 5: {
                AppCompatSpinner spinner = (AppCompatSpinner) this.target;
                // Calls o.m with the spinner's text direction and alignment only while the
                // internal popup's a() is false; either way the listener then detaches, so this
                // runs at most once.
                if (!spinner.getInternalPopup().a()) {
                    int textDirection = spinner.getTextDirection();
                    int textAlignment = spinner.getTextAlignment();
                    spinner.o.m(textDirection, textAlignment);
                }

                ViewTreeObserver observer = spinner.getViewTreeObserver();
                if (observer != null) {
                    observer.removeOnGlobalLayoutListener(this);
                }

                return;
            }
            default: {
                M dropdown = (M) this.target;
                View anchor = dropdown.P;
                // getGlobalVisibleRect writes the anchor's visible area into N and returns false
                // when none is visible; a detached or fully hidden anchor dismisses the dropdown,
                // otherwise s() then g() run.
                if (anchor.isAttachedToWindow() && anchor.getGlobalVisibleRect(dropdown.N)) {
                    dropdown.s();
                    dropdown.g();
                } else {
                    dropdown.dismiss();
                }

                return;
            }
        }
    }
}
