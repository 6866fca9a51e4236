/*
 * Holds a layout manager, mode, subtype and prefs. When invoked, it passes the last three
 * unchanged to the manager's computeLayoutFor and returns that result as the block's value.
 */
package layout

import dev.garroren.florisboard.ime.core.PrefHelper
import dev.garroren.florisboard.ime.core.Subtype
import dev.garroren.florisboard.ime.text.keyboard.KeyboardMode
import dev.garroren.florisboard.ime.text.layout.ComputedLayoutData
import dev.garroren.florisboard.ime.text.layout.LayoutManager
import kotlinx.coroutines.CoroutineScope

/**
 * Given a [KeyboardMode] and a [Subtype], this coroutine generates the associated [ComputedLayoutData] object.
 */
class ComputeLayoutCoroutine(
    private val layoutManager: LayoutManager,
    private val mode: KeyboardMode,
    private val subtype: Subtype,
    private val prefs: PrefHelper,
) : suspend (CoroutineScope) -> ComputedLayoutData {
    /**
     * No dispatcher switch happens here, so computeLayoutFor runs on whichever dispatcher invokes
     * this block.
     */
    override suspend fun invoke(scope: CoroutineScope): ComputedLayoutData {
        return layoutManager.computeLayoutFor(mode, subtype, prefs)
    }
}
