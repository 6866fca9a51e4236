/*
 * Shows one list row per entry of items, each presenting the same text run through a styling rule
 * picked by the row position and by mode. onCreateViewHolder inflates the row layout and wraps its
 * index label, styled label and spacer view in a DecorationBinding held by a ThemeViewHolder.
 * onBindViewHolder writes the 1-based row number, builds the styled string, shows it and attaches
 * a PositionListener that carries the row position and this adapter. In mode 1 the position
 * selects a letter map from AppUtils.letterMap and mapLetters applies it; in any other mode
 * positions 0 to 6 each swap digits for other characters or insert marks around characters. The
 * text field is read on every bind, so a new value appears only once rows are bound again.
 */
package app.adapters;

import app.listeners.PositionListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.example.fontstyleapp.R;
import com.google.android.material.textview.MaterialTextView;

import decoration.DecorationBinding;
import interfaces.ItemClickListener;
import app.dialogs.AppUtils;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class StyledTextAdapter extends RecyclerView.Adapter {
    // 1 selects the letter-map styles, any other value the digit and decoration styles
    public final int mode;
    /**
     * Overwritten by each onCreateViewHolder call, so it holds only the most recently inflated
     * row; binding reads each holder's own binding instead of this field.
     */
    public DecorationBinding binding;
    public final ItemClickListener listener;
    /**
     * Not final: every bind reads the current value, so an update shows in rows that are bound
     * after it.
     */
    public String text;
    /**
     * Only the array length is read in this class, as the row count; the styling depends on the
     * position alone, not on the row's entries.
     */
    public final String[][] items;

    /**
     * text and itemClickListener are checked at once and throw on null; manager is not stored.
     */
    public StyledTextAdapter(FragmentActivity manager, String[][] items, String text, ItemClickListener itemClickListener, int mode) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(itemClickListener, "listener");
        this.items = items;
        this.text = text;
        this.listener = itemClickListener;
        this.mode = mode;
    }

    // Replaces each letter a..z with its entry in the given map, other characters are kept
    public static String mapLetters(char[] chars, String[] map) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < chars.length; i++) {
            // The difference is cast to char, which is unsigned, so any character below 'a' wraps
            // to a large value and fails the upper test. Example: 'A' gives 65 - 97, which wraps
            // to 65504 and is kept as is, while 'c' gives 2 and appends map[2].
            if (Intrinsics.compare((char) (chars[i] - 'a'), 0) >= 0
                    && Intrinsics.compare((char) (chars[i] - 'a'), 25) <= 0) {
                // map must have at least 26 entries, one for each of a..z.
                sb.append(map[(char) (chars[i] - 'a')]);
            } else {
                sb.append(chars[i]);
            }
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    @Override
    public final int getItemCount() {
        return this.items.length;
    }

    /**
     * RecyclerView calls this for each visible row and again whenever a recycled holder is reused,
     * so every view it touches is written on each call.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String str;
        // The cast holds because onCreateViewHolder only ever returns ThemeViewHolder.
        ThemeViewHolder themeVH = (ThemeViewHolder) holder;
        try {
            DecorationBinding decorationBinding = themeVH.binding;
            TextView textView = (TextView) decorationBinding.styledText;
            textView.setSelected(true);
            String s = this.text;
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            String lowerCase = s.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            char[] charArray = lowerCase.toCharArray();
            Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
            String copy = new String(charArray);
            // sb starts as a lowercased copy of text. The digit cases then overwrite each index
            // with the character from the original text, so letters get their original case back,
            // while the decoration cases insert into the lowercased copy.
            StringBuilder sb = new StringBuilder(copy);
            ((MaterialTextView) decorationBinding.indexText).setText(String.valueOf(position + 1));
            TextView textView2 = (TextView) decorationBinding.styledText;
            // The row number above is set outside this try. If styling throws, the row shows its
            // new number but keeps the styled text and click listener from its last binding.
            try {
                if (this.mode == 1) {
                    // An index past the end of letterMap throws here and is caught below.
                    String[] map = AppUtils.letterMap[position];
                    if (map != null) {
                        String s2 = this.text;
                        Locale locale2 = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
                        String lowerCase2 = s2.toLowerCase(locale2);
                        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                        char[] charArray2 = lowerCase2.toCharArray();
                        Intrinsics.checkNotNullExpressionValue(charArray2, "toCharArray(...)");
                        str = mapLetters(charArray2, map);
                    } else {
                        str = null;
                    }
                    // String.valueOf turns a null map result into the four-letter string "null",
                    // so str is never null when it is shown.
                    str = String.valueOf(str);
                } else {
                    // Positions above 6 match no case, so sb stays unchanged and the row shows the
                    // lowercased text.
                    switch (position) {
                        case 0:
                            // Each digit is replaced by one fixed char; every other character is
                            // copied back from text unchanged.
                            for (int i = 0; i <= this.text.length() - 1; i++) {
                                char charAt = this.text.charAt(i);
                                if (charAt == '0') {
                                    charAt = 9450;
                                } else if (charAt == '1') {
                                    charAt = 9312;
                                } else if (charAt == '2') {
                                    charAt = 9313;
                                } else if (charAt == '3') {
                                    charAt = 9314;
                                } else if (charAt == '4') {
                                    charAt = 9315;
                                } else if (charAt == '5') {
                                    charAt = 9316;
                                } else if (charAt == '6') {
                                    charAt = 9317;
                                } else if (charAt == '7') {
                                    charAt = 9318;
                                } else if (charAt == '8') {
                                    charAt = 9319;
                                } else if (charAt == '9') {
                                    charAt = 9320;
                                }
                                // setCharAt never changes the length, so indexes in text and sb
                                // stay aligned.
                                sb.setCharAt(i, charAt);
                            }
                            break;
                        case 1:
                            // Same scheme as case 0 but with a different set of digit
                            // replacements.
                            for (int i2 = 0; i2 <= this.text.length() - 1; i2++) {
                                char charAt2 = this.text.charAt(i2);
                                if (charAt2 == '0') {
                                    charAt2 = 9471;
                                } else if (charAt2 == '1') {
                                    charAt2 = 10122;
                                } else if (charAt2 == '2') {
                                    charAt2 = 10123;
                                } else if (charAt2 == '3') {
                                    charAt2 = 10124;
                                } else if (charAt2 == '4') {
                                    charAt2 = 10125;
                                } else if (charAt2 == '5') {
                                    charAt2 = 10126;
                                } else if (charAt2 == '6') {
                                    charAt2 = 10127;
                                } else if (charAt2 == '7') {
                                    charAt2 = 10128;
                                } else if (charAt2 == '8') {
                                    charAt2 = 10129;
                                } else if (charAt2 == '9') {
                                    charAt2 = 10130;
                                }
                                sb.setCharAt(i2, charAt2);
                            }
                            break;
                        case 2:
                            // The default preview text is always decorated. Any other text is
                            // decorated only if it does not already contain the mark, so text that
                            // already has the mark is shown unchanged.
                            if ("Preview text".equals(this.text)) {
                                for (int i3 = 0; i3 < sb.length(); i3++) {
                                    // A space that is not the last character is stepped over, so
                                    // no mark goes after a space. The mark is inserted right after
                                    // each non-space character and the index moves onto it.
                                    // Example: "ab c" becomes a, mark, b, mark, space, c, mark.
                                    if (sb.charAt(i3) == ' ' && sb.length() - 1 != i3) {
                                        i3++;
                                    }
                                    if (sb.length() != i3 && sb.charAt(i3) != ' ') {
                                        i3++;
                                        sb.insert(i3, (char) 9811);
                                    }
                                }
                            } else if (!this.text.contains("♓")) {
                                for (int i5 = 0; i5 < sb.length(); i5++) {
                                    if (sb.charAt(i5) == ' ' && sb.length() - 1 != i5) {
                                        i5++;
                                    }
                                    if (sb.length() != i5 && sb.charAt(i5) != ' ') {
                                        i5++;
                                        sb.insert(i5, (char) 9811);
                                    }
                                }
                            }
                            break;
                        case 3:
                            // Here '1', '7' and '8' map to themselves, so only the other digits
                            // change.
                            for (int i7 = 0; i7 <= this.text.length() - 1; i7++) {
                                char charAt3 = this.text.charAt(i7);
                                if (charAt3 == '0') {
                                    charAt3 = 8856;
                                } else if (charAt3 == '1') {
                                    charAt3 = '1';
                                } else if (charAt3 == '2') {
                                    charAt3 = 1001;
                                } else if (charAt3 == '3') {
                                    charAt3 = 1248;
                                } else if (charAt3 == '4') {
                                    charAt3 = 2411;
                                } else if (charAt3 == '5') {
                                    charAt3 = 'Ƽ';
                                } else if (charAt3 == '6') {
                                    charAt3 = 1004;
                                } else if (charAt3 == '7') {
                                    charAt3 = '7';
                                } else if (charAt3 == '8') {
                                    charAt3 = '8';
                                } else if (charAt3 == '9') {
                                    charAt3 = 2415;
                                }
                                sb.setCharAt(i7, charAt3);
                            }
                            break;
                        case 4:
                            // Same per-index scheme as case 0, with a mix of replacement
                            // characters.
                            for (int i8 = 0; i8 <= this.text.length() - 1; i8++) {
                                char charAt4 = this.text.charAt(i8);
                                if (charAt4 == '0') {
                                    charAt4 = 65296;
                                } else if (charAt4 == '1') {
                                    charAt4 = 10112;
                                } else if (charAt4 == '2') {
                                    charAt4 = 65298;
                                } else if (charAt4 == '3') {
                                    charAt4 = 10114;
                                } else if (charAt4 == '4') {
                                    charAt4 = 10105;
                                } else if (charAt4 == '5') {
                                    charAt4 = 65301;
                                } else if (charAt4 == '6') {
                                    charAt4 = 10107;
                                } else if (charAt4 == '7') {
                                    charAt4 = 10118;
                                } else if (charAt4 == '8') {
                                    charAt4 = 10119;
                                } else if (charAt4 == '9') {
                                    charAt4 = 65305;
                                }
                                sb.setCharAt(i8, charAt4);
                            }
                            break;
                        case 5:
                            // The default preview text takes a separate loop. It checks
                            // sb.length() != i rather than the last index, and it deletes the
                            // character at the last index when the loop reaches it.
                            if ("Preview text".equals(this.text)) {
                                for (int i9 = 0; i9 < sb.length(); i9++) {
                                    if (i9 == 0) {
                                        sb.insert(i9, (char) 9568);
                                        i9++;
                                    }
                                    if (sb.length() != i9 && sb.charAt(i9) != ' ') {
                                        sb.insert(i9 + 1, (char) 9571);
                                        i9 += 2;
                                        sb.insert(i9, (char) 9568);
                                    }
                                    if (sb.charAt(i9) == ' ') {
                                        sb.deleteCharAt(i9 - 1);
                                        sb.insert(i9, (char) 9568);
                                    }
                                    if (sb.length() - 1 == i9) {
                                        sb.deleteCharAt(i9);
                                    }
                                }
                            } else if (!this.text.contains("╠")
                                    && !this.text.contains("╣")) {
                                // Each non-space character gets one mark before it and another
                                // after it. At index 0 the opening mark goes first. For a
                                // character that is not last, the closing mark and the next
                                // opening mark are inserted together, and the index jumps past
                                // them.
                                for (int i10 = 0; i10 <= sb.length() - 1; i10++) {
                                    if (i10 == 0) {
                                        sb.insert(i10, (char) 9568);
                                        i10++;
                                    }
                                    if (sb.length() - 1 != i10 && sb.charAt(i10) != ' ') {
                                        sb.insert(i10 + 1, (char) 9571);
                                        i10 += 2;
                                        sb.insert(i10, (char) 9568);
                                    } else if (sb.length() - 1 == i10 && sb.charAt(i10) != ' ') {
                                        sb.insert(i10 + 1, (char) 9571);
                                        i10++;
                                    }
                                    // At a space, the opening mark inserted just before it is
                                    // removed and put back after the space. Example: "a b" becomes
                                    // open, a, close, space, open, b, close, with each word
                                    // character wrapped.
                                    if (sb.charAt(i10) == ' ' && i10 != 0 && sb.length() - 1 != i10) {
                                        sb.deleteCharAt(i10 - 1);
                                        sb.insert(i10, (char) 9568);
                                    } else if (sb.length() - 1 == i10 && sb.charAt(i10) == ' ' && i10 != 0) {
                                        sb.deleteCharAt(i10 - 1);
                                        i10++;
                                    }
                                }
                            }
                            break;
                        case 6:
                            // Same structure as case 5 with another pair of marks, including a
                            // separate loop for the default preview text.
                            if ("Preview text".equals(this.text)) {
                                for (int i11 = 0; i11 < sb.length(); i11++) {
                                    if (i11 == 0) {
                                        sb.insert(i11, (char) 12304);
                                        i11++;
                                    }
                                    if (sb.length() != i11 && sb.charAt(i11) != ' ') {
                                        sb.insert(i11 + 1, (char) 12305);
                                        i11 += 2;
                                        sb.insert(i11, (char) 12304);
                                    }
                                    if (sb.charAt(i11) == ' ') {
                                        sb.deleteCharAt(i11 - 1);
                                        sb.insert(i11, (char) 12304);
                                    }
                                    if (sb.length() - 1 == i11) {
                                        sb.deleteCharAt(i11);
                                    }
                                }
                            } else if (!this.text.contains("【")
                                    && !this.text.contains("】")) {
                                // Steps mirror the case 5 loop: open, then close plus the next
                                // open, the end case, and moving the opening mark across spaces.
                                for (int i12 = 0; i12 <= sb.length() - 1; i12++) {
                                    if (i12 == 0) {
                                        sb.insert(i12, (char) 12304);
                                        i12++;
                                    }
                                    if (sb.length() - 1 != i12 && sb.charAt(i12) != ' ') {
                                        sb.insert(i12 + 1, (char) 12305);
                                        i12 += 2;
                                        sb.insert(i12, (char) 12304);
                                    } else if (sb.length() - 1 == i12 && sb.charAt(i12) != ' ') {
                                        sb.insert(i12 + 1, (char) 12305);
                                        i12++;
                                    }
                                    if (sb.charAt(i12) == ' ' && i12 != 0 && sb.length() - 1 != i12) {
                                        sb.deleteCharAt(i12 - 1);
                                        sb.insert(i12, (char) 12304);
                                    } else if (sb.length() - 1 == i12 && sb.charAt(i12) == ' ' && i12 != 0) {
                                        sb.deleteCharAt(i12 - 1);
                                        i12++;
                                    }
                                }
                            }
                            break;
                    }
                    // Every case in this branch, including positions with no case, reads its
                    // result from sb.
                    str = sb.toString();
                }
                // In mode 1 str was set from the map result; otherwise it holds the sb result.
                textView2.setText(str);
                // A new listener is set on each bind, so the position it carries always matches
                // the row's current binding and not an earlier one.
                themeVH.itemView.setOnClickListener(new PositionListener(position, 3, this));
            } catch (Exception e) {
                // Any styling error is only logged, so one bad row does not stop the rest of the
                // list from binding.
                e.printStackTrace();
            }
        } catch (Exception e2) {
            // Also covers errors before the inner try, such as getting the holder's binding or
            // lowercasing text.
            e2.printStackTrace();
        }
    }

    /**
     * Inflates one row and checks that its three required child views exist before the holder is
     * built.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself; attaching
        // here as well would make the parent hold the view twice.
        View root
                = LayoutInflater.from(parent.getContext()).inflate(R.layout.action_button, parent, false);
        // i always names the ID being looked up, so the exception below reports the first child
        // that was not found.
        int i = R.id.index_text;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.index_text);
        if (materialTextView != null) {
            i = R.id.styled_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.styled_text);
            if (textView != null) {
                i = R.id.view;
                View view = ViewBindings.findChildViewById(root, R.id.view);
                if (view != null) {
                    // The root is cast to ConstraintLayout, so the row layout's root must be that
                    // type or the cast fails.
                    this.binding = new DecorationBinding((ConstraintLayout) root, materialTextView, textView, view);
                    DecorationBinding decorationBinding = this.binding;
                    Intrinsics.checkNotNull(decorationBinding);
                    return new ThemeViewHolder(decorationBinding);
                }
            }
        }
        // Reached only when a lookup returned null; the message gives that view's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }
}
