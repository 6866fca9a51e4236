/*
 * A suspend lambda that sets up the app controller. It stores a PrefHelper on the controller,
 * loads an AssetManager, builds a theme manager from both, and then sets the default preferences.
 * invokeSuspend only ever returns Unit and never COROUTINE_SUSPENDED, so each run finishes in one
 * call.
 */
package app.actions;

import kotlinx.coroutines.CoroutineScope;

import com.example.fontstyleapp.AppController;

import app.theme.ThemeManagerFactory;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import dev.garroren.florisboard.ime.core.PrefHelper;
import dev.garroren.florisboard.ime.extension.AssetManager;

public final class AppSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppController appController;

    public AppSetupCoroutine(AppController appController, Continuation continuation) {
        super(2, continuation);
        this.appController = appController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call returns a new instance bound to the same controller, and the scope argument is
        // dropped.
        return new AppSetupCoroutine(this.appController, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy through create and runs it at once, with Unit as the resumed value.
        return ((AppSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, this rethrows it before any setup
        // step runs.
        ResultKt.throwOnFailure(obj);
        this.appController.prefHelper = PrefHelper.Companion.getPrefHelper(this.appController);
        AssetManager.Companion.getClass();
        AssetManager assetManager = AssetManager.Companion.load(this.appController);
        this.appController.getClass();
        Unit unit = Unit.INSTANCE;
        PrefHelper prefHelper = this.appController.prefHelper;
        if (prefHelper == null) {
            return unit;
        }
        // With no PrefHelper, setup stops here: no theme manager is created and default
        // preferences are never set.
        // The theme manager is created before default preferences are initialised.
        ThemeManagerFactory.createThemeManager(this.appController, assetManager, prefHelper);
        // The controller field is read again instead of reusing the local, so the null check
        // applies to the field's current value.
        PrefHelper prefHelper2 = this.appController.prefHelper;
        if (prefHelper2 != null) {
            prefHelper2.initDefaultPreferences();
        }
        return unit;
    }
}
