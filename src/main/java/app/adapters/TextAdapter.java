package app.adapters;

import I0.F_2;
import I0.b_2;
import I0.d0;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import ui.binding.TextRootBinding;
import com.example.fontstyleapp.model.FlipTextModel;
import java.util.ArrayList;
import app.dialogs.AppUtils;

/**
 * Kind 0 rows are Strings shown in EmojiViewHolder. Any other kind holds FlipTextModel rows in
 * FlipTextViewHolder2. items and listener have no constructor setup and must be assigned before
 * use.
 */
public final class TextAdapter extends F_2 {

  public final int kind;

  public ArrayList items;
  public Object listener;

  public Object binding;

  public TextAdapter(int kind) {
    this.kind = kind;
  }

  @Override
  public final int a() {
    // Both branches return the same count. A null items list throws here.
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
  public final void f(d0 viewHolder, int position) {

    int od = this.kind;

    switch (od)
    {
      case 0:

        // This cast relies on g having created the holder under the same kind.
        EmojiViewHolder holder = (EmojiViewHolder) viewHolder;
        holder.binding.text.setText((CharSequence) this.items.get(position));

        View itemView = holder.a;
        C6.j_2.e(itemView, "itemView");

        // A new listener is made on every bind, so the captured position matches the row now
        // shown.
        AppUtils.setClickListener(new ItemClickListener(this, position, 0), itemView);
        break;
      default:
        FlipTextViewHolder2 holder2 = (FlipTextViewHolder2) viewHolder;
        Object item = this.items.get(position);
        C6.j_2.e(item, "get(...)");
        FlipTextModel model = (FlipTextModel) item;
        b_2 itemBinding = holder2.binding;
        ((TextView) itemBinding.n).setText(model.getTitle());
        ((TextView) itemBinding.m).setText(model.getFlipText());
        ConstraintLayout cardView = (ConstraintLayout) itemBinding.l;
        C6.j_2.e(cardView, "cardView");

        AppUtils.setClickListener(new ClickHandler(this, model, position, 2), cardView);

        break;
    }
  }

  @Override
  public final d0 g(ViewGroup parent, int viewType) {

    int od = this.kind;
    switch (od)
    {
      case 0:
        C6.j_2.f(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131624031, parent, false);
        int id = 2131427672;
        TextView textView = (TextView) com.bumptech.glide.d_2.m(2131427672, inflate);
        if (textView == null)
        {
          throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
        ConstraintLayout className = (ConstraintLayout) inflate;

        // The binding field is replaced on every create, so it only ever refers to the most
        // recently created row.
        this.binding = new TextRootBinding(className, textView);
        TextRootBinding binding = (TextRootBinding) this.binding;
        C6.j_2.c(binding);
        EmojiViewHolder holder = new EmojiViewHolder(binding);

        return holder;
      default:
        C6.j_2.f(parent, "parent");
        View inflate2 = LayoutInflater.from(parent.getContext()).inflate(2131624088, parent, false);
        ConstraintLayout className2 = (ConstraintLayout) inflate2;

        // id2 is updated before each lookup, so the exception names the first view that is
        // missing.
        int id2 = 2131428372;
        TextView titleView = (TextView) com.bumptech.glide.d_2.m(2131428372, inflate2);
        if (titleView != null)
        {
          id2 = 2131428411;
          TextView flipTextView = (TextView) com.bumptech.glide.d_2.m(2131428411, inflate2);
          if (flipTextView != null)
          {
            id2 = 2131428495;
            View cardView = com.bumptech.glide.d_2.m(2131428495, inflate2);
            if (cardView != null)
            {
              this.binding = new b_2(className2, className2, titleView, flipTextView, cardView, 5);
              b_2 binding2 = (b_2) this.binding;
              C6.j_2.c(binding2);
              FlipTextViewHolder2 holder2 = new FlipTextViewHolder2(binding2);

              return holder2;
            }
          }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(id2)));
    }
  }
}
