/*
 * Turns a layout resource id and its inflated root view into a binding object for eight fragment
 * layouts. A static table maps each layout id to a local case number from 1 to 8, and
 * getDataBinder switches on that number. Each branch first checks the root view's tag against the
 * expected "layout/<name>_0" string, then builds the binding. Four branches pass the view straight
 * to a binding constructor. The other four collect views with ViewDataBinding.mapBindings,
 * construct the binding, set its dirty flags, attach it to the root and request a rebind.
 * collectDependencies names one further mapper to be consulted alongside this one.
 */
package com.example.stylishkeyboard;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GenericListBindingImpl;
import app.databinding.GridItemBindingImpl;
import app.databinding.IncludedPreviewBinding;
import app.databinding.ListItemBindingBindingImpl;
import app.databinding.ListItemBindingImpl;
import app.databinding.MainListBinding;
import app.databinding.PlainBindingImpl;
import app.databinding.RecyclerItemBindingImpl;
import app.databinding.SliderPanelBindingImpl;

import databinding.DataBinderMapper;
import databinding.ViewDataBinding;

import com.bumptech.glide.d_2;
import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for this app's own layouts; layout ids it does not know fall through to a null result in
 * getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not one of ours" in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTCREATETHEMES = 1;

  private static final int LAYOUT_FRAGMENTCUSTOMIZEKEYBOARD = 2;

  private static final int LAYOUT_FRAGMENTDARKTHEMES = 3;

  private static final int LAYOUT_FRAGMENTIMAGES = 4;

  private static final int LAYOUT_FRAGMENTLIGHTTHEMES = 5;

  private static final int LAYOUT_FRAGMENTMAIN = 6;

  private static final int LAYOUT_FRAGMENTNEWTHEMES = 7;

  private static final int LAYOUT_FRAGMENTPOPULARTHEMES = 8;

  /**
   * Keys are R.layout ids and values are the case numbers above; the capacity of 8 matches the
   * eight entries added in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // Runs once when the class is initialised, so the table is full before any getDataBinder call
    // reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.stylishkeyboard.R.layout.fragment_create_themes, LAYOUT_FRAGMENTCREATETHEMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.stylishkeyboard.R.layout.fragment_customize_keyboard, LAYOUT_FRAGMENTCUSTOMIZEKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.stylishkeyboard.R.layout.fragment_dark_themes, LAYOUT_FRAGMENTDARKTHEMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.stylishkeyboard.R.layout.fragment_images, LAYOUT_FRAGMENTIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.stylishkeyboard.R.layout.fragment_light_themes, LAYOUT_FRAGMENTLIGHTTHEMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.stylishkeyboard.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.stylishkeyboard.R.layout.fragment_new_themes, LAYOUT_FRAGMENTNEWTHEMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.stylishkeyboard.R.layout.fragment_popular_themes, LAYOUT_FRAGMENTPOPULARTHEMES);
  }

  /**
   * Returns a one-element list holding the base-adapters mapper from the data binding library, so
   * the capacity of 1 is exact.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Chooses a branch from the table, validates the root tag, then builds the binding; throws for a
   * known layout with a missing or wrong tag and returns null for any unknown layout id.
   */
  @Override
  public final ViewDataBinding getDataBinder(int layoutId, View view) {
    // Example: R.layout.fragment_main gives 6 and selects the fragment_main branch; an id not in
    // the table gives 0, so the whole block is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every known layout requires a tag on its root view; a null tag fails here, before any
      // branch-specific check runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCREATETHEMES: {
          // equals is called on the literal, so a non-String tag simply fails the match and
          // produces the IllegalArgumentException below, with the tag in its message.
          if ("layout/fragment_create_themes_0".equals(tag)) {
            // This branch hands the root view directly to the binding constructor without mapping
            // any views here.
            return new MainListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_themes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMIZEKEYBOARD: {
          if ("layout/fragment_customize_keyboard_0".equals(tag)) {
            // Collects 28 slots: index 0 is the root, and the other indices follow
            // SliderPanelBindingImpl.viewsWithIds. Each cast below throws ClassCastException if a
            // slot holds a different view type.
            Object[] bindings = ViewDataBinding.mapBindings(view, 28, SliderPanelBindingImpl.viewsWithIds);
            TextView text7 = (TextView) bindings[7];
            ConstraintLayout layout10 = (ConstraintLayout) bindings[10];
            ConstraintLayout layout25 = (ConstraintLayout) bindings[25];
            ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
            ConstraintLayout layout3 = (ConstraintLayout) bindings[3];
            ConstraintLayout layout9 = (ConstraintLayout) bindings[9];
            Guideline guideline12 = (Guideline) bindings[12];
            Guideline guideline13 = (Guideline) bindings[13];
            ImageView image5 = (ImageView) bindings[5];
            ImageView image11 = (ImageView) bindings[11];
            ImageView image16 = (ImageView) bindings[16];
            // The included preview layout is bound by hand; every child view it needs must exist
            IncludedPreviewBinding preview;
            // Ends in one of three ways: preview is built and the code breaks out of this block,
            // preview is set to null when slot 2 is empty, or a NullPointerException names the
            // first child view that was not found.
            previewBound: {
              // Slot 2 holds the root of the included preview layout; it can be null, and that is
              // the only way preview ends up null.
              Object includedRoot = bindings[2];
              if (includedRoot != null) {
                View previewRoot = (View) includedRoot;
                int id;
                // Before each lookup, id is assigned so that a break out of this block leaves id
                // holding the id that failed, which the throw after the block reports.
                missingView: {
                  id = 2131427501;
                  // The result of this first lookup is kept because it becomes the second
                  // constructor argument of IncludedPreviewBinding.
                  ConstraintLayout previewContent = (ConstraintLayout) d_2.m(id, previewRoot);
                  if (previewContent == null) {
                    break missingView;
                  }
                  // The included root itself becomes the first constructor argument; a root that
                  // is not a ConstraintLayout throws ClassCastException.
                  ConstraintLayout previewLayout = (ConstraintLayout) previewRoot;
                  id = 2131427539;
                  // From here up to the TextView lookups, each result is only tested for null and
                  // then discarded. A null result still stops binding the preview.
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427743;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427744;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427745;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427746;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427747;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427749;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427750;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427751;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427752;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427753;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427754;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427755;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427756;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427757;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427758;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427759;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427760;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427761;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427762;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427763;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427764;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427765;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427766;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427767;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427768;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427769;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427770;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427771;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427772;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427773;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427774;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427775;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427776;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427777;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427778;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427779;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427780;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427781;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427782;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427783;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427784;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427785;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427786;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427787;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427788;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131427889;
                  // From this lookup on, results are kept and cast to TextView or ImageView. The
                  // order of these lookups matches the constructor's parameter order at the end of
                  // this block.
                  TextView text889 = (TextView) d_2.m(id, previewRoot);
                  if (text889 == null) {
                    break missingView;
                  }
                  id = 2131427890;
                  TextView text890 = (TextView) d_2.m(id, previewRoot);
                  if (text890 == null) {
                    break missingView;
                  }
                  id = 2131427891;
                  TextView text891 = (TextView) d_2.m(id, previewRoot);
                  if (text891 == null) {
                    break missingView;
                  }
                  id = 2131427892;
                  TextView text892 = (TextView) d_2.m(id, previewRoot);
                  if (text892 == null) {
                    break missingView;
                  }
                  id = 2131427893;
                  TextView text893 = (TextView) d_2.m(id, previewRoot);
                  if (text893 == null) {
                    break missingView;
                  }
                  id = 2131427894;
                  ImageView image894 = (ImageView) d_2.m(id, previewRoot);
                  if (image894 == null) {
                    break missingView;
                  }
                  id = 2131427895;
                  TextView text895 = (TextView) d_2.m(id, previewRoot);
                  if (text895 == null) {
                    break missingView;
                  }
                  id = 2131427896;
                  TextView text896 = (TextView) d_2.m(id, previewRoot);
                  if (text896 == null) {
                    break missingView;
                  }
                  id = 2131427897;
                  ImageView image897 = (ImageView) d_2.m(id, previewRoot);
                  if (image897 == null) {
                    break missingView;
                  }
                  id = 2131427898;
                  ImageView image898 = (ImageView) d_2.m(id, previewRoot);
                  if (image898 == null) {
                    break missingView;
                  }
                  id = 2131427899;
                  TextView text899 = (TextView) d_2.m(id, previewRoot);
                  if (text899 == null) {
                    break missingView;
                  }
                  id = 2131427900;
                  TextView text900 = (TextView) d_2.m(id, previewRoot);
                  if (text900 == null) {
                    break missingView;
                  }
                  id = 2131427901;
                  TextView text901 = (TextView) d_2.m(id, previewRoot);
                  if (text901 == null) {
                    break missingView;
                  }
                  id = 2131427902;
                  TextView text902 = (TextView) d_2.m(id, previewRoot);
                  if (text902 == null) {
                    break missingView;
                  }
                  id = 2131427903;
                  TextView text903 = (TextView) d_2.m(id, previewRoot);
                  if (text903 == null) {
                    break missingView;
                  }
                  id = 2131427904;
                  TextView text904 = (TextView) d_2.m(id, previewRoot);
                  if (text904 == null) {
                    break missingView;
                  }
                  id = 2131427905;
                  TextView text905 = (TextView) d_2.m(id, previewRoot);
                  if (text905 == null) {
                    break missingView;
                  }
                  id = 2131427906;
                  TextView text906 = (TextView) d_2.m(id, previewRoot);
                  if (text906 == null) {
                    break missingView;
                  }
                  id = 2131427907;
                  TextView text907 = (TextView) d_2.m(id, previewRoot);
                  if (text907 == null) {
                    break missingView;
                  }
                  id = 2131427908;
                  TextView text908 = (TextView) d_2.m(id, previewRoot);
                  if (text908 == null) {
                    break missingView;
                  }
                  id = 2131427909;
                  TextView text909 = (TextView) d_2.m(id, previewRoot);
                  if (text909 == null) {
                    break missingView;
                  }
                  id = 2131427910;
                  TextView text910 = (TextView) d_2.m(id, previewRoot);
                  if (text910 == null) {
                    break missingView;
                  }
                  id = 2131427911;
                  TextView text911 = (TextView) d_2.m(id, previewRoot);
                  if (text911 == null) {
                    break missingView;
                  }
                  id = 2131427912;
                  TextView text912 = (TextView) d_2.m(id, previewRoot);
                  if (text912 == null) {
                    break missingView;
                  }
                  id = 2131427913;
                  TextView text913 = (TextView) d_2.m(id, previewRoot);
                  if (text913 == null) {
                    break missingView;
                  }
                  id = 2131427914;
                  ImageView image914 = (ImageView) d_2.m(id, previewRoot);
                  if (image914 == null) {
                    break missingView;
                  }
                  id = 2131427915;
                  TextView text915 = (TextView) d_2.m(id, previewRoot);
                  if (text915 == null) {
                    break missingView;
                  }
                  id = 2131427916;
                  TextView text916 = (TextView) d_2.m(id, previewRoot);
                  if (text916 == null) {
                    break missingView;
                  }
                  id = 2131427917;
                  TextView text917 = (TextView) d_2.m(id, previewRoot);
                  if (text917 == null) {
                    break missingView;
                  }
                  id = 2131427918;
                  TextView text918 = (TextView) d_2.m(id, previewRoot);
                  if (text918 == null) {
                    break missingView;
                  }
                  id = 2131427919;
                  TextView text919 = (TextView) d_2.m(id, previewRoot);
                  if (text919 == null) {
                    break missingView;
                  }
                  id = 2131427920;
                  TextView text920 = (TextView) d_2.m(id, previewRoot);
                  if (text920 == null) {
                    break missingView;
                  }
                  id = 2131427921;
                  TextView text921 = (TextView) d_2.m(id, previewRoot);
                  if (text921 == null) {
                    break missingView;
                  }
                  id = 2131427922;
                  TextView text922 = (TextView) d_2.m(id, previewRoot);
                  if (text922 == null) {
                    break missingView;
                  }
                  // The last four lookups are again presence checks only; none of their results
                  // reaches the constructor.
                  id = 2131428201;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131428202;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131428203;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  id = 2131428204;
                  if (d_2.m(id, previewRoot) == null) {
                    break missingView;
                  }
                  // Reached only when every lookup returned a non-null value. Arguments are the
                  // root, the content layout, and then the 34 kept TextView and ImageView results
                  // in lookup order.
                  preview = new IncludedPreviewBinding(previewLayout, previewContent, text889, text890,
                      text891, text892, text893, image894, text895,
                      text896, image897, image898, text899, text900,
                      text901, text902, text903, text904, text905,
                      text906, text907, text908, text909, text910,
                      text911, text912, text913, image914, text915,
                      text916, text917, text918, text919, text920,
                      text921, text922);
                  // Skips both the throw and the null assignment, so preview keeps the binding
                  // built above.
                  break previewBound;
                }
                // Reached only through a break out of the missingView block. getResourceName turns
                // the last id tried into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: "
                    .concat(previewRoot.getResources().getResourceName(id)));
              }
              // Reached only when bindings[2] was null; the null preview is passed on to
              // SliderPanelBindingImpl unchanged.
              preview = null;
            }
            NestedScrollView scroll8 = (NestedScrollView) bindings[8];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            RecyclerView recycler22 = (RecyclerView) bindings[22];
            RecyclerView recycler27 = (RecyclerView) bindings[27];
            RecyclerView recycler20 = (RecyclerView) bindings[20];
            RecyclerView recycler24 = (RecyclerView) bindings[24];
            Slider slider14 = (Slider) bindings[14];
            Slider slider18 = (Slider) bindings[18];
            View view4 = (View) bindings[4];
            TextView text26 = (TextView) bindings[26];
            TextView text17 = (TextView) bindings[17];
            TextView text21 = (TextView) bindings[21];
            TextView text23 = (TextView) bindings[23];
            TextView text19 = (TextView) bindings[19];
            TextView text6 = (TextView) bindings[6];
            TextView text15 = (TextView) bindings[15];
            // Only a subset of the mapped views is passed to the constructor; the root view comes
            // first and preview sits in the fifth position.
            SliderPanelBindingImpl binding = new SliderPanelBindingImpl(view, text7, layout1, image5, preview, rootLayout,
                recycler22, recycler27, recycler20, recycler24, slider14, slider18, view4);
            // -1L sets every dirty bit while the binding is wired up; the value is narrowed to 1L
            // below, before the rebind is requested.
            binding.dirtyFlags = -1L;
            // Clears the tags held by these two views.
            binding.boundLayout.setTag(null);
            binding.boundView.setTag(null);
            // Attach the binding to its root view
            view.setTag(2131427618, binding);
            // The dirty flags are written under the binding's own monitor, and this happens before
            // requestRebind so that the rebind finds work pending.
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_customize_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDARKTHEMES: {
          if ("layout/fragment_dark_themes_0".equals(tag)) {
            return new ListItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_dark_themes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGES: {
          if ("layout/fragment_images_0".equals(tag)) {
            return new GenericListBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_images is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIGHTTHEMES: {
          if ("layout/fragment_light_themes_0".equals(tag)) {
            return new ListItemBindingBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_light_themes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            // One slot and no id table, so only the root at index 0 is collected.
            Object[] bindings = ViewDataBinding.mapBindings(view, 1, null);
            // The second constructor argument is null here; the root is cast from the array
            // separately just below.
            PlainBindingImpl binding = new PlainBindingImpl(view, null);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Attaches the binding to the root view through setRootTag, where the customize branch
            // used a keyed setTag directly.
            binding.setRootTag(view);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            // Same order as the other built branches: flags set to 1L under the lock, then the
            // rebind is requested, then the binding is returned.
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWTHEMES: {
          if ("layout/fragment_new_themes_0".equals(tag)) {
            // Two slots: the root at index 0 and the RecyclerView at index 1, located through
            // RecyclerItemBindingImpl.viewsWithIds.
            Object[] bindings = ViewDataBinding.mapBindings(view, 2, RecyclerItemBindingImpl.viewsWithIds);
            RecyclerView recycler1 = (RecyclerView) bindings[1];
            RecyclerItemBindingImpl binding = new RecyclerItemBindingImpl(view, recycler1);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_new_themes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPULARTHEMES: {
          if ("layout/fragment_popular_themes_0".equals(tag)) {
            // Same shape as the new-themes branch, but the views are located through
            // GridItemBindingImpl.viewsWithIds and the result is a GridItemBindingImpl.
            Object[] bindings = ViewDataBinding.mapBindings(view, 2, GridItemBindingImpl.viewsWithIds);
            RecyclerView recycler1 = (RecyclerView) bindings[1];
            GridItemBindingImpl binding = new GridItemBindingImpl(view, recycler1);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          // As in every branch, a known layout whose root carries any other tag fails here rather
          // than returning null.
          throw new IllegalArgumentException("The tag for fragment_popular_themes is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Every value from 1 to 8 has a case that either returns
    // or throws, so a layout in the table never gets here.
    return null;
  }
}
