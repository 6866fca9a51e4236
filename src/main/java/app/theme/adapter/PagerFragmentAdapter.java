/*
 * Hosts one Fragment per ViewPager2 page, keyed by page position: item ids equal positions, and
 * each fragment is taken from fragmentList the first time its page is bound. Three LongMaps share
 * the state: fragments holds live fragments by item id, savedStates keeps state for fragments
 * removed while their item is still in range, and viewIdToItemId links each item id to the id of
 * the FrameLayout that holds it. Binding or attaching a holder moves the fragment's view into its
 * container, adding the fragment by a transaction when needed, while recycling and updateFragments
 * remove fragments whose item is gone or unbound. onAttachedToRecyclerView must run before pages
 * are bound, since placing a new fragment calls into fragmentMediator.
 */
package app.theme.adapter;

import recycler.ItemHolder;
import recycler.ListRefresher;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.N_2;
import androidx.fragment.app.V_2;
import androidx.fragment.app.j0_2;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import checks.Intrinsics;
import collection.CompactSet;
import collection.LongMap;
import collection.SetIterator;
import mediator.FragmentMediator;
import observers.AdapterObserver;
import observers.PagerCallback;
import pager.FragmentViewHolder;
import pager.PendingPlacementObserver;
import pager.TransactionManager;
import pager.ViewCreatedCallback;
import watchers.LifecycleWatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PagerFragmentAdapter extends ListRefresher {
    public final j0_2 fragmentManager;
    public final ArrayList<Fragment> fragmentList;
    public final Lifecycle lifecycle;
    /**
     * Item id to the Fragment currently created for that page.
     */
    public final LongMap fragments = new LongMap();
    /**
     * Item id to the state saved when that page's fragment was removed while still in range;
     * onBindViewHolder hands it back through setInitialSavedState.
     */
    public final LongMap savedStates = new LongMap();
    /**
     * Keys are item ids and values are container view ids; getItemIdForViewId searches it by
     * value.
     */
    public final LongMap viewIdToItemId = new LongMap();
    /**
     * Its callbacks list, set in the constructor, is read before each fragment transaction below.
     */
    public final TransactionManager transactionManager = new TransactionManager(0);
    public FragmentMediator fragmentMediator;

    /**
     * While true, updateFragments only clears out-of-range ids and leaves hasPendingUpdate set.
     */
    public boolean isRestoring;
    /**
     * Set by removeFragment when fragmentManager.O() is true; updateFragments does nothing unless
     * it is set.
     */
    public boolean hasPendingUpdate;

    public PagerFragmentAdapter(ArrayList<Fragment> fragmentsList, j0_2 fragmentManager, Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(fragmentsList, "fragmentsList");
        this.transactionManager.callbacks = new CopyOnWriteArrayList<>();
        this.isRestoring = false;
        this.hasPendingUpdate = false;
        this.fragmentManager = fragmentManager;
        this.lifecycle = lifecycle;
        // Stable ids let RecyclerView keep item ids that match the keys used in the maps.
        enableStableIds();
        this.fragmentList = fragmentsList;
    }

    @Override
    public final int getItemCount() {
        return this.fragmentList.size();
    }

    @Override
    public final long getItemId(int i) {
        // The item id is the position itself, so containsItem can range-check ids against the list
        // size and fragment tags come out as "f0", "f1", and so on.
        return i;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only one RecyclerView can be attached at a time; a second attach before a detach throws.
        if (this.fragmentMediator != null) {
            throw new IllegalArgumentException();
        }
        FragmentMediator fragmentMediator = new FragmentMediator();
        fragmentMediator.adapter = this;
        fragmentMediator.primaryItemId = -1L;
        this.fragmentMediator = fragmentMediator;
        ViewPager2 viewPager = FragmentMediator.findViewPager(recyclerView);
        fragmentMediator.viewPager = viewPager;
        // The mediator is hooked to three sources: this page callback on the ViewPager2, a data
        // observer on this adapter and an observer on the lifecycle. onDetachedFromRecyclerView
        // removes each one.
        PagerCallback pagerCallback = new PagerCallback(fragmentMediator, 1);
        fragmentMediator.pageCallback = pagerCallback;
        ((ArrayList) viewPager.l.b).add(pagerCallback);
        AdapterObserver adapterObserver = new AdapterObserver(fragmentMediator, 2);
        fragmentMediator.dataObserver = adapterObserver;
        registerAdapterDataObserver(adapterObserver);
        LifecycleWatcher lifecycleWatcher = new LifecycleWatcher(fragmentMediator, 2);
        fragmentMediator.lifecycleObserver = lifecycleWatcher;
        this.lifecycle.addObserver(lifecycleWatcher);
    }

    @Override
    public final void onBindViewHolder(ItemHolder viewHolder, int position) {
        FragmentViewHolder fragmentViewHolder = (FragmentViewHolder) viewHolder;
        long viewHolderItemId = fragmentViewHolder.itemId;
        View fragmentFrameLayout = fragmentViewHolder.itemView;
        int containerId = fragmentFrameLayout.getId();
        // If this container last showed another item, that item's fragment is removed first, so
        // one container never maps to two items.
        Long fragmentItemId = getItemIdForViewId(containerId);
        if (fragmentItemId != null && fragmentItemId.longValue() != viewHolderItemId) {
            removeFragment(fragmentItemId.longValue());
            viewIdToItemId.remove(fragmentItemId);
        }
        // The map is keyed by the holder's item id, with the container id as the value.
        viewIdToItemId.put(viewHolderItemId, containerId);
        long itemId = position;
        // The fragment is created only once per item id; saved state is applied only at that
        // point, before the fragment is added.
        if (this.fragments.indexOfKey(itemId) < 0) {
            Fragment fragment = this.fragmentList.get(position);
            Intrinsics.checkNotNullExpressionValue(fragment, "get(...)");
            Fragment frag = fragment;
            frag.setInitialSavedState((Fragment.SavedState) this.savedStates.get(itemId));
            this.fragments.put(itemId, frag);
        }
        // Placing the fragment needs a container that is in a window; otherwise
        // onViewAttachedToWindow does it later.
        if (fragmentFrameLayout.isAttachedToWindow()) {
            placeFragmentInViewHolder(fragmentViewHolder);
        }
        // Each bind also clears fragments that have become stale.
        updateFragments();
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int viewType = FragmentViewHolder.VIEW_TYPE;
        FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        // -1 is MATCH_PARENT, so each page container fills the pager in both directions.
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // The generated id is what viewIdToItemId stores for this container. Saving is turned off
        // so the container does not restore view state on its own.
        frameLayout.setId(View.generateViewId());
        frameLayout.setSaveEnabled(false);
        return new FragmentViewHolder(frameLayout);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Undoes each registration from onAttachedToRecyclerView, then nulls the mediator so a
        // later attach is allowed.
        FragmentMediator fragmentMediator = this.fragmentMediator;
        ViewPager2 viewPager = FragmentMediator.findViewPager(recyclerView);
        PagerCallback pagerCallback = (PagerCallback) fragmentMediator.pageCallback;
        ((ArrayList) viewPager.l.b).remove(pagerCallback);
        AdapterObserver adapterObserver = (AdapterObserver) fragmentMediator.dataObserver;
        PagerFragmentAdapter adapter = (PagerFragmentAdapter) fragmentMediator.adapter;
        adapter.observable.unregisterObserver(adapterObserver);
        LifecycleWatcher lifecycleWatcher = (LifecycleWatcher) fragmentMediator.lifecycleObserver;
        adapter.lifecycle.removeObserver(lifecycleWatcher);
        fragmentMediator.viewPager = null;
        this.fragmentMediator = null;
    }

    @Override
    public final boolean onFailedToRecycleView(ItemHolder viewHolder) {
        FragmentViewHolder fragmentViewHolder = (FragmentViewHolder) viewHolder;
        // Returning true makes RecyclerView recycle the holder anyway, which leads to
        // onViewRecycled removing its fragment.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(ItemHolder viewHolder) {
        FragmentViewHolder fragmentViewHolder = (FragmentViewHolder) viewHolder;
        placeFragmentInViewHolder(fragmentViewHolder);
        updateFragments();
    }

    @Override
    public final void onViewRecycled(ItemHolder viewHolder) {
        FragmentViewHolder fragmentViewHolder = (FragmentViewHolder) viewHolder;
        // A recycled page has its fragment removed (state saved if still in range) and
        // its container mapping dropped.
        int containerId = ((FrameLayout) fragmentViewHolder.itemView).getId();
        Long fragmentItemId = getItemIdForViewId(containerId);
        if (fragmentItemId != null) {
            removeFragment(fragmentItemId.longValue());
            viewIdToItemId.remove(fragmentItemId);
        }
    }

    /**
     * A container holds at most one child. If the view is already there, nothing happens;
     * otherwise the container is cleared and the view is taken out of any old parent before
     * adding, because a View can have only one parent.
     */
    public static void attachViewToLayout(View view, FrameLayout frameLayout) {
        if (frameLayout.getChildCount() > 1) {
            throw new IllegalStateException("Design assumption violated.");
        }
        if (view.getParent() == frameLayout) {
            return;
        }
        if (frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews();
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        frameLayout.addView(view);
    }

    /**
     * Valid ids are 0 to size-1; with three fragments, ids 0, 1 and 2 are kept and id 3 is stale.
     */
    public final boolean containsItem(long j) {
        return j >= 0 && j < ((long) fragmentList.size());
    }

    /**
     * Works in two passes. The first collects ids outside the list; the second, skipped while
     * restoring, collects ids that have no container mapping and whose view is not attached.
     * Removal happens only after both scans, because removeFragment changes the fragments map that
     * is being indexed.
     */
    public final void updateFragments() {
        if (!this.hasPendingUpdate || this.fragmentManager.O()) {
            return;
        }
        CompactSet staleIds = new CompactSet(0);
        for (int i = 0; i < this.fragments.size(); i++) {
            long itemId = this.fragments.keyAt(i);
            if (!containsItem(itemId)) {
                staleIds.add(Long.valueOf(itemId));
                // The key removed here is the item id, matching how viewIdToItemId is keyed.
                this.viewIdToItemId.remove(Long.valueOf(itemId));
            }
        }
        if (!this.isRestoring) {
            this.hasPendingUpdate = false;
            for (int i2 = 0; i2 < this.fragments.size(); i2++) {
                long itemId = this.fragments.keyAt(i2);
                // An item with no container mapping is no longer bound to any holder.
                if (this.viewIdToItemId.indexOfKey(itemId) < 0) {
                    Fragment fragment = (Fragment) this.fragments.get(itemId);
                    if (fragment != null) {
                        View view = fragment.getView();
                        // Fragments whose view is still attached are kept
                        if (view != null && view.getParent() != null) {
                            continue;
                        }
                    }
                    staleIds.add(Long.valueOf(itemId));
                }
            }
        }
        // Stale ids are removed only after the scans, so removeFragment can't shift the indices
        // being walked.
        SetIterator iterator = new SetIterator(staleIds);
        while (iterator.hasNext()) {
            removeFragment(((Number) iterator.next()).longValue());
        }
    }

    /**
     * A linear search by value. It returns null when no item uses this container and throws if two
     * items claim the same one.
     */
    public final Long getItemIdForViewId(int i) {
        Long itemId = null;
        for (int i2 = 0; i2 < this.viewIdToItemId.size(); i2++) {
            if (((Integer) this.viewIdToItemId.valueAt(i2)).intValue() == i) {
                if (itemId != null) {
                    throw new IllegalStateException("Design assumption violated: a ViewHolder can only be bound to one item at a time.");
                }
                itemId = this.viewIdToItemId.keyAt(i2);
            }
        }
        return itemId;
    }

    /**
     * Has six cases. Added with no view yet: attach it once its view is created. Added and in
     * another parent: move it. Added with a detached view: attach it. Not added and
     * fragmentManager.O() false: register the attach callback, then add it. fragmentManager.I
     * true: do nothing. Otherwise: wait on the lifecycle.
     */
    public final void placeFragmentInViewHolder(final FragmentViewHolder fragmentViewHolder) {
        long itemId = fragmentViewHolder.itemId;
        Fragment fragment = (Fragment) fragments.get(itemId);
        // The fragment must already be in the map, which onBindViewHolder ensures before any
        // placement.
        if (fragment == null) {
            throw new IllegalStateException("Design assumption violated.");
        }
        final FrameLayout container = (FrameLayout) fragmentViewHolder.itemView;
        View view = fragment.getView();
        // A fragment that is not added can't have a view yet.
        if (!fragment.isAdded() && view != null) {
            throw new IllegalStateException("Design assumption violated.");
        }
        boolean isAdded = fragment.isAdded();
        j0_2 fragmentManager = this.fragmentManager;
        if (isAdded && view == null) {
            ViewCreatedCallback viewCreatedCallback = new ViewCreatedCallback(this, fragment, container);
            N_2 lifecycleCallbacks = fragmentManager.n;
            ((CopyOnWriteArrayList) lifecycleCallbacks.b).add(new V_2(viewCreatedCallback, false));
        } else if (fragment.isAdded() && view.getParent() != null) {
            if (view.getParent() != container) {
                attachViewToLayout(view, container);
            }
        } else if (fragment.isAdded()) {
            attachViewToLayout(view, container);
        } else if (!fragmentManager.O()) {
            // The callback is registered before the add, so it is in place when the fragment's
            // view is created.
            ViewCreatedCallback viewCreatedCallback2 = new ViewCreatedCallback(this, fragment, container);
            N_2 lifecycleCallbacks = fragmentManager.n;
            ((CopyOnWriteArrayList) lifecycleCallbacks.b).add(new V_2(viewCreatedCallback2, false));
            TransactionManager transactionManager = this.transactionManager;
            ArrayList _callbacksAllowingStateLoss = new ArrayList<>();
            Iterator iterator = ((CopyOnWriteArrayList) transactionManager.callbacks).iterator();
            // Any registered callback aborts the transaction
            if (iterator.hasNext()) {
                com.google.android.gms.internal.ads.a_2.r(iterator.next());
                throw null;
            }
            try {
                // The fragment's menu stays hidden until the mediator decides on the primary page.
                fragment.setMenuVisibility(false);
                androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
                // The tag is "f" plus the item id, so page 2's fragment is tagged "f2".
                fragmentTransaction.c(0, fragment, "f" + fragmentViewHolder.itemId, 1);
                fragmentTransaction.h(fragment, Lifecycle.State.STARTED);
                if (fragmentTransaction.g) {
                    throw new IllegalStateException("This transaction is already being added to the back stack");
                }
                fragmentTransaction.h = false;
                fragmentTransaction.r.A(fragmentTransaction, false);
                // Runs after the transaction is handed off, so the mediator can adjust fragments
                // for the current page.
                this.fragmentMediator.updateFragmentMaxLifecycle(false);
                // Post callbacks run whether the transaction succeeds or throws.
                TransactionManager.runPostCallbacks(_callbacksAllowingStateLoss);
            } catch (Throwable th) {
                TransactionManager.runPostCallbacks(_callbacksAllowingStateLoss);
                throw th;
            }
        } else if (fragmentManager.I) {
            return;
        } else {
            // Placement is retried from PendingPlacementObserver when the lifecycle changes.
            this.lifecycle.addObserver(new PendingPlacementObserver(this, fragmentViewHolder));
        }
    }

    /**
     * Order matters: detach the view, drop state for ids out of range, forget fragments that were
     * never added, postpone when fragmentManager.O() is true, save state for ids still in range,
     * then remove the fragment by a transaction.
     */
    public final void removeFragment(long j) {
        Fragment fragment = (Fragment) this.fragments.get(j);
        if (fragment == null) {
            return;
        }
        if (fragment.getView() != null) {
            ViewParent parent = fragment.getView().getParent();
            if (parent != null) {
                ((FrameLayout) parent).removeAllViews();
            }
        }
        if (!containsItem(j)) {
            // State for an id outside the list is dropped, so if the list shrinks to two pages, id
            // 2 loses its saved state.
            this.savedStates.remove(Long.valueOf(j));
        }
        if (!fragment.isAdded()) {
            this.fragments.remove(Long.valueOf(j));
            return;
        }
        j0_2 fragmentManager = this.fragmentManager;
        if (fragmentManager.O()) {
            // The fragment stays in the map; updateFragments retries once hasPendingUpdate is set.
            this.hasPendingUpdate = true;
            return;
        } else if (fragment.isAdded() && containsItem(j)) {
            TransactionManager transactionManager = this.transactionManager;
            ArrayList _callbacksAllowingStateLoss = new ArrayList<>();
            Iterator iterator = ((CopyOnWriteArrayList) transactionManager.callbacks).iterator();
            // Any registered callback aborts saving the state
            if (iterator.hasNext()) {
                com.google.android.gms.internal.ads.a_2.r(iterator.next());
                throw null;
            }
            Fragment.SavedState saveBackStackState = fragmentManager.Z(fragment);
            TransactionManager.runPostCallbacks(_callbacksAllowingStateLoss);
            // The saved state is stored under the item id, so binding that page again restores it.
            this.savedStates.put(j, saveBackStackState);
        }
        TransactionManager transactionManager2 = this.transactionManager;
        ArrayList _callbacksAllowingStateLoss = new ArrayList<>();
        Iterator iterator = ((CopyOnWriteArrayList) transactionManager2.callbacks).iterator();
        // Any registered callback aborts the transaction
        if (iterator.hasNext()) {
            com.google.android.gms.internal.ads.a_2.r(iterator.next());
            throw null;
        }
        try {
            androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
            fragmentTransaction.g(fragment);
            if (fragmentTransaction.g) {
                throw new IllegalStateException("This transaction is already being added to the back stack");
            }
            fragmentTransaction.h = false;
            fragmentTransaction.r.A(fragmentTransaction, false);
            // The fragment is dropped from the map only after the commit call returns; if it
            // throws, the fragment stays mapped.
            this.fragments.remove(Long.valueOf(j));
            TransactionManager.runPostCallbacks(_callbacksAllowingStateLoss);
        } catch (Throwable th) {
            TransactionManager.runPostCallbacks(_callbacksAllowingStateLoss);
            throw th;
        }
    }
}
