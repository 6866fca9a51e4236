/*
 * Handles three click actions for FragmentTextEmoji, chosen by the action value given at
 * construction: 0 turns the typed text into emoji text art, 1 handles the back arrow, and any
 * other value dismisses the fragment's dialog. The generate path reads the fragment's binding
 * views and upper-cases the input. It looks each piece up in listString, takes the art at the same
 * index in arrayList, and writes the joined result to outputView. listString and arrayList are
 * parallel lists owned by the fragment and must be filled before action 0 runs. The back path logs
 * an analytics event and hands navigation to a TextEmojiBackCallback through AdManager.
 */
package app.ui.listeners;

import R.M0_2;
import R.Z_2;

import bindings.ViewBindings;

import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import app.ads.AdManager;

import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.ui.FragmentTextEmoji;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The listener keeps only the fragment and the action code, so all data is read from the fragment
 * at click time.
 */
public final class TextEmojiClickListener implements View.OnClickListener {
    public final int action;
    public final FragmentTextEmoji fragment;

    public TextEmojiClickListener(FragmentTextEmoji fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                FragmentTextEmoji fragmentTextEmoji = this.fragment;
                C6.j_2.f(fragmentTextEmoji, "this$0");
                AnalyticsKt.firebaseAnalytics("text_emoji_frag_emoji_gen", "text_emoji_frag_emoji_gen", "6.6");
                boolean bannerEnabled = AdManager.bannerEnabled;
                ViewBindings viewBindings = fragmentTextEmoji.binding;
                // If the binding or any of the three views is null, nothing happens, not even
                // hiding the keyboard.
                if (viewBindings != null) {
                    EditText editText = (EditText) viewBindings.inputField;
                    if (editText != null) {
                        TextView outputView = (TextView) viewBindings.outputView;
                        if (outputView != null) {
                            TextView hintView = (TextView) viewBindings.hintView;
                            if (hintView != null) {
                                Editable text = editText.getText();
                                String input = text != null ? text.toString() : null;
                                // isEmpty stays null only when getText returned null; then no
                                // error, output or hint is set, but the keyboard is still hidden
                                // below.
                                Boolean isEmpty = input != null ? Boolean.valueOf(input.length() == 0) : null;
                                if (isEmpty != null) {
                                    boolean booleanValue = isEmpty.booleanValue();
                                    if (booleanValue) {
                                        editText.setError(fragmentTextEmoji.getString(2132083472));
                                    } else if (hintView.getText().toString().length() > 0) {
                                        String pattern = hintView.getText().toString();
                                        StringBuilder sb = new StringBuilder(input);
                                        int length = input.length();
                                        int i = 0;
                                        // Each char is upper-cased in place, so "a" and "A" look
                                        // up the same entry. Character.toUpperCase works on single
                                        // chars, so a letter whose uppercase form needs two chars,
                                        // such as "ß", is left unchanged.
                                        while (i < length) {
                                            sb.setCharAt(i, Character.toUpperCase(sb.charAt(i)));
                                            i++;
                                        }
                                        String upperText = sb.toString();
                                        C6.j_2.e(upperText, "toString(...)");
                                        StringBuilder result = new StringBuilder();
                                        // The upper-cased text is passed to S7.h.j0 with an
                                        // empty-string delimiter, and the returned pieces are
                                        // copied into a String array for lookup.
                                        Collection parts = (Collection) S7.h.j0(upperText, new String[]{""});
                                        Object[] array = parts.toArray(new String[0]);
                                        String[] letters = (String[]) array;
                                        int letterCount = letters.length;
                                        int j = 0;
                                        // Each known letter is replaced by its pattern, with every "m" swapped for the chosen text.
                                        while (j < letterCount) {
                                            List<String> list = fragmentTextEmoji.listString;
                                            if (list == null) {
                                                // An unset listString reaches C6.j_2.l and then
                                                // throw null, which throws NullPointerException, so
                                                // the click ends without touching outputView.
                                                C6.j_2.l("listString");
                                                throw null;
                                            }
                                            // Pieces not found in listString add nothing to the
                                            // output.
                                            if (list.contains(letters[j])) {
                                                List<String> lookupList = fragmentTextEmoji.listString;
                                                if (lookupList == null) {
                                                    C6.j_2.l("listString");
                                                    throw null;
                                                }
                                                // The index found in listString picks the art in
                                                // arrayList: if "C" sits at index 2 of listString,
                                                // element 2 of arrayList is used. Both lists must
                                                // stay in the same order, and arrayList must be at
                                                // least as long, or get throws
                                                // IndexOutOfBoundsException.
                                                int indexOf = lookupList.indexOf(letters[j]);
                                                ArrayList arrayList = fragmentTextEmoji.arrayList;
                                                if (arrayList == null) {
                                                    C6.j_2.l("arrayList");
                                                    throw null;
                                                }
                                                // A newline is added to the art before the call to
                                                // S7.o_2.P, and a second newline is appended after
                                                // its result.
                                                result.append(S7.o_2.P(((String) arrayList.get(indexOf)) + "\n", "m", pattern));
                                                result.append("\n");
                                            }
                                            j++;
                                        }
                                        Log.d("checkStringBuilder", "loadListB: " + ((Object) result));
                                        String resultText = result.toString();
                                        C6.j_2.e(resultText, "toString(...)");
                                        // outputView is replaced, not appended to; input made only
                                        // of unmatched pieces leaves it empty.
                                        outputView.setText(resultText);
                                    } else {
                                        hintView.setHint(fragmentTextEmoji.getString(2132082739));
                                    }
                                }
                                // The keyboard is hidden after every outcome of the empty check,
                                // including the error and hint cases.
                                View rootView = fragmentTextEmoji.getView();
                                if (rootView != null) {
                                    // If Z_2.h returns a controller, its a.F() is used; otherwise
                                    // InputMethodManager hides the soft input for the root view's
                                    // window.
                                    M0_2 controller = Z_2.h(rootView);
                                    if (controller != null) {
                                        controller.a.F();
                                    } else {
                                        InputMethodManager inputMethodManager = G.h.getSystemService(rootView.getContext(), InputMethodManager.class);
                                        if (inputMethodManager != null) {
                                            inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            case 1:
                FragmentTextEmoji backFragment = this.fragment;
                C6.j_2.f(backFragment, "this$0");
                AnalyticsKt.firebaseAnalytics("text_emoji_frag_arrow_back", "text_emoji_frag_arrow_back", "6.7");
                FragmentActivity activity = backFragment.getActivity();
                // getActivity returns null once the fragment is detached, and then the click does
                // nothing.
                if (activity != null) {
                    // Navigation is left to TextEmojiBackCallback, which AdManager receives
                    // together with the "TextEmoji" tag.
                    AdManager.showAdWithCallback(activity, "TextEmoji", null, null, new TextEmojiBackCallback(backFragment, 1), 14);
                }
                return;
            default:
                FragmentTextEmoji dialogOwner = this.fragment;
                C6.j_2.f(dialogOwner, "this$0");
                AppCompatDialog dialog = dialogOwner.dialog;
                // A null dialog means there is nothing to dismiss, so the click is ignored.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
