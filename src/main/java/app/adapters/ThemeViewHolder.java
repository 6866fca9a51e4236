package app.adapters;

import I0.d0;
import androidx.constraintlayout.widget.ConstraintLayout;
import decoration.DecorationBinding;

/**
 * Holder for a DecorationBinding row. It keeps the binding so bind code reaches its views without
 * lookups, and its root ConstraintLayout becomes the item view.
 */
public final class ThemeViewHolder extends d0 {
  public final DecorationBinding binding;

  public ThemeViewHolder(DecorationBinding decorationBinding) {
    super((ConstraintLayout) decorationBinding.root);
    C6.j_2.f(decorationBinding, "binding");
    this.binding = decorationBinding;
  }
}
