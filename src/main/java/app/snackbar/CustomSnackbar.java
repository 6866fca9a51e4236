/*
 * Builds and shows a snackbar that extends BaseSnackbar. make finds a host view group by walking
 * up from a given view, inflates one of two content layouts depending on the theme, and sets the
 * message text and duration. showView adjusts that duration for accessibility settings. While
 * holding the monitor of q_2's d field, it then updates or replaces a SnackbarRecord for this
 * snackbar's callback and calls A when the check on the record in l fails.
 */
package app.snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.messaging.q_2;

public final class CustomSnackbar extends BaseSnackbar {
    /**
     * Theme attributes read by make. Index 0 and index 1 match the two getResourceId calls there.
     */
    public static final int[] THEME_ATTRS = {
            2130969798,
            2130969800
    };

    /**
     * When true, showView adds FLAG_CONTENT_CONTROLS on Android Q and later. On older versions it
     * keeps the snackbar up indefinitely while touch exploration is enabled.
     */
    public boolean touchExplorable;

    public final AccessibilityManager accessibilityManager;

    public CustomSnackbar(
            Context context,
            ViewGroup parent,
            SnackbarContentLayout content,
            SnackbarContentLayout contentViewCallback) {
        super(context, parent, content, contentViewCallback);
        accessibilityManager =
                (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * The walk stops at the first CoordinatorLayout or at the android.R.id.content FrameLayout.
     * Any other FrameLayout met on the way becomes the fallback, and the one nearest the root
     * wins. A view with no such ancestor makes this throw.
     */
    public static CustomSnackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = null;

        View current = view;
        while (true) {
            if (current instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                parent = (ViewGroup) current;
                break;
            } else if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    parent = (ViewGroup) current;
                    break;
                }

                // It's not the content view but we'll use it as our fallback
                parent = (ViewGroup) current;
            }

            // A parent that is not a View, such as the view root, ends the walk. parent then holds
            // the last fallback found, or null.
            if (current != null) {
                final ViewParent parent2 = current.getParent();
                current = (parent2 instanceof View) ? (View) parent2 : null;
            }

            if (current == null) {
                break;
            }
        }

        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        final Context context = parent.getContext();

        final LayoutInflater inflater = LayoutInflater.from(context);

        final TypedArray a = context.obtainStyledAttributes(THEME_ATTRS);
        final int snackbarButtonStyleResId = a.getResourceId(0, -1);
        final int snackbarTextViewStyleResId = a.getResourceId(1, -1);
        // Both attribute values are read before the TypedArray is recycled. If either one is
        // missing, getResourceId returns -1 and the first layout resource is inflated instead of
        // the second.
        a.recycle();
        final SnackbarContentLayout layout =
                (SnackbarContentLayout)
                        inflater.inflate(
                                snackbarButtonStyleResId == -1
                                        || snackbarTextViewStyleResId == -1
                                        ? 2131624013
                                        : 2131624133,
                                parent,
                                false);

        final CustomSnackbar customSnackbar = new CustomSnackbar(context, parent, layout, layout);
        final TextView textView =
                ((SnackbarContentLayout) customSnackbar.container.getChildAt(0)).getMessageView();
        textView.setText(text);
        customSnackbar.duration = duration;
        return customSnackbar;
    }

    /**
     * LENGTH_INDEFINITE is kept as is. Any other duration is first adjusted for accessibility,
     * then stored on the record for callback_.
     */
    public final void showView() {
        q_2 sbm = q_2.p();
        int duration = this.duration;
        if (duration == BaseTransientBottomBar.LENGTH_INDEFINITE) {
            duration = BaseTransientBottomBar.LENGTH_INDEFINITE;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and later, the system's recommended timeout replaces the requested
                // duration, based on content flags that include controls only when touchExplorable
                // is set.
                duration =
                        accessibilityManager.getRecommendedTimeoutMillis(
                                duration,
                                AccessibilityManager.FLAG_CONTENT_ICONS
                                        | AccessibilityManager.FLAG_CONTENT_TEXT
                                        | (touchExplorable
                                        ? AccessibilityManager.FLAG_CONTENT_CONTROLS
                                        : 0));
            } else {
                if (touchExplorable && accessibilityManager.isTouchExplorationEnabled()) {
                    duration = BaseTransientBottomBar.LENGTH_INDEFINITE;
                }
            }
        }
        SnackbarCallback callback = callback_;
        // Every read and write of l and m below happens while holding the monitor of sbm.d.
        synchronized (sbm.d) {
            if (sbm.t(callback)) {
                // Means that the callback is already in the queue. We'll just update the duration
                SnackbarRecord current = (SnackbarRecord) sbm.l;
                current.timeout = duration;

                // If this is the Snackbar currently being shown, call re-schedule it's
                // dismissal
                ((Handler) sbm.k).removeCallbacksAndMessages(current);
                sbm.z((SnackbarRecord) sbm.l);
                return;
            }

            SnackbarRecord next = (SnackbarRecord) sbm.m;
            // If the record in m is for the same callback, only its timeout changes. A null
            // callback never matches, so it always gets a new record that replaces m.
            if (next != null && callback != null && next.callbackRef.get() == callback) {
                ((SnackbarRecord) sbm.m).timeout = duration;
            } else {
                // Else, we need to create a new record and queue it
                sbm.m = new SnackbarRecord(duration, callback);
            }

            SnackbarRecord shown = (SnackbarRecord) sbm.l;
            // If nothing is in l, or d(shown, 4) returns false, l is cleared and A is called.
            if (shown == null || !sbm.d(shown, 4)) {
                // If we currently aren't showing anything, try and show it
                sbm.l = null;
                sbm.A();
            }
        }
    }
}
