/*
 * Pairs an owner with its ViewModelStore in a provider; owners that aren't ViewModelStoreOwner
 * throw ClassCastException.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.u_2;

public abstract class ViewModelUtil {

    public static ViewModelStoreProvider createProvider(u_2 owner) {
        return new ViewModelStoreProvider(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }
}
