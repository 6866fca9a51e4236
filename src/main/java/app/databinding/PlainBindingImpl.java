package app.databinding;

import android.view.View;

import binding.BindingBase;

public final class PlainBindingImpl extends BindingBase {

    /**
     * No initializer, so it starts at 0, and hasPendingBindings returns false until the field is
     * set.
     */
    public long dirtyFlags;

    public PlainBindingImpl(View root, Object bindingComponent) {
        super(root, bindingComponent);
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
        // The lock keeps the 64-bit write atomic.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
