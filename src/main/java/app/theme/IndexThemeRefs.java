/*
 * Sorts a map from theme asset refs to their metadata into the ThemeManager's night and day
 * indexes, using each entry's isNightTheme flag. ReloadThemesCoroutine launches it for themes
 * listed from the data source after clearing both indexes. invoke creates a fresh instance and
 * runs invokeSuspend directly, which never suspends.
 */
package app.theme;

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

public final class IndexThemeRefs extends ContinuationImpl implements AdErrorListener {

    public final Map entries;
    public final ThemeManager themeManager;

    public IndexThemeRefs(Map map, ThemeManager themeManager, Continuation2 continuation2) {
        super(2, continuation2);
        this.entries = map;
        this.themeManager = themeManager;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new IndexThemeRefs(this.entries, this.themeManager, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        Iterator iterator = this.entries.entrySet().iterator();
        while(true) {
            // An empty map leaves both indexes unchanged and returns Unit.
            while(iterator.hasNext()) {
                Map.Entry it = (Map.Entry)iterator.next();
                AssetRef key = (AssetRef)it.getKey();
                ThemeMetaOnly themeMeta = (ThemeMetaOnly)it.getValue();
                // Each entry goes into exactly one index. A key already present there is
                // overwritten, so the last put for a ref decides its metadata.
                if (themeMeta.isNightTheme()) {
                    this.themeManager.getIndexedNightThemeRefs().put(key, themeMeta);
                } else {
                    this.themeManager.getIndexedDayThemeRefs().put(key, themeMeta);
                }
            }

            // The outer loop makes a single pass, because this return follows the inner iteration.
            return Unit.INSTANCE;
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((IndexThemeRefs)this.create((CoroutineScope)obj, (Continuation2)obj2)).invokeSuspend(Unit.INSTANCE);
    }

}
