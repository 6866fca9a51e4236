/*
 * Binds a screen whose root ConstraintLayout holds two inner layouts, several labels, an icon, a
 * title, a divider and three RecyclerViews. The public constructor has mapBindings fill fourteen
 * slots using viewIdMap. The private constructor passes six of those slots to
 * RecyclerListBinding's fields and casts the rest to locals. It then marks the binding dirty and
 * requests a rebind, and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class MainListBinding extends RecyclerListBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * The -1 initializer runs after super returns and is then replaced by 1. A non-zero value
     * means a rebind is pending.
     */
    public long dirtyFlags = -1;

    static {
        // Each entry sends the view with that id to a slot. With thirteen entries for slots 1 to
        // 13 and the root in slot 0, the array needs fourteen slots.
        viewIdMap.put(2131427584, 1);
        viewIdMap.put(2131428425, 2);
        viewIdMap.put(2131427857, 3);
        viewIdMap.put(2131428470, 4);
        viewIdMap.put(2131427523, 5);
        viewIdMap.put(2131427823, 6);
        viewIdMap.put(2131427587, 7);
        viewIdMap.put(2131428452, 8);
        viewIdMap.put(2131428208, 9);
        viewIdMap.put(2131428455, 10);
        viewIdMap.put(2131428215, 11);
        viewIdMap.put(2131428453, 12);
        viewIdMap.put(2131428214, 13);
    }

    public MainListBinding(View root) {
        // The size 14 must cover the highest slot in viewIdMap (13) plus one. A smaller size would
        // leave no room for the last mapped view.
        this(root, ViewDataBinding.mapBindings(null, root, 14, null, viewIdMap));
    }

    private MainListBinding(View root, Object[] bindings) {
        // Slot order differs from field order. For example, the id mapped to 5 lands in
        // bindings[5] and becomes titleView, and the id mapped to 2 becomes dividerView. A view
        // absent from the layout leaves its slot, and so its field, null.
        super(root
                , (TextView) bindings[5]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[9]
                , (RecyclerView) bindings[13]
                , (RecyclerView) bindings[11]
                , (View) bindings[2]
        );

        // Vistas del diseño sin campo propio en esta clase.
        ConstraintLayout firstLayout = (ConstraintLayout) bindings[1];
        ConstraintLayout secondLayout = (ConstraintLayout) bindings[7];
        ImageView secondIcon = (ImageView) bindings[6];
        TextView firstLabel = (TextView) bindings[8];
        TextView secondLabel = (TextView) bindings[12];
        TextView thirdLabel = (TextView) bindings[10];
        TextView fourthLabel = (TextView) bindings[4];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clearing the root tag and then calling setRootTag stores this binding on the root view.
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The pass that follows runs executeBindings, which resets dirtyFlags to 0.
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // With no variables or observed fields, applying bindings amounts to clearing the
            // pending flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and drops the value, so nothing set here reaches the views.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind when an observed field changes.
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
