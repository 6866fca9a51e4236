/*
 * Each class here is a suspend function object that the emoticon view can pass as a coroutine
 * block, so its work runs in the view's own scope. CategoryLayoutLoader produces a category's
 * layout data, or null. BuildLayoutLoader waits for the view's layout, drops null or a value of
 * another type, and then runs the page builder on the main dispatcher. CategoryLogger and its
 * subclasses log a fixed category name and then go through view.buildLayout, which reaches
 * BuildLayoutLoader. None of the blocks reads the scope argument it receives.
 */
package app.emoticon

import android.content.Context
import android.util.Log
import dev.garroren.florisboard.ime.media.emoticon.EmoticonKeyboardView
import dev.garroren.florisboard.ime.media.emoticon.EmoticonLayoutData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The suspend blocks EmoticonKeyboardView hands to its scope (async/launch/withContext).
 */

/** Reads one category's layout from the assets file [path]; null when the file cannot be read. */
class CategoryLayoutLoader(private val context: Context, private val path: String) :
    suspend (CoroutineScope) -> EmoticonLayoutData? {
    /**
     * The result of loadLayout is returned as is, so a null load reaches whoever awaits this block
     * unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): EmoticonLayoutData? =
        EmoticonLayoutLoader.loadLayout(context, path)
}

/** Launched when the view is attached: builds the page of the category loaded so far. */
class AttachedLoader(private val view: EmoticonKeyboardView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = view.buildLayout()
}

/**
 * The body of EmoticonKeyboardView.buildLayout: waits for the view's current layout load, then
 * appends its page (EmoticonPageBuilder) on the main thread. A layout that could not be read
 * (null) adds no page.
 */
class BuildLayoutLoader(private val view: EmoticonKeyboardView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The as? cast together with the elvis return ends the block early for both a null result
        // and a value that is not EmoticonLayoutData, so nothing is posted to the main thread in
        // those cases.
        val data = view.layout.await() as? EmoticonLayoutData ?: return
        @Suppress("UNCHECKED_CAST")
        val page = EmoticonPageBuilder(view, data, null) as suspend CoroutineScope.() -> Unit
        // withContext suspends until the page block has finished on the main dispatcher, so invoke
        // returns only after the page is appended. The await above runs on the caller's
        // dispatcher.
        withContext(Dispatchers.Main, page)
    }
}

/**
 * Launched on the main thread right after a category switch: logs the category and builds the
 * page of the layout the switch started loading.
 */
open class CategoryLogger(private val view: EmoticonKeyboardView, private val category: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The log tag is "Category", and the message carries the name that the subclass fixed.
        Log.d("Category", "build page: $category")
        view.buildLayout()
    }
}

/**
 * Each subclass only fixes the category string. The strings are not always the class name:
 * GreetingLogger logs "greetings".
 */
class JoyLogger(view: EmoticonKeyboardView) : CategoryLogger(view, "joy")
class LoveLogger(view: EmoticonKeyboardView) : CategoryLogger(view, "love")
class AngerLogger(view: EmoticonKeyboardView) : CategoryLogger(view, "anger")
class FearLogger(view: EmoticonKeyboardView) : CategoryLogger(view, "fear")
class PainLogger(view: EmoticonKeyboardView) : CategoryLogger(view, "pain")
class FacesLogger(view: EmoticonKeyboardView) : CategoryLogger(view, "faces")
class GreetingLogger(view: EmoticonKeyboardView) : CategoryLogger(view, "greetings")
class HidingLogger(view: EmoticonKeyboardView) : CategoryLogger(view, "hiding")
class AnimalsLogger(view: EmoticonKeyboardView) : CategoryLogger(view, "animals")
class HappyLogger(view: EmoticonKeyboardView) : CategoryLogger(view, "happy")
class SadLogger(view: EmoticonKeyboardView) : CategoryLogger(view, "sad")
