/*
 * Holds a TextRootBinding for a kind-0 TextAdapter row, using its root as the item view and
 * keeping the binding so binding code reaches its text view.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.TextRootBinding;

public final class EmojiViewHolder extends RecyclerView.ViewHolder {
  public final TextRootBinding binding;

  public EmojiViewHolder(TextRootBinding textRootBinding) {
    super(textRootBinding.root);
    Intrinsics.checkNotNullParameter(textRootBinding, "binding");
    this.binding = textRootBinding;
  }
}
