/*
 * Shares a text through a chooser limited to one app package. Mode 0 uses one package, and any
 * other mode uses the other. Both branches put the package and the text on the supplied intent,
 * pause background ads and start the chooser from the stored context. A missing handler is caught
 * and only printed, and each branch returns o6.v_2.a.
 */
package app.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import app.ads.AdManager;

public final class ShareTextClickListener implements B6.b_2 {
    public final int mode;
    public final Intent sharingIntent;
    public final String text;
    public final Context context;

    /**
     * The intent is changed in place on each call, so a later call overwrites the package and text
     * set by an earlier one.
     */
    public ShareTextClickListener(Intent intent, String text, ContextWrapper wrapper, int mode) {
        this.mode = mode;
        this.sharingIntent = intent;
        this.text = text;
        this.context = wrapper;
    }

    @Override
    public final Object i(Object arg) {
        int mode = this.mode;
        switch(mode) {
            case 0:
                Intent intent = this.sharingIntent;
                Context ctx = this.context;
                // setPackage limits the intent to that single package, so only that app is
                // offered.
                intent.setPackage("com.whatsapp");
                intent.putExtra("android.intent.extra.TEXT", this.text);

                try {
                    // Ads pause before the chooser starts and stay paused if the start fails,
                    // because the catch does not resume them.
                    AdManager.pauseBackgroundAds("shareToWhatsApp");
                    ctx.startActivity(Intent.createChooser(intent, "Share Text using"));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

                return o6.v_2.a;
            default:
                intent = this.sharingIntent;
                ctx = this.context;
                intent.setPackage("com.whatsapp.w4b");
                intent.putExtra("android.intent.extra.TEXT", this.text);

                try {
                    AdManager.pauseBackgroundAds("shareToWhatsApp");
                    ctx.startActivity(Intent.createChooser(intent, "Share Text using"));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

                return o6.v_2.a;
        }
    }
}
