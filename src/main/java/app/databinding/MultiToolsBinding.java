/*
 * Inflates the two-button dialog layout and keeps its icon, texts and buttons, so a dialog can
 * fill them in and attach click handlers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.stylishkeyboard.R;

/**
 * Views of the two-button message dialog (layout dialog_two_buttons) shared by the keyboard setup
 * dialog and the photo chooser's info dialog: an icon, a title, a message and the enable (confirm)
 * and later (cancel) buttons.
 */
public final class MultiToolsBinding {
    public final View root;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView btnEnable;
    public final TextView btnLater;

    public MultiToolsBinding(View root, ImageView iconView, TextView titleText, TextView messageText,
            TextView btnEnable, TextView btnLater) {
        this.root = root;
        this.iconView = iconView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.btnEnable = btnEnable;
        this.btnLater = btnLater;
    }

    public static MultiToolsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root can be handed to a dialog as its
        // content; until then it sits outside any view tree.
        View root = inflater.inflate(R.layout.dialog_two_buttons, null, false);
        // Lookups return null for ids missing from the layout, and those nulls are stored as they
        // are.
        return new MultiToolsBinding(root,
                (ImageView) root.findViewById(R.id.dialog_icon),
                (TextView) root.findViewById(R.id.dialog_title),
                (TextView) root.findViewById(R.id.dialog_message),
                (TextView) root.findViewById(R.id.btnEnable),
                (TextView) root.findViewById(R.id.btnLater));
    }
}
