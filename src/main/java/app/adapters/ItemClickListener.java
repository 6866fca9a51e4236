/*
 * Handles a click on a list row as a Kotlin Function1 that receives the clicked View, dispatching
 * on kind to one of five owner adapter types. Kind 0 reads the String at position from a
 * TextAdapter and reports it to that adapter's ItemListener. Kinds 1, 2, 3 and any other value
 * treat owner as a free, new, premium or general theme adapter and branch on the static
 * KeyboardSetupDialog.setupStep: at 3 the theme is selected and a preview dialog opens, at 1 or 2
 * the setup dialog is shown, and at any other value nothing happens.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.util.Log;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.stylishkeyboard.models.ThemesModel;
import ui.dialog.LoadingDialogFragment;
import app.prilarix.KeyboardSetupDialog;
import listeners.ItemListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ui.shape.GenericAdapterBase;
import app.theme.adapter.FreeThemesAdapter;
import app.theme.adapter.NewThemesAdapter;
import app.theme.adapter.PremiumThemesAdapter;
import app.theme.adapter.ThemeAdapter;

public final class ItemClickListener implements Function1 {
  /**
   * Chooses both the branch in invoke and the type owner is cast to: 0 TextAdapter, 1
   * FreeThemesAdapter, 2 NewThemesAdapter, 3 PremiumThemesAdapter, anything else ThemeAdapter; a
   * kind that does not match the real owner throws ClassCastException on the first click.
   */
  public final int kind;

  public final RecyclerView.Adapter owner;

  /**
   * Fixed when the listener is built during binding, so it is the row index at that bind and is
   * used directly as the index into the owner's list.
   */
  public final int position;

  public ItemClickListener(RecyclerView.Adapter owner, int position, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.position = position;
  }

  @Override
  public Object invoke(Object obj) {
    int kind = this.kind;

    // The caller must pass the clicked View; the cast happens before any branch checks it for
    // null.
    View it = (View) obj;
    switch (kind)
    {
      case 0:
      {
        TextAdapter adapter = (TextAdapter)this.owner;
        Intrinsics.checkNotNullParameter(adapter, "this$0");

        Intrinsics.checkNotNullParameter(it, "it");

        // Get the item at the clicked position
        String item = (String) adapter.items.get(this.position);
        // Fails if the list holds null at this index, before the listener is reached.
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");

        // Notify the listener about the item click
        ItemListener listener = (ItemListener) adapter.listener;
        int index = this.position;
        // Example: a tap on row 5 calls onItemClick(5, items[5]) and then logs an event whose text
        // ends in -->5.
        listener.onItemClick(index, item);

        // Log the click event
        AnalyticsKt.logEvent("EmojiAdapter_OnItemClick", "EmojiAdapter_OnItemClick-->" + index);

        return Unit.INSTANCE;
      }
      case 1:
      {
        FreeThemesAdapter adapter = (FreeThemesAdapter)this.owner;
        Intrinsics.checkNotNullParameter(adapter, "this$0");

        Intrinsics.checkNotNullParameter(it, "it");

        // setupStep is read fresh on every click and shared by all theme branches, so the same row
        // can open the setup dialog on one tap and the preview on a later tap once the step
        // reaches 3.
        int nStep = KeyboardSetupDialog.setupStep;

        FragmentActivity m = adapter.fragment;
        if (nStep == 3)
        {
          // The selection is stored and handed to the listener before notifyDataSetChanged() and before the
          // preview opens. The dialog is opened even when the preview already exists.
          adapter.selectedPosition = this.position;
          // Example: tapping row 4 sets selectedPosition to 4, sends Integer 4 to the listener,
          // rebinds every row, then opens the preview with colorResId 4 and the preview image of
          // themes[4].
          Integer selectedPosition = Integer.valueOf(this.position);
          adapter.listener.invoke(selectedPosition);
          adapter.notifyDataSetChanged();
          // themes must hold ThemesModel entries and position must still be in range, otherwise
          // get or the cast throws.
          int previewImages = ((ThemesModel) adapter.themes.get(this.position)).getPreviewImages();
          // The dialog is shown only when findFragmentByTag returns null for the same tag that show() registers.
          // This keeps a second tap from stacking another sheet.
          if (m.getSupportFragmentManager().findFragmentByTag("ThemeBottomSheetFragment") == null)
          {
            LoadingDialogFragment dialog = new LoadingDialogFragment();
            // backgroundResId carries the theme's preview image, colorResId the row position, and
            // text a label that differs per branch: FreeThemes, newThemes, PremiumThemes or
            // popularThemes.
            dialog.backgroundResId = previewImages;
            dialog.colorResId = this.position;
            dialog.text = "FreeThemes";

            Log.d("myPreference", "newInstance: " + this.position + "--------> " + dialog.colorResId);

            // All four theme branches register under this one tag, so a preview open from any
            // theme list blocks opening another from any of them.
            dialog.show(m.getSupportFragmentManager(), "ThemeBottomSheetFragment");
          }
        }
        else if (nStep == 2 || nStep == 1)
        {
          // The free-themes branch passes 20 to GenericAdapterBase; the other three theme branches
          // pass 21, and all pass null as the third argument.
          new KeyboardSetupDialog(m, new GenericAdapterBase(20), null).show();
        }

        return Unit.INSTANCE;
      }
      case 2:
      {
        // Same flow as the free-themes branch; only the adapter type, the dialog label and the
        // GenericAdapterBase argument differ.
        NewThemesAdapter adapter = (NewThemesAdapter)this.owner;
        Intrinsics.checkNotNullParameter(adapter, "this$0");

        Intrinsics.checkNotNullParameter(it, "it");

        int nStep = KeyboardSetupDialog.setupStep;

        FragmentActivity m = adapter.fragment;
        if (nStep == 3)
        {
          adapter.selectedPosition = this.position;
          Integer selectedPosition = Integer.valueOf(this.position);
          adapter.listener.invoke(selectedPosition);
          adapter.notifyDataSetChanged();
          int previewImages = ((ThemesModel) adapter.themes.get(this.position)).getPreviewImages();
          if (m.getSupportFragmentManager().findFragmentByTag("ThemeBottomSheetFragment") == null)
          {
            LoadingDialogFragment dialog = new LoadingDialogFragment();
            dialog.backgroundResId = previewImages;
            dialog.colorResId = this.position;
            dialog.text = "newThemes";

            Log.d("myPreference", "newInstance: " + this.position + "--------> " + dialog.colorResId);

            dialog.show(m.getSupportFragmentManager(), "ThemeBottomSheetFragment");
          }
        }
        else if (nStep == 2 || nStep == 1)
        {
          new KeyboardSetupDialog(m, new GenericAdapterBase(21), null).show();
        }

        return Unit.INSTANCE;
      }
      case 3:
      {
        // Same flow again, with the premium adapter and the PremiumThemes label.
        PremiumThemesAdapter adapter = (PremiumThemesAdapter)this.owner;
        Intrinsics.checkNotNullParameter(adapter, "this$0");

        Intrinsics.checkNotNullParameter(it, "it");

        int nStep = KeyboardSetupDialog.setupStep;

        FragmentActivity m = adapter.fragment;
        if (nStep == 3)
        {
          adapter.selectedPosition = this.position;
          Integer selectedPosition = Integer.valueOf(this.position);
          adapter.listener.invoke(selectedPosition);
          adapter.notifyDataSetChanged();
          int previewImages = ((ThemesModel) adapter.themes.get(this.position)).getPreviewImages();
          if (m.getSupportFragmentManager().findFragmentByTag("ThemeBottomSheetFragment") == null)
          {
            LoadingDialogFragment dialog = new LoadingDialogFragment();
            dialog.backgroundResId = previewImages;
            dialog.colorResId = this.position;
            dialog.text = "PremiumThemes";

            Log.d("myPreference", "newInstance: " + this.position + "--------> " + dialog.colorResId);

            dialog.show(m.getSupportFragmentManager(), "ThemeBottomSheetFragment");
          }
        }
        else if (nStep == 2 || nStep == 1)
        {
          new KeyboardSetupDialog(m, new GenericAdapterBase(21), null).show();
        }

        return Unit.INSTANCE;
      }
      default:
      {
        // Fallback for every kind outside 0 to 3.
        ThemeAdapter adapter = (ThemeAdapter)this.owner;
        Intrinsics.checkNotNullParameter(adapter, "this$0");

        Intrinsics.checkNotNullParameter(it, "it");

        int nStep = KeyboardSetupDialog.setupStep;

        // Here the host activity comes from the field named fragmentManager, which holds a
        // FragmentActivity.
        FragmentActivity m = adapter.fragmentManager;
        if (nStep == 3)
        {
          adapter.selectedPosition = this.position;
          Integer selectedPosition = Integer.valueOf(this.position);
          adapter.listener.invoke(selectedPosition);
          adapter.notifyDataSetChanged();
          int previewImages = ((ThemesModel) adapter.themes.get(this.position)).getPreviewImages();
          if (m.getSupportFragmentManager().findFragmentByTag("ThemeBottomSheetFragment") == null)
          {
            LoadingDialogFragment dialog = new LoadingDialogFragment();
            dialog.backgroundResId = previewImages;
            dialog.colorResId = this.position;
            dialog.text = "popularThemes";

            Log.d("myPreference", "newInstance: " + this.position + "--------> " + dialog.colorResId);

            dialog.show(m.getSupportFragmentManager(), "ThemeBottomSheetFragment");
          }
        }
        else if (nStep == 2 || nStep == 1)
        {
          new KeyboardSetupDialog(m, new GenericAdapterBase(21), null).show();
        }

        return Unit.INSTANCE;
      }
    }
  }
}
