/*
 * Fetches the animals emoticon layout from the app's asset folder, using the Context of the
 * EmoticonKeyboardView stored at construction. Calling r creates a new instance via n with the
 * same view and then runs q, which does the loading with no suspension point in between.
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

public final class AnimalsLayoutLoader extends h implements c_2 {
    public final  EmoticonKeyboardView view;

    public AnimalsLayoutLoader(EmoticonKeyboardView emoticonKeyboardView, d_2 continuation) {
        super(2, continuation);
        this.view = emoticonKeyboardView;   }

  @Override
  public final d_2 n(Object value, d_2 continuation) {
    // The value argument is ignored; only the view and the given continuation carry over.
    return new AnimalsLayoutLoader(this.view, continuation);  }

  @Override
  public final Object q(Object result) {
    t6.a_2 suspended = t6.a_2.COROUTINE_SUSPENDED;
    a_2.R(result);

    EmoticonLayoutLoader companion = EmoticonLayoutData.Companion ;
    Context context = this.view.getContext();

    companion.getClass();
    return EmoticonLayoutLoader.loadLayout(context, "ime/media/emoticon/animals.json");
  }

  @Override
  public final Object r(Object scope, Object continuation) {
    AnimalsLayoutLoader  animalsLayoutLoader = (AnimalsLayoutLoader) n((w_2) scope, (d_2) continuation);
    v_2 unit = v_2.a;
    return animalsLayoutLoader.q(unit);
  }
}
