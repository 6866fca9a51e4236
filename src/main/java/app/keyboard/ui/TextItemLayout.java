/*
 * Wraps the layout_text_item view as a RelativeLayout and exposes its theme-name TextView.
 */
package app.keyboard.ui;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.stylishkeyboard.R;

public final class TextItemLayout extends RelativeLayout {
    public final TextView textView;

    public TextItemLayout(FragmentActivity value) {
        super(value);
        // attachToRoot true adds the inflated views as children of this layout, so the
        // findViewById below can reach them.
        LayoutInflater.from(value).inflate(R.layout.layout_text_item, this, true);
        this.textView = (TextView)this.findViewById(R.id.textView_themeName);
    }

    public final TextView getTextView() {
        return this.textView;
    }
}
