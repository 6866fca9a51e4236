package app.adapters;

import I0.d0;
import ui.binding.TextRootBinding;

/**
 * Holder for TextAdapter rows when kind is 0. It keeps the binding so binding code can set the
 * text directly.
 */
public final class EmojiViewHolder extends d0 {
  public final TextRootBinding binding;

  public EmojiViewHolder(TextRootBinding textRootBinding) {
    super(textRootBinding.root);
    C6.j_2.f(textRootBinding, "binding");
    this.binding = textRootBinding;
  }
}
