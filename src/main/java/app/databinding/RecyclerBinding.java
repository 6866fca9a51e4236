/*
 * Abstract binding that stores the RecyclerView passed to its constructor, with no binding
 * component and no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final RecyclerView listView;

    static {
        // Assigned in a static block, so it is not a compile-time constant and is not inlined by
        // callers.
        DEFAULT_VALUE = 0;
    }


    public RecyclerBinding(View _root, RecyclerView listView) {
        super((Object) null, _root, 0);
        this.listView = listView;
    }

}
