/*
 * Returns the host activity's view-model store, default creation extras or default provider
 * factory for a fragment, with kind choosing which one. Kinds 0 and 3 give the store, kinds 1 and
 * 4 the extras, and any other value the factory.
 */
package app.ui.listeners;

public final class ActivityViewModelSupplier extends C6.l_2
        implements B6.a_2 {
    public final int kind;

    public final androidx.fragment.app.Fragment fragment;

    public ActivityViewModelSupplier(androidx.fragment.app.Fragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }


    /**
     * Reads from requireActivity on every call, so it throws if the fragment is not attached to an
     * activity.
     */
    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                return fragment.requireActivity().getViewModelStore();

            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();

            case 2:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();

            case 3:
                return fragment.requireActivity().getViewModelStore();

            case 4:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();

            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

}
