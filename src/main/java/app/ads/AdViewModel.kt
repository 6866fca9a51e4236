/*
 * Holds one Boolean LiveData that outlives configuration changes, so the splash's signal is still
 * there when the intro screen starts observing.
 */
package app.ads

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped ad state shared by the onboarding screens: the splash sets [loadState] to true
 * once its interstitial is done (dismissed, failed or not available) before the intro, and the
 * intro observes it to start loading its native ad.
 */
class AdViewModel : ViewModel() {
    @JvmField
    val loadState = MutableLiveData<Boolean>()
}
