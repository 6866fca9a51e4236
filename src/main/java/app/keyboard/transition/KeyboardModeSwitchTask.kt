package app.keyboard.transition

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import dev.garroren.florisboard.ime.text.TextInputManager
import dev.garroren.florisboard.ime.text.keyboard.KeyboardMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

suspend fun TextInputManager.keyboardModeSwitchTask(scope: CoroutineScope){
    // Add a puls effect on the active KeyboardView to let know it's still loading
    textViewGroup?.also {
        animator = ObjectAnimator.ofFloat(it, "alpha", .9f, 1.0f).apply {
            duration = 125
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
            // After the first pulse, slow it down and widen its range
           scope.launch { animatorDurationTask() }
        }
    }

    val activeComputedLayout = activeKeyboardMode
    addKeyboardView(activeComputedLayout)

    activeKeyboardMode = activeComputedLayout

    // We have a new KeyboardView so we can remove the old "loading" effect
    animator?.cancel()
    textViewGroup?.also {
        // Keeps the pulse rate of 125 ms per 0.6 alpha. For example, alpha 0.4 gives 125 ms and
        // 0.7 gives 62.5, rounded to 63 ms.
        val leftDur =  (1.0f - it.alpha) / .6f * 125
        animator = ObjectAnimator.ofFloat(it, "alpha", it.alpha, 1.0f).apply {
            duration = leftDur.roundToLong()
            repeatCount = 0
            start()
        }
    }

    // Other modes are built only after the active view is shown. SMARTBAR_NUMBER_ROW is never
    // built here.
    KeyboardMode.values().forEach { mode ->
        if (mode != activeComputedLayout && mode != KeyboardMode.SMARTBAR_NUMBER_ROW) {
            addKeyboardView(mode)
        }
    }
}
