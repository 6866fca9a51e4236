/*
 * Waits one current duration, then retunes to 500 ms between 1.0 and 0.4, swallowing failures.
 */
package app.keyboard.transition

import android.animation.ObjectAnimator
import kotlinx.coroutines.delay

suspend fun ObjectAnimator.animatorDurationTask(){
    delay(duration)
    try {
        duration = 500
        setFloatValues(1.0f, .4f)
    } catch (e: Exception){

    }
}
