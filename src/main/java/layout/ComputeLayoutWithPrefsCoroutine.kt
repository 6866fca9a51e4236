/*
 * Captures a layout manager with a keyboard mode, subtype and pref helper. On invocation it
 * returns the ComputedLayoutData that the manager's computeLayoutFor builds from those three
 * values.
 */
package layout

import dev.garroren.florisboard.ime.core.PrefHelper
import dev.garroren.florisboard.ime.core.Subtype
import dev.garroren.florisboard.ime.text.keyboard.KeyboardMode
import dev.garroren.florisboard.ime.text.layout.ComputedLayoutData
import dev.garroren.florisboard.ime.text.layout.LayoutManager
import kotlinx.coroutines.CoroutineScope

class ComputeLayoutWithPrefsCoroutine(
    private val layoutManager: LayoutManager,
    private val mode: KeyboardMode,
    private val subtype: Subtype,
    private val prefs: PrefHelper
) : suspend (CoroutineScope) -> ComputedLayoutData {
    /**
     * The caller's coroutine context decides which thread runs the computation, because no context
     * is switched here.
     */
    override suspend fun invoke(scope: CoroutineScope): ComputedLayoutData {
        return layoutManager.computeLayoutFor(mode, subtype, prefs)
    }
}
