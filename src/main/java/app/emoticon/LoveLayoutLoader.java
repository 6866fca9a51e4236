/*
 * Supplies the love emoticon layout for an EmoticonKeyboardView from the app's assets. r makes a
 * new instance through n, carrying only the view over, and runs q. q reads the view's Context and
 * passes it with the love asset path to EmoticonLayoutLoader.
 */
package app.emoticon;

import android.content.Context;

import dev.garroren.florisboard.ime.media.emoticon.EmoticonKeyboardView;
import dev.garroren.florisboard.ime.media.emoticon.EmoticonLayoutData;

import o6.v_2;

import s6.d_2;

import u6.h;

import U7.w_2;

import a.a_2;

import B6.c_2;

public final class LoveLayoutLoader extends h implements c_2 {
    public final EmoticonKeyboardView view;

    public LoveLayoutLoader (EmoticonKeyboardView emoticonKeyboardView, d_2 continuation) {
        super(2,continuation);
        this.view = emoticonKeyboardView;
     }

    @Override
    public final d_2 n(Object value, d_2 continuation) {
        return new LoveLayoutLoader (this.view, continuation); }

    @Override
    public final Object q(Object result) {
         t6.a_2 suspended = t6.a_2.COROUTINE_SUSPENDED;
        a_2.R(result);
        EmoticonLayoutLoader companion = EmoticonLayoutData.Companion;
        Context context = this.view.getContext();

        companion.getClass();
        // The value is EmoticonLayoutData, or null when the asset is unreadable.
        return EmoticonLayoutLoader.loadLayout(context, "ime/media/emoticon/love.json");

    }

    @Override
    public final Object r(Object scope, Object continuation) {
        LoveLayoutLoader loveLayoutLoader = (LoveLayoutLoader) n((w_2) scope, (d_2) continuation);
        v_2 unit = v_2.a;
        return loveLayoutLoader.q(unit);

    }
}
