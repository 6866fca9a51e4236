/*
 * Holds a DecorationBinding whose root, cast to ConstraintLayout, becomes the item view, and keeps
 * the binding so row binding code can reach its child views.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import decoration.DecorationBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
  public final DecorationBinding binding;

  public ThemeViewHolder(DecorationBinding decorationBinding) {
    super((ConstraintLayout) decorationBinding.root);
    Intrinsics.checkNotNullParameter(decorationBinding, "binding");
    this.binding = decorationBinding;
  }
}
