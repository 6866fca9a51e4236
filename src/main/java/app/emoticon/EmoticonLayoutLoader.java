package app.emoticon;

import I6.F_2;

import android.content.Context;

import dev.garroren.florisboard.ime.media.emoticon.EmoticonLayoutData;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import w5.E_2;
import w5.f_2;

import Y3.n_2;

public final class EmoticonLayoutLoader {
    /**
     * Returns null when the asset is missing or unreadable. Parsing happens outside the try, so
     * malformed JSON throws to the caller.
     */
    public static EmoticonLayoutData loadLayout(Context context, String path) {
        BufferedReader bufferedReader;
        String json = null;
        try {
            InputStream stream = context.getAssets().open(path);
            Charset charset = S7.a_2.a;
            bufferedReader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
            String text;
            // On a read failure the reader is closed before the error is rethrown. The outer catch
            // then turns it into null.
            try {
                text = F_2.K(bufferedReader);
            } catch (Throwable e) {
                // Close the reader before passing the read failure on
                w3.a_2.f(bufferedReader, e);
                throw e;
            }
            w3.a_2.f(bufferedReader, null);
            json = text;
        } catch (Exception ignored) {
        }
        if (json == null) {
            return null;
        }
        // A new parser setup is built on every call.
        n_2 builder = new n_2(1);
        builder.b(new f_2(6));
        E_2 adapters = new E_2(builder);
        return (EmoticonLayoutData) adapters.a(EmoticonLayoutData.class).a(json);
    }
}
