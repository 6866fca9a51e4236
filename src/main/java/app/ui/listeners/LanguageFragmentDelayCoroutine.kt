package app.ui.listeners

import com.example.fontstyleapp.ui.FragmentLanguage
import kotlinx.coroutines.CoroutineScope

class LanguageFragmentDelayCoroutine(
    private val fragment: FragmentLanguage
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If not cancelled, adLoaded (the double-back flag) is reset to false two seconds after the block starts.
        kotlinx.coroutines.delay(2000)
        fragment.adLoaded = false
    }
}
