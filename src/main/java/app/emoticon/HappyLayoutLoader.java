/*
 * Provides the happy emoticon layout by reading its asset with the Context of the stored
 * EmoticonKeyboardView. r chains n and q: n builds a new instance sharing the view, and q does the
 * load and returns EmoticonLayoutData or null.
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

public final class HappyLayoutLoader extends h implements c_2 {
   public final  EmoticonKeyboardView view;

public HappyLayoutLoader(EmoticonKeyboardView emoticonKeyboardView, d_2 continuation) {
        super(2, continuation);
        this.view = emoticonKeyboardView;   }

@Override
public final d_2 n(Object value, d_2 continuation) {
        return new HappyLayoutLoader(this.view, continuation);   }


@Override
public final Object q(Object result) {
        t6.a_2 suspended = t6.a_2.COROUTINE_SUSPENDED;
        a_2.R(result);
        EmoticonLayoutLoader companion = EmoticonLayoutData.Companion;
        Context context = this.view.getContext();

        companion.getClass();
        // The asset path is fixed, so loading a different category takes a different class.
        return EmoticonLayoutLoader.loadLayout(context, "ime/media/emoticon/happy.json");
        }

@Override
public final Object r(Object scope, Object continuation) {
        HappyLayoutLoader happyLayoutLoader = (HappyLayoutLoader) n((w_2) scope, (d_2) continuation);
        v_2 unit = v_2.a;
        return happyLayoutLoader.q(unit);
        }
        }
