/*
 * Handles the two share buttons on the text-emoji screen. Both read the input field first and show
 * a toast when it is empty; otherwise they pass the output text on. kind 0 first sends a local
 * "home" broadcast through the process-wide LocalBroadcasts instance and then starts a plain-text
 * SEND intent. Any other kind hands the output text to an AppUtils share helper. Both log an
 * analytics event at the start, and the second handler also logs an outcome event at the end.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdManager;
import app.dialogs.AppUtils;
import binders.EmojiBinding;
import broadcast.LocalBroadcasts;
import checks.NullChecks;
import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.ui.FragmentTextEmoji;

import java.util.ArrayList;

/**
 * {@link android.view.View.OnClickListener} instances owned by {@link FragmentTextEmoji}.
 *
 * <ul>
 *   <li>kind=0 — share-button click listener (shares the text with a SEND intent)
 *   <li>kind=1 — WhatsApp-button click listener
 * </ul>
 */
public final class EmojiShareClickListener implements View.OnClickListener {

    /**
     * Any value other than 0 falls through to the second handler in onClick.
     */
    public final int kind;
    /**
     * Its input field decides between toast and share, and its text view supplies the text shared
     * by kind 0.
     */
    public final EmojiBinding holder;
    public final FragmentTextEmoji fragment;

    public EmojiShareClickListener(EmojiBinding holder, FragmentTextEmoji fragment, int kind) {
        this.holder = holder;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (kind) {
            case 0:
                buildShareClick(holder, fragment);
                return;
            case 1:
            default:
                buildWhatsAppClick(holder, fragment);
                return;
        }
    }

    // ---------------------------------------------------------------- kind=0: share click listener
    private static void buildShareClick(final EmojiBinding holder, final FragmentTextEmoji fragment) {
        NullChecks.checkNotNullParameter(holder, "$this_run");
        NullChecks.checkNotNullParameter(fragment, "this$0");
        boolean bannerEnabled = AdManager.bannerEnabled;
        AnalyticsKt.firebaseAnalytics(
                "text_emoji_frag_share_btn",
                "text_emoji_frag_share_btn",
                "6.3");
        // Emptiness is judged on the input field, but the text shared later is read from the
        // output text view, so the two checks can disagree.
        CharSequence txt = ((EditText) holder.input).getText();
        NullChecks.checkNotNullExpressionValue(txt, "getText(...)");
        if (txt.length() == 0) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                // The toast needs the host activity, so with no activity attached the click does
                // nothing.
                String text = fragment.getString(2132083472);
                NullChecks.checkNotNullExpressionValue(text, "getString(...)");
                AppUtils.showToast(activity, text);
            }
        } else {
            // Without a context nothing happens, not even the broadcast.
            Context ctx = fragment.getContext();
            if (ctx != null) {
                LocalBroadcasts manager;
                // Creates the shared instance lazily under its lock from the application context,
                // so every caller gets the same manager.
                synchronized (LocalBroadcasts.lock) {
                    if (LocalBroadcasts.instance == null) {
                        LocalBroadcasts.instance = new LocalBroadcasts(ctx.getApplicationContext());
                    }
                    manager = LocalBroadcasts.instance;
                }
                // Dispatch the "home" action to the locally registered receivers
                Intent intent = new Intent("home");
                // Receivers for the action are looked up in the actions map, keyed by the action
                // string, while the receivers lock is held.
                synchronized (manager.receivers) {
                    intent.getAction();
                    String resolvedType = intent.resolveTypeIfNeeded(manager.appContext.getContentResolver());
                    intent.getData();
                    String scheme = intent.getScheme();
                    intent.getCategories();
                    // Flag 8 is Intent.FLAG_DEBUG_LOG_RESOLUTION; the resolution steps are written
                    // to the verbose log only when it is set.
                    boolean debug = (intent.getFlags() & 8) != 0;
                    if (debug) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Resolving type ");
                        sb.append(resolvedType);
                        sb.append(" scheme ");
                        sb.append(scheme);
                        sb.append(" of intent ");
                        sb.append(intent);
                        Log.v("LocalBroadcastManager", sb.toString());
                    }
                    // A null list means no receiver is registered for "home", and dispatch ends
                    // without effect.
                    ArrayList actionList = (ArrayList) manager.actions.get(intent.getAction());
                    if (actionList != null) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "Action list: " + actionList);
                        }
                        if (actionList.size() > 0) {
                            com.google.android.gms.internal.ads.a_2.r(actionList.get(0));
                            if (debug) {
                                throw null;
                            }
                            throw null;
                        }
                    }
                }
                String data =
                        ((TextView) holder.textView).getText().toString();
                // An empty output shows a different string resource as a short toast (duration 0
                // is Toast.LENGTH_SHORT) instead of sharing.
                if (data.length() > 0) {
                    try {
                        Intent dataIntent = new Intent();
                        dataIntent.setAction("android.intent.action.SEND");
                        dataIntent.putExtra("android.intent.extra.TEXT", data);
                        dataIntent.setType("text/plain");
                        // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK. Any exception from
                        // startActivity, such as no app handling SEND, is swallowed, so the click
                        // then has no visible effect.
                        dataIntent.setFlags(0x10000000);
                        fragment.startActivity(dataIntent);
                    } catch (Exception ignored) {
                    }
                } else {
                    Context noText = fragment.getContext();
                    if (noText != null) {
                        String text = fragment.getString(2132083471);
                        Toast.makeText(noText, text, 0).show();
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------- kind=1: WhatsApp click listener
    private static void buildWhatsAppClick(final EmojiBinding holder, final FragmentTextEmoji fragment) {
        // Stays null unless the fragment's own binding and its text view exist; String.valueOf
        // then yields the text "null", and that is what gets passed to the share helper.
        CharSequence sequence = null;
        NullChecks.checkNotNullParameter(holder, "$this_run");
        NullChecks.checkNotNullParameter(fragment, "this$0");
        String strEventId;
        String strParamValue;
        boolean bannerEnabled = AdManager.bannerEnabled;
        AnalyticsKt.firebaseAnalytics(
                "text_emoji_frag_wa_btn",
                "text_emoji_frag_wa_btn",
                "6.4");
        CharSequence what = ((EditText) holder.input).getText();
        NullChecks.checkNotNullExpressionValue(what, "getText(...)");
        if (what.length() == 0) {
            FragmentActivity act = fragment.getActivity();
            if (act == null) return;
            String msg = fragment.getString(2132083472);
            NullChecks.checkNotNullExpressionValue(msg, "getString(...)");
            AppUtils.showToast(act, msg);
            // The outcome event and its parameter are chosen per branch and logged once at the
            // end; the early returns for a missing activity or context skip that final event.
            strParamValue = "6.4.1";
            strEventId = "text_emoji_frag_plz_add_text";
        } else {
            Context ctx = fragment.getContext();
            if (ctx == null) return;
            // Reads from fragment.binding rather than the holder passed in, unlike the kind-0
            // path.
            EmojiBinding binding = fragment.binding;
            if (binding != null) {
                TextView textView = (TextView) binding.textView;
                if (textView != null) {
                    sequence = textView.getText();
                }
            }
            String data = String.valueOf(sequence);
            // The cast needs the fragment's context to be a ContextWrapper, which an Activity is.
            AppUtils.shareToWhatsApp((ContextWrapper) ctx, data);
            strParamValue = "6.4.2";
            strEventId = "text_emoji_frag_share_wa";
        }
        AnalyticsKt.firebaseAnalytics(strEventId, strEventId, strParamValue);
    }
}
