package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;

/**
 * Holds one grid list; the binding component passed to the parent is always null.
 */
public abstract class GridBinding extends BindingBase {

    public static final int DEFAULT_VALUE;

    public final RecyclerView gridView;

    static {
        DEFAULT_VALUE = 0;
    }


    public GridBinding(View _root, RecyclerView gridView) {
        super(_root, null);
        this.gridView = gridView;
    }

}
