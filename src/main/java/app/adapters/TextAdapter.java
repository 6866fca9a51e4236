/*
 * A RecyclerView adapter with two row kinds fixed by the constructor's kind: 0 shows String items
 * as single text rows in EmojiViewHolder, any other value shows FlipTextModel items as title and
 * flip-text cards in FlipTextViewHolder2. The same kind drives onCreateViewHolder and
 * onBindViewHolder, which keeps each holder cast matched to the holder created for it. Kind-0 rows
 * get an ItemClickListener of kind 0 that reads items and listener back from this adapter; card
 * rows get a ClickHandler carrying the model, both through AppUtils.setClickListener.
 */
package app.adapters;

import bindings.FlipTextItemBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import ui.binding.TextRootBinding;
import com.example.fontstyleapp.model.FlipTextModel;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import app.dialogs.AppUtils;

public final class TextAdapter extends RecyclerView.Adapter {

  /**
   * Chooses the row kind; onCreateViewHolder never consults its viewType argument, so every row of
   * one adapter has the same kind.
   */
  public final int kind;

  /**
   * Not set by the constructor, so it must be assigned before the list is laid out; entries must
   * be Strings for kind 0 and FlipTextModel otherwise, or the casts in binding throw.
   */
  public ArrayList items;
  /**
   * For kind 0 it must be an ItemListener, since ItemClickListener casts it to that type on a
   * click.
   */
  public Object listener;

  /**
   * Overwritten by each onCreateViewHolder call; every holder keeps its own binding, which is what
   * binding reads.
   */
  public Object binding;

  public TextAdapter(int kind) {
    this.kind = kind;
  }

  @Override
  public final int getItemCount() {
    int od = this.kind;
    switch (od)
    {
      case 0:
        return items.size();
      default:
        return items.size();
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    int od = this.kind;

    switch (od)
    {
      case 0:

        // This cast relies on onCreateViewHolder having created the holder under the same kind.
        EmojiViewHolder holder = (EmojiViewHolder) viewHolder;
        holder.binding.text.setText((CharSequence) this.items.get(position));

        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");

        // The listener stores this adapter and the bound position, so a later click looks up items
        // at that index.
        AppUtils.setClickListener(new ItemClickListener(this, position, 0), itemView);
        break;
      default:
        FlipTextViewHolder2 holder2 = (FlipTextViewHolder2) viewHolder;
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        FlipTextModel model = (FlipTextModel) item;
        FlipTextItemBinding itemBinding = holder2.binding;
        itemBinding.titleView.setText(model.getTitle());
        itemBinding.flipTextView.setText(model.getFlipText());
        ConstraintLayout cardView = itemBinding.cardView;
        Intrinsics.checkNotNullExpressionValue(cardView, "cardView");

        // The card view, not the whole row, receives the click listener for flip-text rows.
        AppUtils.setClickListener(new ClickHandler(this, model, position, 2), cardView);

        break;
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    int od = this.kind;
    switch (od)
    {
      case 0:
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131624031, parent, false);
        // id names the child being looked up so the exception can report it by resource name.
        int id = 2131427672;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131427672);
        if (textView == null)
        {
          throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
        ConstraintLayout className = (ConstraintLayout) inflate;

        this.binding = new TextRootBinding(className, textView);
        TextRootBinding binding = (TextRootBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        EmojiViewHolder holder = new EmojiViewHolder(binding);

        return holder;
      default:
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate2 = LayoutInflater.from(parent.getContext()).inflate(2131624088, parent, false);
        ConstraintLayout className2 = (ConstraintLayout) inflate2;

        // id2 is advanced before each lookup, so the exception below names the first of the three
        // children that is missing.
        int id2 = 2131428372;
        TextView titleView = (TextView) ViewBindings.findChildViewById(inflate2, 2131428372);
        if (titleView != null)
        {
          id2 = 2131428411;
          TextView flipTextView = (TextView) ViewBindings.findChildViewById(inflate2, 2131428411);
          if (flipTextView != null)
          {
            id2 = 2131428495;
            View cardView = ViewBindings.findChildViewById(inflate2, 2131428495);
            if (cardView != null)
            {
              // The inflated ConstraintLayout is passed as both the first and second argument,
              // followed by the three children found above.
              this.binding = new FlipTextItemBinding(className2, className2, titleView, flipTextView, cardView);
              FlipTextItemBinding binding2 = (FlipTextItemBinding) this.binding;
              Intrinsics.checkNotNull(binding2);
              FlipTextViewHolder2 holder2 = new FlipTextViewHolder2(binding2);

              return holder2;
            }
          }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(id2)));
    }
  }
}
