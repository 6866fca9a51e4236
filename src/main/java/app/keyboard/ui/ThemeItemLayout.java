/*
 * Inflates layout_theme_item into this RelativeLayout and exposes its theme-name TextView, looked
 * up by the same view id that TextItemLayout uses.
 */
package app.keyboard.ui;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.stylishkeyboard.R;

public final class ThemeItemLayout extends RelativeLayout {
    public final TextView textView;

    public ThemeItemLayout(FragmentActivity value) {
        super(value);
        LayoutInflater.from(value).inflate(R.layout.layout_theme_item, this, true);
        // The lookup must follow inflation; before it, the child does not exist yet and
        // findViewById returns null.
        this.textView = (TextView)this.findViewById(R.id.textView_themeName);
        ImageView imageView = (ImageView)this.findViewById(R.id.img_pro);
    }

    public final TextView getTextView() {
        return this.textView;
    }
}
