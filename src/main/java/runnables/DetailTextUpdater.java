/*
 * A Runnable that copies the fragment's previewText into the binding's viewPager view, read as a
 * TextView. Both fields are read when run() executes, not when the runnable is built, so a run
 * picks up whatever text the fragment holds at that moment.
 */
package runnables;

import android.widget.TextView;

import com.example.fontstyleapp.ui.DetailFragmentOfStylishAndNumeric;

import ui.binding.MainBinding;

/**
 * Posted to the UI thread by MultiModeTextWatcher (mode 0, kind 18) after an edit on the style
 * detail screen: the typed text becomes the preview. An emptied field keeps the last preview.
 */
public final class DetailTextUpdater implements Runnable {
    /**
     * The fragment is read again on every run(), so the newest binding and preview text are used.
     */
    public final DetailFragmentOfStylishAndNumeric fragment;
    public final int kind;

    public DetailTextUpdater(DetailFragmentOfStylishAndNumeric fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainBinding binding = fragment.binding;
        // The view may be gone by the time this runs.
        if (binding == null) {
            return;
        }
        // Example: if the field was cleared, previewText is "" and length() is 0, so setText is
        // skipped and the view shows its previous text.
        String text = fragment.previewText;
        if (text != null && text.length() > 0) {
            ((TextView) binding.viewPager).setText(text);
        }
    }
}
