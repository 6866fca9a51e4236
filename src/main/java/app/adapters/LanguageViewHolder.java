package app.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.LanguageItemBinding;

/**
 * Holder for LanguageAdapter rows. Its root view is binding.root, cast to ConstraintLayout.
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
  public final LanguageItemBinding binding;

  public LanguageViewHolder(LanguageItemBinding binding) {
    super((ConstraintLayout) binding.root);
    Intrinsics.checkNotNullParameter(binding, "binding");
    this.binding = binding;
  }
}
