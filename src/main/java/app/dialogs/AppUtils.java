/*
 * Static helpers the screens call directly: single-toast messages, a connectivity check by
 * transport, share and link intents that catch a missing handler, a debounced click wrapper,
 * showing the soft keyboard, and the character tables the text tools read. Several helpers exist
 * under more than one name and simply forward to one implementation, so changing that
 * implementation changes every alias. The toast and click helpers share static state across all
 * callers. The style tables are built once, when the class is first loaded.
 */
package app.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.example.fontstyleapp.AppController;
import com.example.fontstyleapp.R;

import kotlin.jvm.functions.Function1;

/**
 * Shared helpers of the app: messages, network state, sharing, the privacy policy link,
 * debounced clicks, the soft keyboard, and the letter/digit style tables of the text tools.
 */
public final class AppUtils {
    /** The privacy policy page opened from the drawer and the premium dialog. */
    public static final String PRIVACY_POLICY_URL = "https://sites.google.com/view/example-site/home";

    /**
     * The package name the share intent is restricted to, so only that app can receive it.
     */
    private static final String WHATSAPP_PACKAGE = "com.whatsapp";

    /** Time of the last accepted debounced click (SystemClock.elapsedRealtime). */
    public static long lastClickTime;

    /** The toast on screen, cancelled before the next one so messages do not stack. */
    public static Toast toast;

    /** The toast shown by the main screen's manage-subscription failure path. */
    public static Toast currentToast;

    private AppUtils() {
    }

    // ------------------------------------------------------------------ messages

    /** Shows a short toast, replacing the previous one. */
    public static void showMessage(Context context, String message) {
        // A null context is ignored and leaves the previous toast showing.
        if (context == null) {
            return;
        }
        // Cancelling first keeps at most one toast from these helpers on screen.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(Context context, String message) {
        showMessage(context, message);
    }

    // ------------------------------------------------------------------ network

    /** True when the device has a network with internet capability (Wi-Fi, cellular or Ethernet). */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // getActiveNetwork gives only the default network; no network at all, or no capabilities
        // for it, counts as offline.
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(network);
        // Only the transport type is tested, not whether the network has been validated. A Wi-Fi
        // link without working internet still returns true, and a network on any other transport
        // returns false.
        return caps != null
                && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    // ------------------------------------------------------------------ purchase

    /** True when the user holds the app's purchase/subscription (the flag AppController keeps). */
    public static boolean isSubscribed(Context context) {
        // The context is ignored; the answer is whatever AppController.isPurchased holds at the
        // moment of the call.
        return AppController.isPurchased;
    }

    // ------------------------------------------------------------------ text checks

    /** True when the text holds only English letters, digits, white space and ASCII symbols. */
    public static boolean isEnglishText(Context context, String text) {
        // Null text counts as allowed, and so does empty text, since the loop never runs.
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Code units above 0x7E fail unless they are whitespace: "héllo" fails at 'é' (0xE9),
            // while an em space (U+2003) passes. Control characters below 0x20 are never rejected.
            if (c > 0x7E && !Character.isWhitespace(c)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Alias of isEnglishText; neither method uses the context.
     */
    public static boolean isTextAllowed(Context context, String text) {
        return isEnglishText(context, text);
    }

    // ------------------------------------------------------------------ sharing

    /** Opens the system share sheet with the text. */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            // A missing share target is only printed to the log; the user sees nothing.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Sends the text to WhatsApp; tells the user when WhatsApp is not installed. */
    public static void shareToWhatsApp(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(WHATSAPP_PACKAGE);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            // The package restriction makes startActivity throw ActivityNotFoundException when
            // that app is absent, and that exception becomes the not-installed toast.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showMessage(context, context.getString(R.string.whatsapp_not_installed));
        }
    }

    // ------------------------------------------------------------------ privacy policy

    /** Opens the privacy policy page in the browser; a toast tells when no browser can open it. */
    public static void openPrivacyPolicy(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL)));
        } catch (Exception e) {
            e.printStackTrace();
            showMessage(context, context.getString(R.string.no_app_to_open_link));
        }
    }

    public static void showPrivacyPolicy(Context context) {
        openPrivacyPolicy(context);
    }

    // ------------------------------------------------------------------ clicks

    /**
     * Sets a click listener that runs the action, ignoring clicks within a second of the last
     * accepted one (one shared timestamp, lastClickTime).
     */
    @SuppressWarnings("unchecked")
    public static void setClickListener(final Function1 action, View view) {
        view.setOnClickListener(v -> {
            // One timestamp serves every view that uses these helpers. After a click accepted at
            // 5000 ms, a click on any view at 5600 ms is dropped, and one at 6000 ms is accepted
            // because the difference reaches exactly 1000. A dropped click does not push the
            // window forward.
            if (SystemClock.elapsedRealtime() - lastClickTime >= 1000L) {
                // The timestamp is stored before the action runs, so an action that throws still
                // blocks clicks for the next second.
                lastClickTime = SystemClock.elapsedRealtime();
                action.invoke(v);
            }
        });
    }

    /**
     * setClickAction, makeClickable, bindClick and attachCallback all forward to setClickListener,
     * so they share the same debounce window.
     */
    public static void setClickAction(Function1 action, View view) {
        setClickListener(action, view);
    }

    public static void makeClickable(Function1 action, View view) {
        setClickListener(action, view);
    }

    public static void bindClick(Function1 action, View view) {
        setClickListener(action, view);
    }

    public static void attachCallback(Function1 action, View view) {
        setClickListener(action, view);
    }

    // ------------------------------------------------------------------ keyboard

    /** Focuses the field and shows the soft keyboard for it. */
    public static void showKeyboard(View view) {
        // Focus is requested first because showSoftInput targets the view that should receive
        // input; SHOW_IMPLICIT makes a non-forced request.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // ------------------------------------------------------------------ style tables

    /**
     * Letter styles of the stylish-fonts tool: each row holds the 26 styled forms of 'a'..'z'
     * (index 0 is 'a'). Row i is the style of list row i and of the detail screen's style index i.
     */
    public static final String[][] letterStyles = buildLetterStyles();

    /** The same table, as read by StyledTextAdapter. */
    public static final String[][] letterMap = letterStyles;

    /** The same table, handed to the stylish-fonts list (one row per style). */
    public static final String[][] fontStyles = letterStyles;

    /**
     * Digit styles of the numeric tool, one row per style of StyledTextAdapter's digit mode
     * (positions 0..6): the styled forms of '0'..'9'.
     */
    public static final String[][] numericStyles = {
            digits(new int[]{0x24EA, 0x2460, 0x2461, 0x2462, 0x2463, 0x2464, 0x2465, 0x2466, 0x2467, 0x2468}),
            digits(new int[]{0x24FF, 0x278A, 0x278B, 0x278C, 0x278D, 0x278E, 0x278F, 0x2790, 0x2791, 0x2792}),
            wrapped("", "\u2653"),
            digits(new int[]{0x2298, '1', 0x03E9, 0x04E0, 0x096B, 0x01BC, 0x03EC, '7', '8', 0x096F}),
            digits(new int[]{0xFF10, 0x2780, 0xFF12, 0x2782, 0x2779, 0xFF15, 0x277B, 0x2786, 0x2787, 0xFF19}),
            wrapped("\u2560", "\u2563"),
            wrapped("\u3010", "\u3011"),
    };

    /**
     * Turns ten code points into the strings for '0'..'9' in order. Character.toChars makes
     * two-char strings for code points above 0xFFFF, and an array shorter than ten throws.
     */
    private static String[] digits(int[] codePoints) {
        String[] out = new String[10];
        for (int i = 0; i < 10; i++) {
            out[i] = new String(Character.toChars(codePoints[i]));
        }
        return out;
    }

    private static String[] wrapped(String open, String close) {
        String[] out = new String[10];
        for (int i = 0; i < 10; i++) {
            // Each digit goes between open and close: wrapped("<", ">") gives "<3>" at index 3,
            // and an empty open leaves just the digit followed by the closing string.
            out[i] = open + (char) ('0' + i) + close;
        }
        return out;
    }

    private static String[][] buildLetterStyles() {
        // Row order is the style index used by the list and the detail screen, so inserting a row
        // renumbers every style after it. Each row must hold 26 entries.
        return new String[][]{
                offset(0x1D41A, null),                                  // bold serif
                offset(0x1D44E, new int[]{'h', 0x210E}),                // italic
                offset(0x1D482, null),                                  // bold italic
                offset(0x1D4B6, new int[]{'e', 0x212F, 'g', 0x210A, 'o', 0x2134}), // script
                offset(0x1D4EA, null),                                  // bold script
                offset(0x1D51E, null),                                  // fraktur
                offset(0x1D552, null),                                  // double-struck
                offset(0x1D586, null),                                  // bold fraktur
                offset(0x1D5BA, null),                                  // sans
                offset(0x1D5EE, null),                                  // sans bold
                offset(0x1D622, null),                                  // sans italic
                offset(0x1D656, null),                                  // sans bold italic
                offset(0x1D68A, null),                                  // monospace
                offset(0x24D0, null),                                   // circled
                offset(0x1F150, null),                                  // negative circled
                offset(0x249C, null),                                   // parenthesized
                offset(0xFF41, null),                                   // fullwidth
                offset(0x1F130, null),                                  // squared
                offset(0x1F170, null),                                  // negative squared
                chars("ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢ"),                     // small capitals
                chars("ᵃᵇᶜᵈᵉᶠᵍʰⁱʲᵏˡᵐⁿᵒᵖᑫʳˢᵗᵘᵛʷˣʸᶻ"),                     // superscript
                chars("ɐqɔpǝɟƃɥᴉɾʞlɯuodbɹsʇnʌʍxʎz"),                     // upside down
                mark("\u0336"),                                         // strike-through
                mark("\u0332"),                                         // underline
                mark("\u0333"),                                         // double underline
                mark("\u0338"),                                         // slashed
                mark("\u0334"),                                         // tilde overlay
                mark("\u0307"),                                         // dot above
                mark("\u035C"),                                         // double breve below
                mark("\u2665"),                                         // letter + heart
        };
    }

    /** 'a'..'z' as a run of consecutive code points from base, with the given holes replaced. */
    private static String[] offset(int base, int[] exceptions) {
        String[] out = new String[26];
        for (int i = 0; i < 26; i++) {
            int cp = base + i;
            if (exceptions != null) {
                // exceptions holds letter/replacement pairs. A trailing unpaired value is skipped,
                // and if a letter appears twice the later pair wins. For italic, 'h' is index 7,
                // so base + 7 is replaced by 0x210E.
                for (int j = 0; j + 1 < exceptions.length; j += 2) {
                    if (exceptions[j] == 'a' + i) {
                        cp = exceptions[j + 1];
                    }
                }
            }
            // A code point outside the valid range makes toChars throw, so base + 25 must stay
            // valid.
            out[i] = new String(Character.toChars(cp));
        }
        return out;
    }

    /** 'a'..'z' taken one code point at a time from a 26-character string. */
    private static String[] chars(String letters) {
        String[] out = new String[26];
        int index = 0;
        for (int i = 0; i < 26; i++) {
            // Reading by code point and stepping by charCount keeps supplementary characters
            // whole. A string with fewer than 26 code points throws, and anything after the 26th
            // is ignored.
            int cp = letters.codePointAt(index);
            out[i] = new String(Character.toChars(cp));
            index += Character.charCount(cp);
        }
        return out;
    }

    /** 'a'..'z' each followed by the mark. */
    private static String[] mark(String mark) {
        String[] out = new String[26];
        for (int i = 0; i < 26; i++) {
            // The char joins a string concatenation, so each entry is the plain ASCII letter
            // followed by the mark string, e.g. "b" plus the mark at index 1.
            out[i] = (char) ('a' + i) + mark;
        }
        return out;
    }
}
