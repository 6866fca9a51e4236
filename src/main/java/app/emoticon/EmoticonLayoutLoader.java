/*
 * Reads an asset file as UTF-8 text and turns it into EmoticonLayoutData with Gson. Read failures
 * are swallowed and give null, while parse errors from Gson are not caught here.
 */
package app.emoticon;

import kotlin.io.TextStreamsKt;

import android.content.Context;

import dev.garroren.florisboard.ime.media.emoticon.EmoticonLayoutData;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import com.google.gson.Gson;
import kotlin.io.CloseableKt;

import kotlin.text.Charsets;

public final class EmoticonLayoutLoader {
    public static EmoticonLayoutData loadLayout(Context context, String path) {
        BufferedReader bufferedReader;
        String json = null;
        // Any Exception from opening or reading the asset, such as a missing file, falls through
        // the empty catch and leaves json null.
        try {
            InputStream stream = context.getAssets().open(path);
            Charset charset = Charsets.UTF_8;
            bufferedReader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
            String text;
            try {
                text = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable e) {
                // Close the reader before passing the read failure on
                CloseableKt.closeFinally(bufferedReader, e);
                throw e;
            }
            CloseableKt.closeFinally(bufferedReader, null);
            json = text;
        } catch (Exception ignored) {
        }
        // Null here means the asset could not be loaded, so the caller gets null rather than an
        // exception.
        if (json == null) {
            return null;
        }
        Gson adapters = new Gson();
        return (EmoticonLayoutData) adapters.fromJson(json, EmoticonLayoutData.class);
    }
}
