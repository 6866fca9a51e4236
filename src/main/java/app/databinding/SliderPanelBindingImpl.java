/*
 * Concrete SliderPanelBinding whose constructor forwards all thirteen references unchanged to the
 * parent. dirtyFlags starts at zero, and this class only ever writes zero to it, so
 * hasPendingBindings returns false and executeBindings just clears the flag again. setVariable
 * accepts any id without storing the value, and onFieldChange never requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

public final class SliderPanelBindingImpl extends SliderPanelBinding {

    /**
     * Holds 26 entries that map view ids to slots 2 through 27, with none for slot 1. The
     * constructor takes its views directly and does not read this map.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at the long default of zero. Any non-zero value would make hasPendingBindings return
     * true.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(2131427924, 2);
        viewIdMap.put(2131427584, 3);
        viewIdMap.put(2131428425, 4);
        viewIdMap.put(2131427857, 5);
        viewIdMap.put(2131428470, 6);
        viewIdMap.put(2131427529, 7);
        viewIdMap.put(2131428082, 8);
        viewIdMap.put(2131427587, 9);
        viewIdMap.put(2131427538, 10);
        viewIdMap.put(2131427863, 11);
        viewIdMap.put(2131427743, 12);
        viewIdMap.put(2131427745, 13);
        viewIdMap.put(2131428243, 14);
        viewIdMap.put(2131428471, 15);
        viewIdMap.put(2131427866, 16);
        viewIdMap.put(2131428457, 17);
        viewIdMap.put(2131428247, 18);
        viewIdMap.put(2131428467, 19);
        viewIdMap.put(2131428211, 20);
        viewIdMap.put(2131428458, 21);
        viewIdMap.put(2131428209, 22);
        viewIdMap.put(2131428459, 23);
        viewIdMap.put(2131428212, 24);
        viewIdMap.put(2131427539, 25);
        viewIdMap.put(2131428454, 26);
        viewIdMap.put(2131428210, 27);
    }

    public SliderPanelBindingImpl(View root
            , TextView titleView
            , ConstraintLayout headerLayout
            , ImageView imageView
            , IncludedPreviewBinding contentBinding
            , ConstraintLayout bodyLayout
            , RecyclerView firstList
            , RecyclerView secondList
            , RecyclerView thirdList
            , RecyclerView fourthList
            , Slider primarySlider
            , Slider secondarySlider
            , View dividerView
    ) {
        // Same order as the parent's parameters. Swapping two arguments of the same type, such as
        // the four RecyclerViews or the two sliders, would compile and silently mix up the fields.
        super(root
                , titleView
                , headerLayout
                , imageView
                , contentBinding
                , bodyLayout
                , firstList
                , secondList
                , thirdList
                , fourthList
                , primarySlider
                , secondarySlider
                , dividerView
        );
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to variables, so this pass only resets the pending flag under the
            // lock.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and keeps nothing.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change in an observed field schedules a rebind.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that the writers use, so a flag set on another thread is
            // seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Writes zero rather than marking work pending, so hasPendingBindings stays false
            // after this call.
            dirtyFlags = 0L;
        }
    }

}
