package app.adapters;

import android.content.Context;
import ui.binding.ShimmerBinding;
import java.util.ArrayList;

/**
 * Stores the given context and list as passed. helper stays null until it is assigned.
 */
public final class ContextItemsAdapter extends V0.a_2 {
  public final Context context;
  public final ArrayList items;
  public ShimmerBinding helper;

  public ContextItemsAdapter(Context context, ArrayList items) {
    this.context = context;
    this.items = items;
  }
}
