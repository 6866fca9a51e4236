/*
 * Loads the joy emoticon layout from assets using a Context held directly, so no view is needed. r
 * creates a new instance via n with the same Context and returns q's result: the parsed
 * EmoticonLayoutData, or null if the asset can't be read.
 */
package app.emoticon;

import android.content.Context;

import dev.garroren.florisboard.ime.media.emoticon.EmoticonLayoutData;

import o6.v_2;

import s6.d_2;

import u6.h;

import U7.w_2;

import a.a_2;

import B6.c_2;

public final class JoyLayoutLoader extends h implements c_2 {
 public final Context context;

public JoyLayoutLoader(Context context, d_2 continuation) {
    super(2, continuation);
    this.context = context;
}

@Override
public final d_2 n(Object value, d_2 continuation) {
    return new JoyLayoutLoader(this.context, continuation);
}

@Override
public final Object q(Object result) {
    t6.a_2 suspended = t6.a_2.COROUTINE_SUSPENDED;
    a_2.R(result);

    EmoticonLayoutLoader companion = EmoticonLayoutData.Companion;

    companion.getClass();
    return EmoticonLayoutLoader.loadLayout(context, "ime/media/emoticon/joy.json");
}

@Override
public final Object r(Object scope, Object continuation) {
    JoyLayoutLoader joyLayoutLoader = (JoyLayoutLoader) n((w_2) scope, (d_2) continuation);
    v_2 unit = v_2.a;
    return joyLayoutLoader.q(unit);
}
}
