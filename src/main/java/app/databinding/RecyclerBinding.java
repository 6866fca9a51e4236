package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;

/**
 * Holds one list view; the binding component passed to the parent is always null.
 */
public abstract class RecyclerBinding extends BindingBase {

    public static final int DEFAULT_VALUE;

    public final RecyclerView listView;

    static {
        DEFAULT_VALUE = 0;
    }


    public RecyclerBinding(View _root, RecyclerView listView) {
        super(_root, null);
        this.listView = listView;
    }

}
