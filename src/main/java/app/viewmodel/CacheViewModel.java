/*
 * Holds a SparseArrayCompat in map. Its c() override sets each value up to count to null, then
 * resets count to 0 and garbage to false, and it leaves the keys array untouched.
 */
package app.viewmodel;

import androidx.fragment.app.m0_2;
import androidx.lifecycle.Y_2;

import collection.SparseArrayCompat;

public final class CacheViewModel extends Y_2 {

  public static final m0_2 FACTORY =
      new m0_2(1);

  public final SparseArrayCompat map = new SparseArrayCompat();

  @Override
  public final void c() {
    if(map.size() > 0) {
      com.google.android.gms.internal.ads.a_2.r(map.valueAt(0));
      throw null;
    }
    // Drop every stored value and reset the array to empty
    int count = map.count;
    Object[] values = map.values;
    for (int i = 0; i < count; i++) {
      values[i] = null;
    }
    map.count = 0;
    map.garbage = false;
  }
}
