/*
 * Implements one TextWatcher whose three callbacks branch on kind to serve three text screens.
 * kind 0 shows a notice at exactly 50 characters and pushes the decoration input into every
 * DecorationModel and the FlipTextAdapter. kind 1 shows a notice at exactly 30 characters,
 * validates the text after each edit and clears the preview. The repeater path shows a notice at
 * 50 characters, picks a placeholder image by whether the name field is empty, and reruns
 * repeatText when the fragment's newLineFlag is true. Only the repeater path logs before and after
 * each edit.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.adapters.FlipTextAdapter;
import app.dialogs.AppUtils;
import databinding.FragmentTextEmojiBinding;
import com.example.fontstyleapp.R;
import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.model.DecorationModel;
import com.example.fontstyleapp.ui.FragmentTextDecoration;
import com.example.fontstyleapp.ui.FragmentTextEmoji;
import com.example.fontstyleapp.ui.FragmentTextRepeater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import databinding.FragmentTextDecorationBinding;
import ui.binding.SettingsBinding;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * {@link android.text.TextWatcher} instances owned by the text fragments.
 *
 * <ul>
 *   <li>kind=0 — TextDecoration input watcher (notice at 50 chars, updates the decoration center text)
 *   <li>kind=1 — TextEmoji input watcher (notice at 30 chars, clears the output text)
 *   <li>kind=2 — TextRepeater input watcher (notice at 50 chars, placeholder image, repeat text)
 * </ul>
 */
public final class TextChangeWatcher implements TextWatcher {

    /**
     * fragment and holder must match kind. Kind 0 takes FragmentTextDecoration with
     * FragmentTextDecorationBinding, 1 takes FragmentTextEmoji with FragmentTextEmojiBinding, and 2 or any other value takes
     * FragmentTextRepeater with SettingsBinding.
     */
    public final int kind;
    /**
     * Cast to the concrete fragment type each kind needs.
     */
    public final Fragment fragment;
    /**
     * The screen's binding, stored as Object and cast inside each handler.
     */
    public final Object holder;

    public TextChangeWatcher(Fragment fragment, Object holder, int kind) {
        this.fragment = fragment;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (kind) {
            case 0:
                // Only checks the argument; a null sequence throws here.
                Intrinsics.checkNotNullParameter(s, "s");
                break;
            case 1:
                break;
            case 2:
            default:
                // String concatenation renders a null s as "null", so this logging never throws.
                Log.d("appdebug", "beforeTextChanged: beforeTextChanged ");
                AnalyticsKt.logEvent(
                        "FragmentTextRepeater_beforeTextChanged",
                        "FragmentTextRepeater_beforeTextChanged--> " + s);
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 0:
                buildTextDecorationOnTextChanged(fragment, holder, s);
                return;
            case 1:
                buildTextEmojiOnTextChanged((FragmentTextEmoji) fragment, s);
                return;
            case 2:
            default:
                Log.d("appdebug", "afterTextChanged: afterTextChanged ");
                // The notice fires only when the length is exactly 50, so a paste that jumps past
                // 50 skips it; a missing activity returns here and skips the image and repeat
                // steps below.
                if ((s != null ? s.length() : 0) == 50) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity == null) return;
                    String text = fragment.getString(2132083328, "50");
                    Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                    AppUtils.showToast(activity, text);
                }
                SettingsBinding repeaterBinding = (SettingsBinding) holder;
                // Emptiness is read from the binding's name field rather than from s, so it
                // reflects that field's current text.
                boolean empty = !(repeaterBinding.nameInput.getText().toString().length() != 0);
                // DiskCacheStrategy.ALL lets Glide cache both the source and transformed image, so
                // swapping between the two drawables on later edits can load from cache.
                DiskCacheStrategy diskCache = DiskCacheStrategy.ALL;
                if (empty) {
                    AnalyticsKt.logEvent(
                            "FragmentTextRepeater_OnTextChanged",
                            "FragmentTextRepeater_OnTextChanged--> EmptyImage");
                    Context context = fragment.getContext();
                    if (context != null) {
                        // The status text is cleared only when a context is available, together
                        // with the image swap.
                        Glide.with(context).load(R.drawable.repeater_empty_input)
                                .dontAnimate()
                                .diskCacheStrategy(diskCache)
                                .into(repeaterBinding.avatarImage);
                        repeaterBinding.statusText.setText("");
                    }
                } else {
                    AnalyticsKt.logEvent(
                            "FragmentTextRepeater_OnTextChanged_",
                            "FragmentTextRepeater_OnTextChanged--> SelectImage");
                    Context context = fragment.getContext();
                    if (context != null) {
                        Glide.with(context).load(R.drawable.repeater_text_entered)
                                .dontAnimate()
                                .diskCacheStrategy(diskCache)
                                .into(repeaterBinding.avatarImage);
                        // areEqual against Boolean.TRUE treats a null flag as false; repeatText
                        // runs first and repeatCount is then taken from the email field's text.
                        if (Intrinsics.areEqual(((FragmentTextRepeater) fragment).newLineFlag, Boolean.TRUE)) {
                            ((FragmentTextRepeater) fragment).repeatText();
                            ((FragmentTextRepeater) fragment).repeatCount =
                                    repeaterBinding.emailInput.getText().toString();
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(s, "s");
                break;
            case 1:
                // Runs after the edit is applied, so validation sees the final text.
                buildTextEmojiAfterTextChanged((FragmentTextEmoji) fragment, holder, s);
                return;
            case 2:
            default:
                Log.d("appdebug", "onTextChanged: onTextChanged ");
                AnalyticsKt.logEvent(
                        "FragmentTextRepeater_afterTextChanged",
                        "FragmentTextRepeater_afterTextChanged--> " + s);
                break;
        }
    }

    // ---------------------------------------------------------------- kind=0: FragmentTextDecoration watcher
    private static void buildTextDecorationOnTextChanged(
            final Fragment fragment,
            Object txtInput,
            final CharSequence s) {
        // A null s throws here; with no activity attached the method returns at the length check
        // before any model is updated.
        Intrinsics.checkNotNullParameter(s, "s");
        if (s.length() == 50) {
            FragmentActivity activity = fragment.getActivity();
            if (activity == null) return;
            String text = fragment.getString(2132083328, "50");
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            AppUtils.showToast(activity, text);
        }
        StringBuilder sb = new StringBuilder();
        // Text is re-read from the input field rather than taken from s.
        EditText editText = ((FragmentTextDecorationBinding) txtInput).etTextTxtFragment;
        sb.append(editText.getText());
        String middleText = sb.toString();
        if (middleText.length() == 0) {
            middleText = "";
        }
        // Both decorationFonts and adapter1 must be set before the first edit, or an
        // UninitializedPropertyAccessException is thrown.
        ArrayList objects = ((FragmentTextDecoration) fragment).decorationFonts;
        if (objects == null) {
            Intrinsics.throwUninitializedPropertyAccessException("decorationFonts");
            throw null;
        }
        Iterator iterator = objects.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        String str = middleText;
        // Every model gets the same center string, and the adapter's separator is set and a full
        // refresh requested on each pass, so with 3 models the adapter is refreshed 3 times; an
        // empty list updates nothing, not even the separator.
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            ((DecorationModel) next).setCenterString(str);
            FlipTextAdapter flipTextAdapter = ((FragmentTextDecoration) fragment).adapter1;
            if (flipTextAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter1");
                throw null;
            }
            flipTextAdapter.separator = str;
            if (flipTextAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter1");
                throw null;
            }
            flipTextAdapter.notifyDataSetChanged();
        }
    }

    // ---------------------------------------------------------------- kind=1: FragmentTextEmoji onTextChanged
    private static void buildTextEmojiOnTextChanged(
            final FragmentTextEmoji fragment,
            final CharSequence s) {
        // Exactly 30 characters triggers the notice, and a null s counts as length 0.
        if ((s != null ? s.length() : 0) == 30) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                String text = fragment.getString(2132083328, "30");
                Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                AppUtils.showToast(activity, text);
            }
        }
    }

    // ---------------------------------------------------------------- kind=1: FragmentTextEmoji afterTextChanged
    private static void buildTextEmojiAfterTextChanged(
            final FragmentTextEmoji fragment,
            Object textBinding,
            final Editable s) {
        FragmentActivity activity = fragment.getActivity();
        // The notice shows only when an activity exists and AppUtils.isTextAllowed rejects the
        // text; String.valueOf turns a null Editable into "null".
        if (activity != null && !AppUtils.isTextAllowed(activity, String.valueOf(s))) {
            FragmentActivity activity2 = fragment.getActivity();
            if (activity2 != null) {
                String text = fragment.getString(2132083462);
                Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                AppUtils.showToast(activity2, text);
            }
        }
        ((TextView) ((FragmentTextEmojiBinding) textBinding).tvTextPreviewTxtEmoji).setText("");
    }
}
