/*
 * Of the three callbacks only b acts: it writes a fixed debug message to Logcat under tag
 * "tag123".
 */
package app.emoticon;

import android.util.Log;

import r3.d_2;
import r3.g_2;

public final class TabSelectionLogger implements d_2 {
    @Override
    public final void a(g_2 tab) {
    }

    @Override
    public final void b(g_2 tab) {

        Log.d("tag123", "onTabSelected:.... ");
    }

    @Override
    public final void c(g_2 tab) {
    }

}
