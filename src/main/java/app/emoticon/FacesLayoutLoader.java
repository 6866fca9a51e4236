/*
 * Supplies the faces emoticon layout, read from assets through EmoticonLayoutLoader using the
 * Context of the held EmoticonKeyboardView. r is the way in: it makes a new instance with n,
 * keeping the same view, and returns what q on that instance returns.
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

public final class FacesLayoutLoader extends h implements c_2 {
    public final  EmoticonKeyboardView view;
    public FacesLayoutLoader(EmoticonKeyboardView emoticonKeyboardView, d_2 continuation) {

        super(2,continuation);
        this.view = emoticonKeyboardView;

    }
     @Override
     public final d_2 n(Object value, d_2 continuation) {
        return new FacesLayoutLoader(view, continuation);

}
    @Override
    public final Object q(Object result) {
        t6.a_2 suspended = t6.a_2.COROUTINE_SUSPENDED;
        a_2.R(result);
        EmoticonLayoutLoader companion = EmoticonLayoutData.Companion;
        Context context = view.getContext();

        companion.getClass();
        // Null comes back if the asset is missing or unreadable; a malformed file makes Gson throw
        // instead.
        return EmoticonLayoutLoader.loadLayout(context, "ime/media/emoticon/faces.json");

    }
    @Override
    public final Object r(Object scope, Object continuation) {
        FacesLayoutLoader facesLayoutLoader = (FacesLayoutLoader) n((w_2) scope, (d_2) continuation);
        v_2 unit = v_2.a;
        return facesLayoutLoader.q(unit);
    }
}
