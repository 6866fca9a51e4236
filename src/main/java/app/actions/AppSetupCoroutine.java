package app.actions;

import coroutines.CoroutineScope;

import com.example.fontstyleapp.AppController;

import app.theme.ThemeManagerFactory;

import assets.AssetManagerLoader;
import continuations.Continuation;
import functions.AdErrorListener;
import lambdas.ContinuationImpl;
import results.ResultUtils;
import runtime.Unit;
import suspension.CoroutineSingletons;

import dev.garroren.florisboard.ime.core.PrefHelper;
import dev.garroren.florisboard.ime.extension.AssetManager;
import dev.garroren.florisboard.ime.theme.ThemeManager;

/**
 * Runs the app's setup steps as a coroutine body; the 2 passed to super is the arity of invoke
 * (scope, continuation).
 */
public final class AppSetupCoroutine extends ContinuationImpl implements AdErrorListener {
    public final AppController appController;

    public AppSetupCoroutine(AppController appController, Continuation continuation) {
        super(2, continuation);
        this.appController = appController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppSetupCoroutine(this.appController, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before any setup work starts.
        ResultUtils.throwOnFailure(obj);
        this.appController.prefHelper = PrefHelper.Companion.getPrefHelper(this.appController);
        AssetManager.Companion.getClass();
        AssetManager assetManager = AssetManagerLoader.load(this.appController);
        this.appController.getClass();
        ThemeManagerFactory themeManagerFactory = ThemeManager.Companion;
        Unit unit = Unit.INSTANCE;
        PrefHelper prefHelper = this.appController.prefHelper;
        if (prefHelper == null) {
            return unit;
        }
        // With no PrefHelper, setup stops here: no theme manager is created and default
        // preferences are never set.
        themeManagerFactory.getClass();
        // The theme manager is created before default preferences are initialised.
        ThemeManagerFactory.createThemeManager(this.appController, assetManager, prefHelper);
        PrefHelper prefHelper2 = this.appController.prefHelper;
        if (prefHelper2 != null) {
            prefHelper2.initDefaultPreferences();
        }
        return unit;
    }
}
