package app.adapters;

import I0.F_2;
import actions.SetupAction;
import android.util.Log;
import android.view.View;
import androidx.fragment.app.M;
import callbacks.SetupCallback;
import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.stylishkeyboard.models.ThemesModel;
import ui.dialog.LoadingDialogFragment;
import app.prilarix.KeyboardSetupDialog;
import listeners.ItemListener;
import o6.v_2;
import ui.shape.GenericAdapterBase;
import app.theme.adapter.FreeThemesAdapter;
import app.theme.adapter.NewThemesAdapter;
import app.theme.adapter.PremiumThemesAdapter;
import app.theme.adapter.ThemeAdapter;

/**
 * One click handler shared by several adapters. `kind` decides what `owner` is cast to: 0 is
 * TextAdapter, 1 is FreeThemesAdapter, 2 is NewThemesAdapter, 3 is PremiumThemesAdapter, and any
 * other value is ThemeAdapter. A kind that does not match the owner fails with ClassCastException
 * on click, not at construction.
 */
public final class ItemClickListener implements B6.b_2 {
  public final int kind;

  public final F_2 owner;

  /**
   * Fixed when the listener is built at bind time. It is used to index the owner's list on click,
   * so a list that shrank since then can throw IndexOutOfBoundsException.
   */
  public final int position;

  public ItemClickListener(F_2 owner, int position, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.position = position;
  }

  @Override
  public Object i(Object obj) {
    int kind = this.kind;

    View it = (View) obj;
    switch (kind)
    {
      case 0:
      {
        TextAdapter adapter = (TextAdapter)this.owner;
        C6.j_2.f(adapter, "this$0");

        C6.j_2.f(it, "it");

        // Get the item at the clicked position
        String item = (String) adapter.items.get(this.position);
        C6.j_2.e(item, "get(...)");

        // Notify the listener about the item click
        ItemListener listener = (ItemListener) adapter.listener;
        int index = this.position;
        listener.onItemClick(index, item);

        // Log the click event
        AnalyticsKt.logEvent("EmojiAdapter_OnItemClick", "EmojiAdapter_OnItemClick-->" + index);

        return v_2.a;
      }
      case 1:
      {
        FreeThemesAdapter adapter = (FreeThemesAdapter)this.owner;
        C6.j_2.f(adapter, "this$0");

        C6.j_2.f(it, "it");

        // setupStep is a static shared by every adapter. Only step 3 selects and previews a theme.
        // Steps 1 and 2 reopen the setup dialog. Any other value does nothing and still returns.
        int nStep = KeyboardSetupDialog.setupStep;

        M m = adapter.fragment;
        if (nStep == 3)
        {
          // The selection is stored and handed to the listener before d() runs and before the
          // preview opens. The dialog is opened even when the preview already exists.
          adapter.selectedPosition = this.position;
          Integer selectedPosition = Integer.valueOf(this.position);
          adapter.listener.i(selectedPosition);
          adapter.d();
          int previewImages = ((ThemesModel) adapter.themes.get(this.position)).getPreviewImages();
          // The dialog is shown only when E returns null for the same tag that show() registers.
          // This keeps a second tap from stacking another sheet.
          if (m.getSupportFragmentManager().E("ThemeBottomSheetFragment") == null)
          {
            LoadingDialogFragment dialog = new LoadingDialogFragment();
            dialog.backgroundResId = previewImages;
            // colorResId receives the list position here, and the log line below prints it.
            dialog.colorResId = this.position;
            // Each case passes its own label, which is the only field that tells the dialog which
            // list the theme came from.
            dialog.text = "FreeThemes";

            Log.d("myPreference", "newInstance: " + this.position + "--------> " + dialog.colorResId);

            dialog.show(m.getSupportFragmentManager(), "ThemeBottomSheetFragment");
          }
        }
        else if (nStep == 2 || nStep == 1)
        {
          // Each case builds the setup dialog with a different callback object and argument. Keep
          // them per case when merging branches.
          new KeyboardSetupDialog(m, new GenericAdapterBase(20), null).show();
        }

        return v_2.a;
      }
      case 2:
      {
        NewThemesAdapter adapter = (NewThemesAdapter)this.owner;
        C6.j_2.f(adapter, "this$0");

        C6.j_2.f(it, "it");

        int nStep = KeyboardSetupDialog.setupStep;

        M m = adapter.fragment;
        if (nStep == 3)
        {
          adapter.selectedPosition = this.position;
          Integer selectedPosition = Integer.valueOf(this.position);
          adapter.listener.i(selectedPosition);
          adapter.d();
          int previewImages = ((ThemesModel) adapter.themes.get(this.position)).getPreviewImages();
          if (m.getSupportFragmentManager().E("ThemeBottomSheetFragment") == null)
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
          new KeyboardSetupDialog(m, new SetupCallback(21), null).show();
        }

        return v_2.a;
      }
      case 3:
      {
        PremiumThemesAdapter adapter = (PremiumThemesAdapter)this.owner;
        C6.j_2.f(adapter, "this$0");

        C6.j_2.f(it, "it");

        int nStep = KeyboardSetupDialog.setupStep;

        M m = adapter.fragment;
        if (nStep == 3)
        {
          adapter.selectedPosition = this.position;
          Integer selectedPosition = Integer.valueOf(this.position);
          adapter.listener.i(selectedPosition);
          adapter.d();
          int previewImages = ((ThemesModel) adapter.themes.get(this.position)).getPreviewImages();
          if (m.getSupportFragmentManager().E("ThemeBottomSheetFragment") == null)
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
          new KeyboardSetupDialog(m, new SetupAction(21), null).show();
        }

        return v_2.a;
      }
      default:
      {
        ThemeAdapter adapter = (ThemeAdapter)this.owner;
        C6.j_2.f(adapter, "this$0");

        C6.j_2.f(it, "it");

        int nStep = KeyboardSetupDialog.setupStep;

        M m = adapter.fragmentManager;
        if (nStep == 3)
        {
          adapter.selectedPosition = this.position;
          Integer selectedPosition = Integer.valueOf(this.position);
          adapter.listener.i(selectedPosition);
          adapter.d();
          int previewImages = ((ThemesModel) adapter.themes.get(this.position)).getPreviewImages();
          if (m.getSupportFragmentManager().E("ThemeBottomSheetFragment") == null)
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

        return v_2.a;
      }
    }
  }
}
