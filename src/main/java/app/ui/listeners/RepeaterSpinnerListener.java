/*
 * Handles spinner selection on the repeater settings. The last entry of repeatCounts reveals the
 * input, grey card and prefilled current repeatCount; any other entry writes its value into the
 * input.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.example.fontstyleapp.ui.FragmentTextRepeater;

import ui.binding.SettingsBinding;

public final class RepeaterSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final FragmentTextRepeater repeater;
    public final SettingsBinding binding;

    public RepeaterSpinnerListener(FragmentTextRepeater repeater, SettingsBinding binding) {
        this.repeater = repeater;
        this.binding = binding;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        SettingsBinding binding2;
        FragmentTextRepeater extra = repeater;
        // With 5 entries, position 4 is the last and takes this branch, while positions 0 to 3
        // only set the text.
        if (position == extra.repeatCounts.length - 1) {
            binding2 = binding;
            binding2.loadingBinding.rootView.setVisibility(View.GONE);
            binding2.card.setCardBackgroundColor(Color.parseColor("#E9E8E8"));
            binding2.emailInput.setVisibility(View.VISIBLE);
            binding2.emailInput.setText(extra.repeatCount);
        } else {
            // Visibility is not changed here, so the input stays as an earlier selection left it.
            binding.emailInput.setText(extra.repeatCounts[position]);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
