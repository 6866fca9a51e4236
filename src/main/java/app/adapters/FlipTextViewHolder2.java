/*
 * Holds a FlipTextItemBinding for TextAdapter's non-zero-kind rows, giving onBindViewHolder its
 * title, flip text and card views.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import bindings.FlipTextItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FlipTextViewHolder2 extends RecyclerView.ViewHolder {
  public final FlipTextItemBinding binding;

  public FlipTextViewHolder2(FlipTextItemBinding binding) {
    super(binding.root);
    Intrinsics.checkNotNullParameter(binding, "binding");
    this.binding = binding;
  }
}
