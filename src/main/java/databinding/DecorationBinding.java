/*
 * Groups four views of the sheet so LoadingDialogFragment can reach them through one object.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the theme preview sheet that LoadingDialogFragment keeps: its root, the apply text,
 * the preview image and the bottom view.
 */
public final class DecorationBinding {
    public final ConstraintLayout rootLayout;
    public final TextView textView;
    public final ImageView imageView;
    public final View bottomView;

    /**
     * Only stores the views it is given, and these fields carry no null marks.
     */
    public DecorationBinding(ConstraintLayout rootLayout, TextView textView, ImageView imageView, View bottomView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.imageView = imageView;
        this.bottomView = bottomView;
    }
}
