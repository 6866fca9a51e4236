/*
 * Shows languages in a RecyclerView: onCreateViewHolder inflates a row and looks up its flag, tick
 * and name views, and onBindViewHolder fills them from the LanguageModel at the position and
 * attaches a PositionListener of kind 2 that holds this adapter. The tick follows each model's
 * isSelected flag and changes only when a row is rebound, so a new selection shows only after the
 * models are updated and the rows rebound.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.listeners.PositionListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.fontstyleapp.model.LanguageModel;
import interfaces.LanguageSelectListener;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.LanguageItemBinding;

/**
 * The language list: one row per LanguageModel; a tapped row becomes the selection and is handed
 * to listener (PositionListener kind 2).
 */
public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public Context context;
  public List languages;

  /**
   * Overwritten by every onCreateViewHolder call, so it refers to the most recently created row;
   * binding uses holder.binding instead.
   */
  public LanguageItemBinding binding;

  public LanguageSelectListener listener;

  public LanguageAdapter(Context context, List languages, LanguageSelectListener listener) {
    this.context = context;
    this.languages = languages;
    this.listener = listener;
  }

  @Override
  public final int getItemCount() {
    return this.languages.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    LanguageViewHolder holder = (LanguageViewHolder) viewHolder;

    LanguageItemBinding binding = holder.binding;
    binding.txtCountryName.setSelected(true);

    Context context = this.context;

    // The flag icon is loaded through Glide into binding.icFlag on every bind, so a recycled row
    // gets the icon for its new position.
    List languages = this.languages;
    ImageView image = binding.icFlag;
    Glide.with(context)
        .load(((LanguageModel) languages.get(position)).getIcCountry())
        .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(image);


    binding.txtCountryName.setText(((LanguageModel) languages.get(position)).getTxtCountryName());
    // 0 is View.VISIBLE and 4 is View.INVISIBLE, so an unselected row hides the tick but keeps its
    // space in the layout.
    int visibility = ((LanguageModel) languages.get(position)).isSelected() ? 0 : 4;
    binding.icTick.setVisibility(visibility);

    // A new listener with the current position is built on each bind, replacing the one a recycled
    // row carried for its old position.
    PositionListener clickListener = new PositionListener(position, 2, this);
    View rootView = holder.itemView;
    rootView.setOnClickListener(clickListener);
  }


  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View inflate = LayoutInflater.from(parent.getContext()).inflate(2131624083, parent, false);
    // _id always holds the view being looked up, so the exception below names the first child that
    // is missing.
    int _id = 2131427801;
    ImageView icFlag = (ImageView) ViewBindings.findChildViewById(inflate, 2131427801);
    if (icFlag != null)
    {
      _id = 2131427813;
      ImageView icTick = (ImageView) ViewBindings.findChildViewById(inflate, 2131427813);
      if (icTick != null) {
        _id = 2131428473;
        TextView txtCountryName = (TextView) ViewBindings.findChildViewById(inflate, 2131428473);
        if (txtCountryName != null) {
          ConstraintLayout mainLayout = (ConstraintLayout) inflate;
          // The inflated root is cast to ConstraintLayout, so a layout with another root type
          // throws ClassCastException here.
          this.binding = new LanguageItemBinding(mainLayout, icFlag, icTick, txtCountryName);
          LanguageItemBinding binding = this.binding;
          Intrinsics.checkNotNull(binding);
          LanguageViewHolder holder = new LanguageViewHolder(binding);

          return holder;
        }
      }
    }

    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(_id)));
  }

}
