/*
 * Finds the emoji dialog's views once, through inflate or bind, and keeps them in final fields,
 * with the two ad views nested in an AdFrame. bind looks the ids up in a fixed order and throws at
 * the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.example.fontstyleapp.R;

/**
 * Views of the emoji-art sample dialog (layout fr_text_emoji_bottom_sheet): the sample list, the
 * progress shown while the dialog's ad loads, the no-connection note and the native-ad frame
 * (imageView5) with the ad layout.
 */
public final class FrBottomSheetEmojiBinding {
    /** The ad frame of the dialog and the placeholder shown in it while the ad loads. */
    public static final class AdFrame {
        @NonNull
        public final FrameLayout frameLayout;
        @NonNull
        public final View shimmerLayout;

        public AdFrame(@NonNull FrameLayout frameLayout, @NonNull View shimmerLayout) {
            this.frameLayout = frameLayout;
            this.shimmerLayout = shimmerLayout;
        }
    }

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView rvEmojiSampleTxtFragment;
    @NonNull
    public final ProgressBar pbStyle;
    @NonNull
    public final TextView tvNoInternet;
    @NonNull
    public final View adContainerEmoji;
    /**
     * Built in bind from the views found at emojiAdFrame and emojiAdShimmer.
     */
    @NonNull
    public final AdFrame imageView5;

    public FrBottomSheetEmojiBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView rvEmojiSampleTxtFragment, @NonNull ProgressBar pbStyle,
            @NonNull TextView tvNoInternet, @NonNull View adContainerEmoji,
            @NonNull AdFrame imageView5) {
        this.root = root;
        this.rvEmojiSampleTxtFragment = rvEmojiSampleTxtFragment;
        this.pbStyle = pbStyle;
        this.tvNoInternet = tvNoInternet;
        this.adContainerEmoji = adContainerEmoji;
        this.imageView5 = imageView5;
    }

    @NonNull
    public static FrBottomSheetEmojiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so the parent only supplies layout params. The root
        // is added afterwards when the caller asks for it.
        View root = inflater.inflate(R.layout.fr_text_emoji_bottom_sheet, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of fr_text_emoji_bottom_sheet; a missing one throws naming its id. */
    @NonNull
    public static FrBottomSheetEmojiBinding bind(@NonNull View rootView) {
        // This order fixes each view's index in views, and the constructor call below relies on
        // it: index 0 is the list, 4 the ad frame and 5 its shimmer.
        int[] ids = {R.id.rvEmojiSampleTxtFragment, R.id.pbStyle, R.id.tvNoInternet,
                R.id.adContainerEmoji, R.id.emojiAdFrame, R.id.emojiAdShimmer};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The loop stops at the first missing id, so the message names that id and the later
            // ids are never looked up. If pbStyle is absent, i is 1 when it throws.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // rootView must be a ConstraintLayout, and views 0, 1, 2 and 4 must have the cast types,
        // or a ClassCastException follows.
        return new FrBottomSheetEmojiBinding((ConstraintLayout) rootView, (RecyclerView) views[0],
                (ProgressBar) views[1], (TextView) views[2], views[3],
                new AdFrame((FrameLayout) views[4], views[5]));
    }
}
