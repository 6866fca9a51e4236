package app.databinding;

import android.view.View;

import binding.BindingBase;

/**
 * Adds no views; it only passes the root and the component to the parent.
 */
public abstract class GenericBinding extends BindingBase {

    public GenericBinding(View root, Object bindingComponent) {
        super(root, bindingComponent);
    }

}
