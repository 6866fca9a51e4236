/*
 * Abstract data binding over a root view. It passes zero to ViewDataBinding as its count of
 * observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GenericBinding extends ViewDataBinding {

    public GenericBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

}
