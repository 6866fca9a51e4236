package app.adapters;

import I0.d0;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.firebase.messaging.q_2;

/**
 * Holder for LanguageAdapter rows. Its root view is binding.d, cast to ConstraintLayout.
 */
public final class LanguageViewHolder extends d0 {
  public final q_2 binding;

  public LanguageViewHolder(q_2 binding) {
    super((ConstraintLayout) binding.d);
    C6.j_2.f(binding, "binding");
    this.binding = binding;
  }
}
