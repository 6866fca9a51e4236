/*
 * Abstract binding that stores a title TextView, an icon, three RecyclerViews and a divider view
 * from one layout. It has no binding component and no observed fields. Its inflate method is the
 * usual way to build one: it inflates the layout and lets MainListBinding find and assign the
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TextView titleView;

    public final ImageView iconView;

    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public final RecyclerView thirdList;

    public final View dividerView;

    static {
        // Assigned in a static block, so it is read at run time rather than inlined.
        DEFAULT_VALUE = 0;
    }


    public RecyclerListBinding(View _root, TextView titleView, ImageView iconView, RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList, View dividerView) {
        // Null binding component and zero local fields: this class only holds view references.
        super((Object) null, _root, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.dividerView = dividerView;
    }

    /** Inflates the create-themes layout and binds it; MainListBinding is the implementation. */
    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Whatever view LayoutInflater.inflate returns is handed to MainListBinding, which maps
        // views under it by id. With attachToParent true, inflate returns the parent rather than
        // the new layout.
        return new MainListBinding(inflater.inflate(com.example.stylishkeyboard.R.layout.fragment_create_themes, parent, attachToParent));
    }
}
