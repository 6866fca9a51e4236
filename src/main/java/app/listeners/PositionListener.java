/*
 * Routes a row click to the adapter that created this listener, using kind to choose the cast. For
 * the theme adapters (kinds 5 to 11) the steps are always the same three in the same order: store
 * the position as selectedPosition, call notifyDataSetChanged so every visible row rebinds against
 * the new selection, then invoke the adapter's listener with the position. Language rows instead
 * rewrite the selected flag of every model before notifying. Style rows skip selection entirely
 * and only forward the position.
 */
package app.listeners;

import android.view.View;

import app.adapters.StyledTextAdapter;
import app.theme.adapter.BgKeyTextColorAdapter;
import app.theme.adapter.ColorAdapter;
import app.theme.adapter.CustomBgAdapter;
import app.theme.adapter.KbBgGradientsAdapter;
import app.theme.adapter.KeySelectionAdapter;
import app.theme.adapter.KeyboardBgColorAdapter;
import app.theme.adapter.WallpaperAdapter;

/**
 * Click listener of one list row, built at bind time with the row's position. kind decides what
 * owner is: 2 a LanguageAdapter, 3 a StyledTextAdapter, 5 a BgKeyTextColorAdapter, 6 a CustomBgAdapter,
 * 7 a KbBgGradientsAdapter, 8 a KeySelectionAdapter, 9 a KeyboardBgColorAdapter, 10 a ColorAdapter,
 * 11 a WallpaperAdapter. The
 * clicked row becomes the adapter's selection, the list is redrawn to move the highlight, and the
 * position is handed to the adapter's listener.
 */
public final class PositionListener implements View.OnClickListener {
    /**
     * This value is fixed when the listener is built, and onClick never asks the row for its
     * current adapter position.
     */
    public final int position;
    /**
     * Each kind implies one owner type. A mismatched owner fails with ClassCastException only when
     * the row is clicked.
     */
    public final int kind;
    public final Object owner;

    public PositionListener(int position, int kind, Object owner) {
        this.position = position;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Kinds without a case, such as 1 or 4, reach default and throw.
        switch (this.kind) {
            case 5: {
                BgKeyTextColorAdapter adapter = (BgKeyTextColorAdapter) this.owner;
                // The selection is set before notifyDataSetChanged so that rebinding rows read the
                // new value. The listener runs last, when the adapter already reflects the choice.
                adapter.selectedPosition = this.position;
                adapter.notifyDataSetChanged();
                adapter.listener.invoke(this.position);
                return;
            }
            case 6: {
                CustomBgAdapter adapter = (CustomBgAdapter) this.owner;
                adapter.selectedPosition = this.position;
                adapter.notifyDataSetChanged();
                adapter.listener.invoke(this.position);
                return;
            }
            case 8: {
                KeySelectionAdapter adapter = (KeySelectionAdapter) this.owner;
                adapter.selectedPosition = this.position;
                adapter.notifyDataSetChanged();
                adapter.listener.invoke(this.position);
                return;
            }
            case 10: {
                ColorAdapter adapter = (ColorAdapter) this.owner;
                adapter.selectedPosition = this.position;
                adapter.notifyDataSetChanged();
                adapter.listener.invoke(this.position);
                return;
            }
            case 7: {
                KbBgGradientsAdapter adapter = (KbBgGradientsAdapter) this.owner;
                adapter.selectedPosition = this.position;
                adapter.notifyDataSetChanged();
                adapter.listener.invoke(this.position);
                return;
            }
            case 9: {
                KeyboardBgColorAdapter adapter = (KeyboardBgColorAdapter) this.owner;
                adapter.selectedPosition = this.position;
                adapter.notifyDataSetChanged();
                adapter.listener.invoke(this.position);
                return;
            }
            case 11: {
                WallpaperAdapter adapter = (WallpaperAdapter) this.owner;
                adapter.selectedPosition = this.position;
                adapter.notifyDataSetChanged();
                adapter.listener.invoke(this.position);
                return;
            }
            case 2: {
                // A language row: it becomes the only selected language, and the screen gets its
                // position and tag.
                app.adapters.LanguageAdapter adapter = (app.adapters.LanguageAdapter) this.owner;
                java.util.List languages = adapter.languages;
                // Exactly one model ends up selected. For example, with three languages and
                // position 1 the flags become false, true, false. A position at or past the list
                // size leaves none selected, and the get below throws.
                for (int i = 0; i < languages.size(); i++) {
                    ((com.example.fontstyleapp.model.LanguageModel) languages.get(i)).setSelected(i == this.position);
                }
                adapter.notifyDataSetChanged();
                // The country tag is read from the model at the clicked position after the flags
                // have been rewritten.
                adapter.listener.onLanguageSelected(this.position,
                        ((com.example.fontstyleapp.model.LanguageModel) languages.get(this.position)).getCountryTag());
                return;
            }
            case 3: {
                // A style row: the position goes to the screen that lists the styles.
                StyledTextAdapter adapter = (StyledTextAdapter) this.owner;
                // Style rows do not set selectedPosition or redraw the list, so no highlight
                // moves.
                adapter.listener.onItemClick(this.position);
                return;
            }
            default:
                // The message includes the unhandled kind value.
                throw new IllegalStateException("Unknown PositionListener kind " + this.kind);
        }
    }
}
