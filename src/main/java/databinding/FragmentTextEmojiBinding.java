/*
 * Binds the text-plus-emoji screen's layout to typed view fields. inflate creates the layout and
 * hands its root to bind. bind finds every required view by id, stops at the first one that is
 * missing, and builds one holder whose final fields are set once in the constructor, so a holder
 * always refers to the views of one inflated tree. The shimmer placeholder is wrapped in its own
 * ShimmerLoadingBinding around the view found for its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.example.fontstyleapp.R;

import ui.binding.ShimmerLoadingBinding;

/**
 * Views of the text + emoji screen (layout fragment_text_emoji): back arrow and title, the input
 * with its clear icon, the emoji-art preview, copy and share, and the native-ad frame with its
 * loading placeholder.
 */
public final class FragmentTextEmojiBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitleTextEmoji;
    @NonNull
    public final EditText etTextTxtFragment;
    @NonNull
    public final ImageView imgBackCross;
    @NonNull
    public final TextView tvTextPreviewTxtEmoji;
    @NonNull
    public final ImageView imgCopyText;
    @NonNull
    public final ImageView imgShareText;
    @NonNull
    public final FrameLayout flAdplaceholderTextEmoji;
    /**
     * Kept as a plain View, so the layout may use any view class for the native ad.
     */
    @NonNull
    public final View layoutNativeAdView;
    @NonNull
    public final ShimmerLoadingBinding shimmerView;

    public FragmentTextEmojiBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBack,
            @NonNull TextView tvTitleTextEmoji, @NonNull EditText etTextTxtFragment,
            @NonNull ImageView imgBackCross, @NonNull TextView tvTextPreviewTxtEmoji,
            @NonNull ImageView imgCopyText, @NonNull ImageView imgShareText,
            @NonNull FrameLayout flAdplaceholderTextEmoji, @NonNull View layoutNativeAdView,
            @NonNull ShimmerLoadingBinding shimmerView) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvTitleTextEmoji = tvTitleTextEmoji;
        this.etTextTxtFragment = etTextTxtFragment;
        this.imgBackCross = imgBackCross;
        this.tvTextPreviewTxtEmoji = tvTextPreviewTxtEmoji;
        this.imgCopyText = imgCopyText;
        this.imgShareText = imgShareText;
        this.flAdplaceholderTextEmoji = flAdplaceholderTextEmoji;
        this.layoutNativeAdView = layoutNativeAdView;
        this.shimmerView = shimmerView;
    }

    @NonNull
    public static FragmentTextEmojiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent's layout params apply while the
        // returned root stays the layout's own root, which bind needs; attaching is then done by
        // hand, and with attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.fragment_text_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of fragment_text_emoji; a missing one throws naming its id. */
    @NonNull
    public static FragmentTextEmojiBinding bind(@NonNull View rootView) {
        // The order here is the order of the views array, from index 0 (ivBack) to index 9
        // (shimmerView), and the constructor call below reads the views by those indices, so an id
        // that is added or moved must be changed in both places.
        int[] ids = {R.id.ivBack, R.id.tvTitleTextEmoji, R.id.etTextTxtFragment, R.id.imgBackCross,
                R.id.tvTextPreviewTxtEmoji, R.id.imgCopyText, R.id.imgShareText,
                R.id.flAdplaceholderTextEmoji, R.id.layoutNativeAdView, R.id.shimmerView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches the views below rootView; the first null ends the loop with the exception,
            // so later ids are not looked up.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast assumes the layout's view class; a view of another class at one of these ids
        // throws ClassCastException here, after every id was found.
        return new FragmentTextEmojiBinding((ConstraintLayout) rootView, (ImageView) views[0],
                (TextView) views[1], (EditText) views[2], (ImageView) views[3], (TextView) views[4],
                (ImageView) views[5], (ImageView) views[6], (FrameLayout) views[7], views[8],
                new ShimmerLoadingBinding((ConstraintLayout) views[9]));
    }
}
