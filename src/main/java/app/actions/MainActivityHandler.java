/*
 * A Function1 callback holding several MainActivity actions, chosen by the kind given at
 * construction, each returning Unit. Kind 0 shows the keyboard dialog or finishes the activity.
 * Kind 1 launches an IO coroutine that calls dismissDialogAfterDelay with a kind-2 AnalyticsLogger
 * and a kind-2 handler of this class. Kinds 2 and above take a Boolean and launch work on the
 * activity's lifecycle scope. AppFlags.shouldFinish is the state it shares with AnalyticsLogger.
 */
package app.actions;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import com.example.fontstyleapp.MainActivity;
import com.example.fontstyleapp.R;

import app.ads.AdManager;
import app.ads.DialogDismissCoroutineKt;
import flags.AppFlags;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MainActivityHandler implements Function1<Object, Object> {

    public final MainActivity activity;
    // Selects which action this callback runs.
    public final int kind;

    public MainActivityHandler(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        MainActivity mainActivity;
        int i;
        Boolean bool;
        Activity activity2;
        switch (this.kind) {
            case 0:
                activity2 = (Activity) obj;
                i = MainActivity.INITIAL_STATE;
                // These throw if the activity field or the argument is null, and the cast requires
                // obj to be an Activity.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(activity2, "activity");
                // When AnalyticsLogger kind 2 has set the flag, it is reset to false so that a
                // later call shows the dialog again, and the activity finishes without any dialog.
                if (!AppFlags.shouldFinish) {
                    AdManager.showDialog(activity2, "keyboard", this.activity.getString(R.string.str_enablekeyboard), AdManager.defaultCancelable, new ActionHandler(0, this.activity, activity2));
                } else {
                    AppFlags.shouldFinish = false;
                    activity2.finish();
                }
                return Unit.INSTANCE;
            case 1:
                activity2 = (Activity) obj;
                i = MainActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(activity2, "activity");
                String message = this.activity.getString(R.string.str_enablekeyboard);
                Boolean cancelable = AdManager.defaultCancelable;
                AnalyticsLogger analyticsLogger = new AnalyticsLogger(2);
                MainActivityHandler resultHandler = new MainActivityHandler(this.activity, 2);
                final Activity dialogActivity = activity2;
                // The coroutine runs on a new IO-dispatcher scope that is not tied to the
                // activity's lifecycle. The message and cancelable values are read on the calling
                // thread before launch.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (Function2) (scope, continuation) -> DialogDismissCoroutineKt.dismissDialogAfterDelay(dialogActivity, message, cancelable, analyticsLogger, resultHandler, (Continuation) continuation));
                return Unit.INSTANCE;
            case 2:
                mainActivity = this.activity;
                bool = (Boolean) obj;
                i = MainActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // obj must be a non-null Boolean, because unboxing null throws a
                // NullPointerException. Only true launches delayTask on the lifecycle scope, which
                // ends with the activity; false returns with no work.
                if (bool.booleanValue()) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (Function2) (scope, continuation) -> DelayTaskKt.delayTask((Continuation) continuation));
                } else if (bool.booleanValue()) {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            // Every kind other than 0, 1 and 2 lands here. It logs a debug line and, for either
            // Boolean value, launches showAdDialogTask with that value on the lifecycle scope.
            default:
                mainActivity = this.activity;
                bool = (Boolean) obj;
                i = MainActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Log.d("devTesting", "please wait");
                // The Boolean is unboxed before launch, so the coroutine captures a plain value.
                final boolean showAd = bool.booleanValue();
                final MainActivity owner = this.activity;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (Function2) (scope, continuation) -> ShowAdDialogTaskKt.showAdDialogTask(owner, showAd, (Continuation) continuation));
                return Unit.INSTANCE;
        }
    }
}
