/*
 * Concrete RecyclerBinding whose constructor only forwards a root and a RecyclerView that were
 * already found. dirtyFlags starts at zero, and this class only writes zero to it, so
 * hasPendingBindings returns false and executeBindings has nothing to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemBindingImpl extends RecyclerBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        // Maps one view id to slot 1. This constructor takes its views as arguments and does not
        // read the map.
        viewIdMap.put(2131428219, 1);
    }

    public RecyclerItemBindingImpl(View root, RecyclerView listView) {
        super(root, listView);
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
