/*
 * Routes edits from one text field to one of four fragment screens, chosen by mode, and casts host
 * to that screen's fragment class when a callback needs it. In detail mode, onTextChanged stores
 * the raw text as pendingText, and afterTextChanged stores it as previewText and queues a
 * DetailTextUpdater on the UI thread. Flip mode does all its work in onTextChanged, turning the
 * text into four variants and handing them to the fragment's TextAdapter. Numeric and stylish
 * modes push the text, or a default when it is empty, into a StyledTextAdapter and warn when the
 * length reaches a limit. Most branches also log an analytics event.
 */
package app.ui.listeners;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.StyledTextAdapter;
import app.adapters.TextAdapter;
import com.example.fontstyleapp.R;
import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.model.FlipTextModel;
import com.example.fontstyleapp.ui.DetailFragmentOfStylishAndNumeric;
import com.example.fontstyleapp.ui.FlipTextFragment;
import com.example.fontstyleapp.ui.FragmentNumericStyle;
import com.example.fontstyleapp.ui.StylishTextFontFragment;
import runnables.DetailTextUpdater;
import app.dialogs.AppUtils;

import java.util.ArrayList;
import java.util.Map;

public final class MultiModeTextWatcher implements TextWatcher {

    // 0: detail, 1: flip text, 2: numeric style, otherwise stylish text fragment
    public final int mode;
    /**
     * Each callback that uses host casts it to the class chosen by mode, so a host that does not
     * match its mode throws ClassCastException at the first such callback.
     */
    public final Fragment host;

    /**
     * There is no range check: any mode other than 0, 1 or 2 takes the stylish-text branch in
     * every callback.
     */
    public MultiModeTextWatcher(Fragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0: {
                // A null Editable leaves previewText null here, whereas the other branches use
                // String.valueOf, which turns null into the four-character text "null".
                String valueOf = editable != null ? editable.toString() : null;
                DetailFragmentOfStylishAndNumeric fragment = (DetailFragmentOfStylishAndNumeric) host;
                fragment.previewText = valueOf;
                // requireActivity throws IllegalStateException when the fragment is not attached;
                // otherwise the refresh runs on the UI thread, after previewText has been set
                // above.
                fragment.requireActivity().runOnUiThread(new DetailTextUpdater(fragment, 18));
                AnalyticsKt.logEvent("DetailOfStylish_afterTextChanged", "DetailOfStylish_afterTextChanged-->Called");
                return;
            }
            // Flip mode builds its results in onTextChanged, so nothing is left to do once the
            // edit is applied.
            case 1:
                return;
            case 2: {
                String valueOf = String.valueOf(editable);
                FragmentNumericStyle fragment = (FragmentNumericStyle) host;
                fragment.numericSample = valueOf;
                // An empty field falls back to "1234", so clearing the text shows that sample
                // instead of blank rows, and the adapter below receives the fallback rather than
                // the empty text.
                if (valueOf.length() == 0) {
                    fragment.numericSample = "1234";
                }
                StyledTextAdapter adapter = fragment.adapter;
                // Before the fragment creates its adapter, the text is only kept in numericSample.
                if (adapter != null) {
                    String sample = fragment.numericSample;
                    adapter.text = sample;
                    Log.d("TAG", "setName: ".concat(sample));
                    adapter.notifyDataSetChanged();
                }
                // This reads the same adapter field again, so notifyDataSetChanged() runs a second time on the same
                // adapter.
                RecyclerView.Adapter refresher = fragment.adapter;
                if (refresher != null) {
                    refresher.notifyDataSetChanged();
                }
                AnalyticsKt.logEvent("FragmentNumericStyle_afterTextChanged", "FragmentNumericStyle_afterTextChanged-->Called");
                return;
            }
            default: {
                String valueOf = String.valueOf(editable);
                StylishTextFontFragment stylishTextFontFragment = (StylishTextFontFragment) host;
                // nameList holds the raw text during the language check below, so that check sees
                // an empty string before the "Font" fallback replaces it.
                stylishTextFontFragment.nameList = valueOf;
                AnalyticsKt.firebaseAnalytics("stylish_frag_text_changed", "stylish_frag_text_changed", "5.4");
                FragmentActivity activity = stylishTextFontFragment.getActivity();
                // Text that AppUtils.isEnglishText rejects still goes to the adapter; the user
                // only gets the please-type-English message, and only while the fragment has an
                // activity.
                if (activity != null && !AppUtils.isEnglishText(activity, stylishTextFontFragment.nameList)) {
                    FragmentActivity activity2 = stylishTextFontFragment.getActivity();
                    if (activity2 != null) {
                        String string = stylishTextFontFragment.getString(R.string.please_type_english_text);
                        AppUtils.showMessage(activity2, string);
                    }
                }
                if (stylishTextFontFragment.nameList.length() == 0) {
                    stylishTextFontFragment.nameList = "Font";
                }
                StyledTextAdapter adapter2 = stylishTextFontFragment.adapter;
                if (adapter2 != null) {
                    String sample = stylishTextFontFragment.nameList;
                    adapter2.text = sample;
                    Log.d("TAG", "setName: ".concat(sample));
                    adapter2.notifyDataSetChanged();
                }
                // This reads the same adapter field again, so notifyDataSetChanged() runs a second time.
                RecyclerView.Adapter refresher = stylishTextFontFragment.adapter;
                if (refresher != null) {
                    refresher.notifyDataSetChanged();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only the detail and numeric modes record this callback; the other modes ignore it.
        switch (mode) {
            case 0:
                AnalyticsKt.logEvent("DetailOfStylishBeforeTextChanged", "DetailOfStylishBeforeTextChanged-->Called");
                return;
            case 1:
                return;
            case 2:
                AnalyticsKt.logEvent("FragmentNumericStyle_beforeTextChanged", "FragmentNumericStyle_beforeTextChanged-->Called");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                AnalyticsKt.logEvent("DetailOfStylish_onTextChanged", "DetailOfStylish_onTextChanged-->Called");
                // TextWatcher calls onTextChanged before afterTextChanged for the same edit, so
                // pendingText is updated before previewText on each change.
                String text = String.valueOf(charSequence);
                ((DetailFragmentOfStylishAndNumeric) this.host).pendingText = text;
                return;
            case 1:
                String text2 = charSequence.toString();
                FlipTextFragment fragment = (FlipTextFragment) this.host;
                // At 500 or more characters the message embeds "500" and processing continues;
                // only when the fragment has no activity does the branch return early, leaving the
                // list unchanged.
                if (text2.length() >= 500) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity == null) {
                        return;
                    }
                    String maxCharText = fragment.getString(R.string.max_char_should_be_in_here, "500");
                    AppUtils.showMessage(activity, maxCharText);
                }
                String flipText = FlipTextFragment.flipText(text2, true);
                // This is a plain reversal, so "abc" becomes "cba".
                String reversFlipText = new StringBuilder(text2).reverse().toString();
                String upsDown = FlipTextFragment.flipText(text2, false);
                // Mirror-style character substitutions
                Map map = MapsKt.mapOf(new Pair[]{new Pair('a', '\u03b1'), new Pair('b', 'p'), new Pair('c', 'c'), new Pair('d', 'q'), new Pair('e', '\u050d'), new Pair('f', '\u027b'), new Pair('g', '\u10db'), new Pair('h', '\u03bc'), new Pair('i', '\u0131'), new Pair('j', '\u0e45'), new Pair('k', '\u03ba'), new Pair('l', '\u027c'), new Pair('m', 'w'), new Pair('n', 'u'), new Pair('o', 'o'), new Pair('p', 'b'), new Pair('q', 'd'), new Pair('r', "\u0281"), new Pair('s', 's'), new Pair('t', '\u03dd'), new Pair('u', 'n'), new Pair('v', '\u028c'), new Pair('w', '\u028d'), new Pair('x', 'x'), new Pair('y', '\u03bb'), new Pair('z', 'z'), new Pair('A', '\u2200'), new Pair('B', "B"), new Pair('C', 'C'), new Pair('D', 'D'), new Pair('E', 'E'), new Pair('F', '\u0537'), new Pair('G', '\u04bc'), new Pair('H', 'H'), new Pair('I', 'I'), new Pair('J', '\u0542'), new Pair('K', 'K'), new Pair('L', '\u0393'), new Pair('M', 'W'), new Pair('N', '\u0418'), new Pair('O', 'O'), new Pair('P', 'b'), new Pair('Q', '\u2940'), new Pair('R', '\u0281'), new Pair('S', 'S'), new Pair('T', '\ua4d5'), new Pair('U', '\ua4f5'), new Pair('V', '\u039b'), new Pair('W', 'M'), new Pair('X', 'X'), new Pair('Y', '\u2144'), new Pair('Z', 'Z'), new Pair('0', '0'), new Pair('1', '\u0196'), new Pair('2', '5'), new Pair('3', '3'), new Pair('4', '\u0aa4'), new Pair('5', '\u0ae8'), new Pair('6', '\u03f1'), new Pair('7', '\u02e9'), new Pair('8', '8'), new Pair('9', '\u10db'), new Pair('?', '\u01be'), new Pair('!', '\u00a1')});
                // The map is rebuilt on every edit; its values mix Character and String, and
                // append(Object) writes either one through toString.
                StringBuilder sb = new StringBuilder();
                int length = text2.length();
                // Each char is looked up on its own, and any char without an entry is copied
                // unchanged, so "bm-p" becomes "pw-b".
                for (int i4 = 0; i4 < length; i4++) {
                    char charAt = text2.charAt(i4);
                    Object obj = map.get(Character.valueOf(charAt));
                    if (obj == null) {
                        obj = Character.valueOf(charAt);
                    }
                    sb.append(obj);
                }
                Object mirror = sb.toString();
                Log.d("filpText", "filpText:" + flipText + " + reversText:" + reversFlipText + " + upsDown:" + upsDown + "+ mirror:" + mirror + " ");
                // The list always holds four rows in a fixed order, pairing a resource label with
                // flipText, reversFlipText, upsDown and mirror.
                ArrayList list = new ArrayList();
                String string = fragment.getString(R.string.flip_text);
                list.add(new FlipTextModel(string, flipText));
                String string2 = fragment.getString(R.string.revers_text);
                list.add(new FlipTextModel(string2, reversFlipText));
                String string3 = fragment.getString(R.string.reversFlip_text);
                list.add(new FlipTextModel(string3, upsDown));
                String string4 = fragment.getString(R.string.mirror);
                list.add(new FlipTextModel(string4, (String) mirror));
                // The new list replaces the adapter's items as a whole; if there is no adapter
                // yet, the computed variants are dropped.
                TextAdapter textAdapter = fragment.adapter;
                if (textAdapter != null) {
                    textAdapter.items = list;
                    textAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 2:
                AnalyticsKt.logEvent("FragmentNumericStyle_onTextChanged", "FragmentNumericStyle_onTextChanged-->Called");
                // The warning fires only when the length equals 50 exactly: typing from 49 to 50
                // shows it, but a paste that jumps from 40 to 60 does not.
                if ((charSequence != null ? charSequence.length() : 0) == 50) {
                    Fragment fragment2 = (FragmentNumericStyle) this.host;
                    FragmentActivity activity2 = fragment2.getActivity();
                    if (activity2 != null) {
                        String string5 = fragment2.getString(R.string.max_char_should_be_in_here, "50");
                        AppUtils.showMessage(activity2, string5);
                        return;
                    }
                    return;
                }
                return;
            default:
                int textLength = charSequence != null ? charSequence.length() : 0;
                StylishTextFontFragment stylishFragment = (StylishTextFontFragment) this.host;
                // This uses the same exact-length rule as numeric mode, but the limit comes from
                // the fragment's maxLength and is formatted into the message as text, so a
                // maxLength of 30 shows "30".
                if (textLength == stylishFragment.maxLength) {
                    FragmentActivity activity3 = stylishFragment.getActivity();
                    if (activity3 != null) {
                        String maxCharText2 = stylishFragment.getString(R.string.max_char_should_be_in_here, String.valueOf(stylishFragment.maxLength));
                        AppUtils.showMessage(activity3, maxCharText2);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    private final void skipChange(int i, int i2, int i3, CharSequence charSequence) {
    }
}
