/*
 * Rebuilds the ThemeManager's day and night theme indexes. It clears both, then lists
 * ThemeMetaOnly assets under ime/theme, first from the bundled assets source and then from the
 * data source. Each successful listing goes to its own coroutine launched in a scope built on
 * IoDispatcher: IndexThemeRefsLogged for assets and IndexThemeRefs for data. Indexing therefore
 * continues after this method returns, in no fixed order. A listing failure is passed to the
 * shared ErrorLogger and does not stop the other listing.
 */
package app.theme;

import functions.AdErrorListener;

import coroutines.CoroutineBuildersKt;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;

import dispatching.IoDispatcher;

import common.ResultUtils;

import scheduling.DefaultDispatcher;

import dev.garroren.florisboard.ime.extension.AssetRef;
import dev.garroren.florisboard.ime.extension.AssetSourceAssets;
import dev.garroren.florisboard.ime.extension.AssetSourceData;
import dev.garroren.florisboard.ime.theme.ThemeManager;
import dev.garroren.florisboard.ime.theme.ThemeMetaOnly;

import java.util.Map;

import errorlog.ErrorLogger;

import core.Unit;

import continuations.Continuation2;

import suspension.CoroutineSingletons;

import continuationimpl.ContinuationImpl;

import results.AssetListFailure;
import results.AssetListResult;
import results.AssetListSuccess;

import errorholder.ErrorLoggerHolder;

public final class ReloadThemesCoroutine extends ContinuationImpl implements AdErrorListener {

    public final ThemeManager themeManager;

    public ReloadThemesCoroutine(ThemeManager themeManager, Continuation2 continuation2) {
        super(2, continuation2);
        this.themeManager = themeManager;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ReloadThemesCoroutine(this.themeManager, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ErrorLogger errorLogger;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ThemeManager mgr = this.themeManager;
        // Clearing happens synchronously, before either launch. Refs that are no longer listed
        // disappear, and readers see empty indexes until the launched coroutines have filled them.
        mgr.getIndexedDayThemeRefs().clear();
        mgr.getIndexedNightThemeRefs().clear();
        AssetListResult listAssets = mgr.assetManager.listAssets(new AssetRef(AssetSourceAssets.INSTANCE, "ime/theme"), ThemeMetaOnly.class);
        if (listAssets instanceof AssetListSuccess) {
            Map themeRefs = (Map) ((AssetListSuccess) listAssets).value;
            DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
            // Both launched coroutines may write the same maps concurrently. A ref present in both
            // sources keeps whichever metadata is put last.
            CoroutineBuildersKt.launch(CoroutineBuildersKt.CoroutineScope(IoDispatcher.INSTANCE), null, new IndexThemeRefsLogged(themeRefs, mgr, null), 3);
        }
        if (listAssets instanceof AssetListFailure) {
            // The failure's text is passed to the error logger
            Throwable exception = (Throwable) ((AssetListFailure) listAssets).exception;
            errorLogger = ErrorLoggerHolder.logger;
            exception.toString();
            Object[] args = new Object[]{exception.toString()};
            errorLogger.getClass();
            ErrorLogger.log(args);
        }
        // The data source is listed even when the assets listing failed.
        AssetListResult listAssets2 = mgr.assetManager.listAssets(new AssetRef(AssetSourceData.INSTANCE, "ime/theme"), ThemeMetaOnly.class);
        if (listAssets2 instanceof AssetListSuccess) {
            Map themeRefs = (Map) ((AssetListSuccess) listAssets2).value;
            DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
            CoroutineBuildersKt.launch(CoroutineBuildersKt.CoroutineScope(IoDispatcher.INSTANCE), null, new IndexThemeRefs(themeRefs, mgr, null), 3);
        }
        // A data-source failure is logged the same way as an assets failure.
        if (listAssets2 instanceof AssetListFailure) {
            Throwable exception = (Throwable) ((AssetListFailure) listAssets2).exception;
            errorLogger = ErrorLoggerHolder.logger;
            exception.toString();
            Object[] args = new Object[]{exception.toString()};
            errorLogger.getClass();
            ErrorLogger.log(args);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ReloadThemesCoroutine)this.create((CoroutineScope)obj, (Continuation2)obj2)).invokeSuspend(Unit.INSTANCE);
    }

}
