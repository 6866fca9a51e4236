/*
 * Handles two clicks for the text repeater settings UI, chosen by action. Action 0 copies the
 * switch's checked state into the fragment's newLineEnabled. Any other value sets newLineFlag,
 * logs an event, runs repeatText and records the text of emailInput as repeatCount. The fragment
 * and binding are captured at construction and read at click time.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.SettingsBinding;

import android.view.View;

import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.ui.FragmentTextRepeater;

public final class TextRepeaterOkClickListener implements View.OnClickListener {
    public final int action;
    public final FragmentTextRepeater fragment;
    public final SettingsBinding binding;

    public TextRepeaterOkClickListener(FragmentTextRepeater fragmentTextRepeater, SettingsBinding settingsBinding, int action) {
        this.action = action;
        this.fragment = fragmentTextRepeater;
        this.binding = settingsBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                FragmentTextRepeater fragmentTextRepeater = this.fragment;
                Intrinsics.checkNotNullParameter(fragmentTextRepeater, "this$0");
                SettingsBinding settingsBinding = this.binding;
                Intrinsics.checkNotNullParameter(settingsBinding, "$this_run");
                fragmentTextRepeater.newLineEnabled = settingsBinding.notificationSwitch.isChecked();
                return;
            default:
                FragmentTextRepeater okFragment = this.fragment;
                Intrinsics.checkNotNullParameter(okFragment, "this$0");
                SettingsBinding okBinding = this.binding;
                Intrinsics.checkNotNullParameter(okBinding, "$this_run");
                okFragment.newLineFlag = Boolean.TRUE;
                AnalyticsKt.logEvent("mainScreen_textRepeaterOk", "mainScreen_textRepeaterOk-->Click");
                okFragment.repeatText();
                // repeatCount is assigned only after repeatText returns, so swapping these two
                // lines changes which value repeatText can see in that field.
                okFragment.repeatCount = okBinding.emailInput.getText().toString();
                return;
        }
    }
}
