/*
 * Shows emoticons grouped by emotion category, with a tab row on top and the category content
 * below. Construction starts loading joy.json on the IO dispatcher into layout, and every later
 * setActiveCategory call clears all children but the tabs, replaces layout with a load of that
 * category's JSON file and launches the matching logger. Attaching launches AttachedLoader, and
 * buildLayout runs BuildLayoutLoader on the Default dispatcher. All of these coroutines share one
 * scope whose jobs are cancelled on detach. Theme updates recolour the tab text and indicator.
 */
package dev.garroren.florisboard.ime.media.emoticon

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout
import android.widget.ViewFlipper

import androidx.annotation.Keep
import androidx.viewpager2.widget.ViewPager2

import app.emoticon.CategoryLayoutLoader
import app.emoticon.EmoticonTabListener
import app.emoticon.AnimalsLogger
import app.emoticon.AttachedLoader
import app.emoticon.FearLogger
import app.emoticon.GreetingLogger
import app.emoticon.HappyLogger
import app.emoticon.HidingLogger
import app.emoticon.JoyLogger
import app.emoticon.LoveLogger
import app.emoticon.PainLogger
import app.emoticon.FacesLogger
import app.emoticon.AngerLogger
import app.emoticon.SadLogger
import app.emoticon.BuildLayoutLoader
import app.theme.ThemeUpdateListener

import com.google.android.material.tabs.TabLayout

import dev.garroren.florisboard.R
import dev.garroren.florisboard.ime.core.FlorisBoard
import dev.garroren.florisboard.ime.theme.Theme
import dev.garroren.florisboard.ime.theme.ThemeColorKeys

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
class EmoticonKeyboardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ThemeUpdateListener {

    private var rowView: LinearLayout? = null
    private var viewPager: ViewPager2? = null
    private val florisboard = FlorisBoard.getInstance()
    /**
     * All loaders and loggers share this scope. A detach cancels its jobs only, so later launches
     * from it run again.
     */
    private val mainScope = MainScope()
    /**
     * Holds the latest category load as a Deferred. The constructor and each setActiveCategory
     * call replace it. It is assigned on the first line of init, so it is set once construction
     * ends.
     */
    lateinit var layout: Deferred<*>
    private lateinit var emoViewFlipper: ViewFlipper
    /**
     * A val assigned in init and added before any other child, so it sits at index 0.
     */
    private val tabLayout: TabLayout

    init {
        // Property initializers and init blocks run top to bottom, so mainScope must stay declared
        // above this block to be ready here.
        layout = mainScope.async(Dispatchers.IO, block = CategoryLayoutLoader(context, "ime/media/emoticon/joy.json"))
        orientation = VERTICAL
        // A height of 0 with weight 1 gives the flipper all the height left after the tab row. For
        // example, a 400 px view with a 48 px tab row leaves it 352 px.
        val customLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0).apply {
            weight = 1f
        }

        emoViewFlipper = ViewFlipper(context)
        emoViewFlipper.layoutParams = customLayoutParams

        // It is inflated without a parent, so addView below applies this vertical LinearLayout's
        // default params: match_parent width and wrap_content height.
        tabLayout = inflate(context, R.layout.emoticon_tab_layout, null) as TabLayout
        tabLayout.addOnTabSelectedListener(EmoticonTabListener(this))
        addView(tabLayout)
    }

    /**
     * Suspends the caller until BuildLayoutLoader finishes on the Default dispatcher, then resumes
     * in the caller's own context.
     */
    suspend fun buildLayout() {
        withContext(Dispatchers.Default, BuildLayoutLoader(this))
    }

    /**
     * Both attributes are read as solid colours. ColorStateList.valueOf gives one colour for every
     * state, so selected and unselected tab text look alike.
     */
    override fun onThemeUpdated(theme: Theme) {
        val tabTextColor = theme.getAttr(ThemeColorKeys.TAB_TEXT_COLOR).toSolidColor().color
        val indicatorColor = theme.getAttr(ThemeColorKeys.TAB_INDICATOR_COLOR).toSolidColor().color

        tabLayout.setTabTextColors(ColorStateList.valueOf(tabTextColor))
        tabLayout.setSelectedTabIndicatorColor(indicatorColor)
    }


    /**
     * No current category is stored, so calling again with the same category still clears the view
     * and starts a new load. The previous Deferred is only replaced, not awaited here.
     */
    fun setActiveCategory(newActiveCategory: EmotionsCategory) {
        Log.d("Category", "setActiveCategory: " + newActiveCategory.name)
        Log.d("Category", "childCount: $childCount")
        removeExistingView()

        // Each branch assigns layout before launching its logger, so a logger that reads layout
        // through this view gets the new load. MainScope runs loggers on the main thread.
        when (newActiveCategory) {
            EmotionsCategory.JOY -> {
                // JOY reads joy.json again here, the same file as the load started at
                // construction.
                layout = mainScope.async(Dispatchers.IO, block = CategoryLayoutLoader(context, "ime/media/emoticon/joy.json"))
                mainScope.launch(block = JoyLogger(this))
            }
            EmotionsCategory.LOVE -> {
                layout = mainScope.async(Dispatchers.IO, block = CategoryLayoutLoader(context, "ime/media/emoticon/love.json"))
                mainScope.launch(block = LoveLogger(this))
            }
            EmotionsCategory.ANGER -> {
                layout = mainScope.async(Dispatchers.IO, block = CategoryLayoutLoader(context, "ime/media/emoticon/anger.json"))
                mainScope.launch(block = AngerLogger(this))
            }
            EmotionsCategory.FEAR -> {
                layout = mainScope.async(Dispatchers.IO, block = CategoryLayoutLoader(context, "ime/media/emoticon/fear.json"))
                mainScope.launch(block = FearLogger(this))
            }
            EmotionsCategory.PAIN -> {
                layout = mainScope.async(Dispatchers.IO, block = CategoryLayoutLoader(context, "ime/media/emoticon/pain.json"))
                mainScope.launch(block = PainLogger(this))
            }
            EmotionsCategory.FACES -> {
                layout = mainScope.async(Dispatchers.IO, block = CategoryLayoutLoader(context, "ime/media/emoticon/faces.json"))
                mainScope.launch(block = FacesLogger(this))

            }
            EmotionsCategory.GREETING -> {
                // GREETING is the one category whose file name is plural: greetings.json.
                layout = mainScope.async(Dispatchers.IO, block = CategoryLayoutLoader(context, "ime/media/emoticon/greetings.json"))
                mainScope.launch(block = GreetingLogger(this))
            }
            EmotionsCategory.HIDING -> {
                layout = mainScope.async(Dispatchers.IO, block = CategoryLayoutLoader(context, "ime/media/emoticon/hiding.json"))
                mainScope.launch(block = HidingLogger(this))
            }
            EmotionsCategory.ANIMALS -> {
                layout = mainScope.async(Dispatchers.IO, block = CategoryLayoutLoader(context, "ime/media/emoticon/animals.json"))
                mainScope.launch(block = AnimalsLogger(this))
            }
            EmotionsCategory.HAPPY -> {
                layout = mainScope.async(Dispatchers.IO, block = CategoryLayoutLoader(context, "ime/media/emoticon/happy.json"))
                mainScope.launch(block = HappyLogger(this))
            }
            EmotionsCategory.SAD -> {
                layout = mainScope.async(Dispatchers.IO, block = CategoryLayoutLoader(context, "ime/media/emoticon/sad.json"))
                mainScope.launch(block = SadLogger(this))
            }
        }

    }

    // Removes every child except the tab layout.
    private fun removeExistingView() {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child != tabLayout) {
                removeView(getChildAt(1))
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach; after a detach the scope is still active, so this
        // launch starts again.
        mainScope.launch(block = AttachedLoader(this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels pending loads and loggers. The scope itself stays usable for the next attach.
        mainScope.coroutineContext.cancelChildren()
    }
}
