/*
 * Does the same day/night sorting of theme refs into the ThemeManager's indexes as IndexThemeRefs.
 * After each put, it reads the stored entry back and writes it to the debug log under the tag
 * themeDisplayList. ReloadThemesCoroutine launches it for themes listed from the bundled assets
 * source. invoke builds a fresh instance through create and runs invokeSuspend synchronously.
 */
package app.theme;

import android.util.Log;

import functions.AdErrorListener;

import coroutines.CoroutineScope;

import common.ResultUtils;

import dev.garroren.florisboard.ime.extension.AssetRef;
import dev.garroren.florisboard.ime.theme.ThemeManager;
import dev.garroren.florisboard.ime.theme.ThemeMetaOnly;

import java.util.Iterator;
import java.util.Map;

import core.Unit;

import continuations.Continuation2;

import suspension.CoroutineSingletons;

import continuationimpl.ContinuationImpl;

public final class IndexThemeRefsLogged extends ContinuationImpl implements AdErrorListener {

    public final Map entries;
    public final ThemeManager themeManager;

    public IndexThemeRefsLogged(Map map, ThemeManager themeManager, Continuation2 continuation2) {
        super(2, continuation2);
        this.entries = map;
        this.themeManager = themeManager;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new IndexThemeRefsLogged(this.entries, this.themeManager, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        Iterator iterator = this.entries.entrySet().iterator();
        while(true) {
            // An empty map produces no log lines and leaves both indexes untouched.
            while(iterator.hasNext()) {
                Map.Entry it = (Map.Entry)iterator.next();
                AssetRef key = (AssetRef)it.getKey();
                ThemeMetaOnly themeMeta = (ThemeMetaOnly)it.getValue();
                if (themeMeta.isNightTheme()) {
                    this.themeManager.getIndexedNightThemeRefs().put(key, themeMeta);
                    // The value logged is read back from the index after the put, so it shows what
                    // the map holds for key at that moment, not just the metadata passed in.
                    Log.d("themeDisplayList", "indexThemeRefs:night themes " + this.themeManager.getIndexedNightThemeRefs().get(key));
                } else {
                    this.themeManager.getIndexedDayThemeRefs().put(key, themeMeta);
                    Log.d("themeDisplayList", "indexThemeRefs:day themes " + this.themeManager.getIndexedDayThemeRefs().get(key));
                }
            }

            // The outer loop runs once; the method returns after the iterator is exhausted.
            return Unit.INSTANCE;
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((IndexThemeRefsLogged)this.create((CoroutineScope)obj, (Continuation2)obj2)).invokeSuspend(Unit.INSTANCE);
    }

}
