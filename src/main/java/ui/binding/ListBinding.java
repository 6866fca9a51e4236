/*
 * Groups the views of a list screen in final fields filled once by the constructor: a RecyclerView
 * plus a button, icon, frame, footer row and a nested loading binding. No lookup code exists here,
 * so callers pass views they have already found.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public final AppCompatButton actionTray;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * Nested placeholder binding; only its root layout is held, reachable via getRoot.
     */
    @NonNull
    public final ShimmerLoadingBinding loadingBinding;
    @NonNull
    public final View shimmerScreen;

    /**
     * The first parameter becomes rootView, which getRoot returns; every other argument lands in
     * the field of the same name.
     */
    public ListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatButton actionTray,
            @NonNull FrameLayout contentFrame, @NonNull ImageView icon, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout footerLayout, @NonNull ShimmerLoadingBinding loadingBinding,
            @NonNull View shimmerScreen) {
        this.rootView = constraintLayout;
        this.actionTray = actionTray;
        this.contentFrame = contentFrame;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.loadingBinding = loadingBinding;
        this.shimmerScreen = shimmerScreen;
    }
}
