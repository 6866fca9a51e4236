/*
 * Adds one Bundle to its superclass's parcel data. The Bundle is written after the superclass's
 * fields and read back in the same order, and the two methods must keep that order to stay
 * compatible.
 */
package app.drawer;

import D.h;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends Z.b_2 {
    public static final Parcelable.Creator<SavedState> CREATOR = new h(11);
    public Bundle state;

    public SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Must be read after super(source, loader) has consumed the superclass's fields, matching
        // the order in writeToParcel.
        this.state = source.readBundle(loader);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeBundle(this.state);
    }

    public SavedState(Parcelable superState) {
        // state stays null on this path until it is assigned. writeBundle accepts null, and
        // readBundle then returns null.
        super(superState);
    }
}
