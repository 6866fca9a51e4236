/*
 * Reads the pain emoticon layout from assets for an EmoticonKeyboardView. Calling r builds a fresh
 * instance with n, using the same view, then runs q on it. q returns the parsed
 * EmoticonLayoutData, or null if the asset couldn't be opened.
 */
package app.emoticon;

import android.content.Context;

import B6.c_2;

import a.a_2;

import dev.garroren.florisboard.ime.media.emoticon.EmoticonKeyboardView;
import dev.garroren.florisboard.ime.media.emoticon.EmoticonLayoutData;

import o6.v_2;

import s6.d_2;

import u6.h;

import U7.w_2;

public final class PainLayoutLoader extends h implements c_2 {
    public final  EmoticonKeyboardView view;


   public PainLayoutLoader(EmoticonKeyboardView emoticonKeyboardView, d_2 continuation) {
       super(2,continuation);
         this.view = emoticonKeyboardView;   }


   @Override
   public final d_2 n(Object value  , d_2 continuation) {
       // The value parameter isn't used; each new instance holds the same view.
       return new PainLayoutLoader(this.view, continuation);  }

   @Override
   public final Object q(Object result) {
    t6.a_2 suspended = t6.a_2.COROUTINE_SUSPENDED;
      a_2.R(result);
    EmoticonLayoutLoader companion = EmoticonLayoutData.Companion;
    Context context = this.view.getContext();

    companion.getClass();
    return EmoticonLayoutLoader.loadLayout(context, "ime/media/emoticon/pain.json");
   }

   @Override
   public final Object r(Object scope, Object continuation) {
    PainLayoutLoader painLayoutLoader = (PainLayoutLoader) n((w_2) scope, (d_2) continuation);
       v_2 unit = v_2.a;
    return painLayoutLoader.q(unit);
   }


}
