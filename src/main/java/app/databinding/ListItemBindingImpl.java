/*
 * Binds a layout whose root ConstraintLayout holds one RecyclerView and exposes it as
 * SingleListBinding.listView. The public constructor maps the views with mapBindings. The private
 * one passes slot 1 to the parent, marks the binding dirty and requests a rebind, and
 * executeBindings then simply clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class ListItemBindingImpl extends SingleListBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * The -1 initializer runs once super returns, and the constructor then sets it to 1. Non-zero
     * makes hasPendingBindings return true.
     */
    public long dirtyFlags = -1;

    static {
        // The view with this id fills bindings[1], which becomes listView. A missing view leaves
        // that slot null.
        viewIdMap.put(2131428218, 1);
    }

    public ListItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdMap));
    }

    private ListItemBindingImpl(View root, Object[] bindings) {
        super(root
                , (RecyclerView) bindings[1]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root tag is cleared first and then set to this binding, so the root view refers back
        // to it.
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Leads to executeBindings, which clears dirtyFlags, so hasPendingBindings turns false
        // after that pass.
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
