/*
 * Abstract binding that stores the RecyclerView passed to its constructor, with no binding
 * component and no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class GridBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final RecyclerView gridView;

    static {
        // Assigned in a static block, not at the declaration, so it is not a compile-time
        // constant.
        DEFAULT_VALUE = 0;
    }


    public GridBinding(View _root, RecyclerView gridView) {
        super((Object) null, _root, 0);
        this.gridView = gridView;
    }

}
