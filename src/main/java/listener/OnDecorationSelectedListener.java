/*
 * Single-method callback for decoration-row taps. Unlike the other row listeners, it also receives
 * a Context.
 */
package listener;

import android.content.Context;

/**
 * Receives a tapped row of a decoration list (DecorationAdapter, FlipTextAdapter): its position
 * and the text the row shows. The text-decoration screen implements it.
 */
public interface OnDecorationSelectedListener {
    void onItemClick(Context context, int position, String text);
}
