/*
 * Concrete ViewDataBinding over a root view with no variables and no observed fields. Its dirty
 * flag starts at the long default of zero, and every method here only ever writes zero. As a
 * result hasPendingBindings reports false and executeBindings has nothing to apply.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class PlainBindingImpl extends ViewDataBinding {

    public long dirtyFlags;

    public PlainBindingImpl(View root, Object bindingComponent) {
        // Zero local fields: the library tracks no observables for this binding.
        super(bindingComponent, root, 0);
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable as accepted without storing it.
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
