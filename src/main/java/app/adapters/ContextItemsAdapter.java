/*
 * Supplies ViewPager pages: instantiateItem inflates a page detached, fills it from the IntroModel
 * at that position, adds it to the container itself and returns the page view as the key.
 * isViewFromObject and destroyItem both depend on that key being the view, so the pager matches
 * and removes pages by identity. getCount is the list size, so positions run from 0 to size minus
 * 1.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.example.fontstyleapp.R;
import com.example.fontstyleapp.model.IntroModel;

import ui.binding.ShimmerBinding;
import java.util.ArrayList;

/**
 * Stores the given context and list as passed. helper stays null until it is assigned.
 * Each item (an IntroModel) is one intro page: its image, heading and description.
 */
public final class ContextItemsAdapter extends PagerAdapter {
  public final Context context;
  public final ArrayList items;
  public ShimmerBinding helper;

  public ContextItemsAdapter(Context context, ArrayList items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View page = LayoutInflater.from(context).inflate(R.layout.item_intro_page, container, false);
    // items is a raw list, so an entry that is not an IntroModel throws ClassCastException here.
    IntroModel item = (IntroModel) items.get(position);
    ((ImageView) page.findViewById(R.id.introImage)).setImageResource(item.getImageResId());
    ((TextView) page.findViewById(R.id.introHeading)).setText(item.getHeading());
    ((TextView) page.findViewById(R.id.introDescription)).setText(item.getDescription());
    container.addView(page);
    return page;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }
}
