package app.ui.listeners

import com.bumptech.glide.c_2
import com.example.fontstyleapp.ui.FlipTextFragment
import kotlinx.coroutines.CoroutineScope

class FlipTextClearCoroutine(
    private val fragment: FlipTextFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits half a second before calling into c_2 with the fragment.
        kotlinx.coroutines.delay(500)
        c_2.F(fragment).o()
    }
}
