/*
 * Loads the anger emoticon layout from app assets for an EmoticonKeyboardView. r builds a fresh
 * instance through n, carrying over the same view, then runs q on it. q reads the view's Context
 * and returns what EmoticonLayoutLoader.loadLayout gives back.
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

public final class AngerLayoutLoader extends h implements c_2 {

  public final   EmoticonKeyboardView view;

    public AngerLayoutLoader(EmoticonKeyboardView emoticonKeyboardView, d_2 continuation) {
        super(2,continuation);
        this.view = emoticonKeyboardView;

    }


  @Override
  public final d_2 n(Object value, d_2 continuation) {
    return new AngerLayoutLoader(this.view, continuation);  }


  @Override
  public final Object q(Object result) {
    t6.a_2 suspended = t6.a_2.COROUTINE_SUSPENDED;
    a_2.R(result);
    EmoticonLayoutLoader companion = EmoticonLayoutData.Companion ;
    Context context = this.view.getContext();


    companion.getClass();
    // The result is the parsed EmoticonLayoutData, or null when the asset can't be opened or read.
    return EmoticonLayoutLoader.loadLayout(context, "ime/media/emoticon/anger.json");
  }

  @Override
  public final Object r(Object scope, Object continuation) {
    AngerLayoutLoader angerLayoutLoader = (AngerLayoutLoader) n((w_2) scope, (d_2) continuation);
      v_2 unit = v_2.a;
      return angerLayoutLoader.q(unit);
  }
}
