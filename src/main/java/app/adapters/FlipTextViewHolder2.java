package app.adapters;

import I0.b_2;
import I0.d0;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holder for TextAdapter rows when kind is not 0. It keeps the binding so bind code can reach the
 * title, flip text and card views.
 */
public final class FlipTextViewHolder2 extends d0 {
  public final b_2 binding;

  public FlipTextViewHolder2(b_2 binding) {
    super((ConstraintLayout) binding.k);
    C6.j_2.f(binding, "binding");
    this.binding = binding;
  }
}
