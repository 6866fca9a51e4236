/*
 * Loads the sad emoticon layout for an EmoticonKeyboardView. r builds a new instance with n and
 * returns q's result. q takes the Context from the view and parses the sad asset, giving null if
 * it can't be read.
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

public final class SadLayoutLoader extends h implements c_2 {
   public final  EmoticonKeyboardView view;

  public SadLayoutLoader(EmoticonKeyboardView emoticonKeyboardView, d_2 continuation) {
    super(2,continuation);
    this.view = emoticonKeyboardView;  }

  @Override
  public final d_2 n(Object value  , d_2 continuation) {
    return new SadLayoutLoader(this.view, continuation);  }

  @Override
  public final Object q(Object result) {
    t6.a_2 suspended = t6.a_2 .COROUTINE_SUSPENDED;
    a_2.R(result);
    EmoticonLayoutLoader companion = EmoticonLayoutData.Companion;
    // The view must be non-null here, since its Context is read without a check.
    Context context = view.getContext();

    companion.getClass();
    return EmoticonLayoutLoader.loadLayout(context, "ime/media/emoticon/sad.json");
  }

  @Override
  public final Object r(Object scope, Object continuation) {
     SadLayoutLoader sadLayoutLoader = (SadLayoutLoader) n((w_2) scope, (d_2) continuation);
      v_2 unit = v_2.a;
    return sadLayoutLoader.q(unit);
  }
}
