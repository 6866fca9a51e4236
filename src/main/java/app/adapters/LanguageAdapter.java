package app.adapters;

import I0.F_2;
import I0.d0;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import clicks.IndexedClickListener;
import com.example.fontstyleapp.model.LanguageModel;
import com.google.firebase.messaging.q_2;
import java.util.List;
import listeners.ItemListener;

/**
 * There is no constructor. context, languages and listener are public fields and must be set
 * before the adapter is used, or a() and f() throw NullPointerException.
 */
public final class LanguageAdapter extends F_2 {

  public Context context;
  public List languages;

  public q_2 binding;

  public ItemListener listener;

  @Override
  public final int a() {
    return this.languages.size();
  }

  @Override
  public final void f(d0 viewHolder, int position) {
    LanguageViewHolder holder = (LanguageViewHolder) viewHolder;

    q_2 binding = holder.binding;
    ((TextView) binding.m).setSelected(true);

    Context context = this.context;

    // The flag icon is loaded through Glide into binding.k on every bind, so a recycled row gets
    // the icon for its new position.
    com.bumptech.glide.l_2 requestManager = com.bumptech.glide.b_2.b(context).c(context);
    List languages = this.languages;
    X1.a_2 request = requestManager.j(((LanguageModel) languages.get(position)).getIcCountry());

    request.getClass();
    Boolean bool = Boolean.TRUE;
    com.bumptech.glide.j_2 options = (com.bumptech.glide.j_2) request.l(S1.h.b, bool);
    com.bumptech.glide.j_2 m = (com.bumptech.glide.j_2) options.d(H1.l_2.b);

    ImageView image = (ImageView) binding.k;
    m.x(image);


    ((TextView) binding.m).setText(((LanguageModel) languages.get(position)).getTxtCountryName());
    // 4 is View.INVISIBLE, not GONE, so the tick keeps its space and the row layout does not shift
    // between selected and unselected rows.
    int visibility = ((LanguageModel) languages.get(position)).isSelected() ? 0 : 4;
    ((ImageView) binding.l).setVisibility(visibility);

    // A new listener per bind captures the position currently shown by this row.
    IndexedClickListener clickListener = new IndexedClickListener(position, 2, this);
    View rootView = holder.a;
    rootView.setOnClickListener(clickListener);
  }


  @Override
  public final d0 g(ViewGroup parent, int viewType) {
    C6.j_2.f(parent, "parent");
    View inflate = LayoutInflater.from(parent.getContext()).inflate(2131624083, parent, false);
    // _id follows the view being looked up, so the exception names the first missing view.
    int _id = 2131427801;
    ImageView icFlag = (ImageView) com.bumptech.glide.d_2.m(2131427801, inflate);
    if (icFlag != null)
    {
      _id = 2131427813;
      ImageView icTick = (ImageView) com.bumptech.glide.d_2.m(2131427813, inflate);
      if (icTick != null) {
        _id = 2131428473;
        TextView txtCountryName = (TextView) com.bumptech.glide.d_2.m(2131428473, inflate);
        if (txtCountryName != null) {
          ConstraintLayout mainLayout = (ConstraintLayout) inflate;
          // Replaced on every create, so this field refers only to the latest inflated row.
          this.binding = new q_2(mainLayout, icFlag, icTick, txtCountryName);
          q_2 binding = this.binding;
          C6.j_2.c(binding);
          LanguageViewHolder holder = new LanguageViewHolder(binding);

          return holder;
        }
      }
    }

    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(_id)));
  }

}
