/*
 * Shows a detail screen that renders a preview string in a chosen style and lets the user edit it.
 * Both onAttach overloads build the component context and fill decorationFonts once. onCreateView
 * then reads the style number from default shared preferences and the screen options from the
 * fragment arguments, and picks the preview text. It fills the views by the nameList value: passed
 * text for the flip, decoration and art entries, letter styles for "Font", and digit or mark
 * styles for every other value. The companion object holds stateless character mappers, and click
 * listeners and a text watcher get this fragment and its binding once the views are filled.
 */
package com.example.fontstyleapp.ui

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import app.ads.AdManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.example.fontstyleapp.R
import com.example.fontstyleapp.advert.logEvent
import ui.binding.MainBinding
import app.decoration.DefaultDecorations
import app.ui.listeners.DetailEntryPoint
import app.dialogs.AppUtils
import app.ui.listeners.MultiModeTextWatcher
import app.ui.listeners.ResultActionClickListener
import java.util.Locale

/**
 * Lint check suppressed for the whole class, which also manages its own component context and
 * injection through the fields below.
 */
@SuppressLint("WrongConstant")
class DetailFragmentOfStylishAndNumeric : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Built once by initializeComponentContext from the base context and reused afterwards, so
     * getContext keeps returning this first wrapper.
     */
    private var contextWrapper: ContextWrapper? = null
    /**
     * Read from the base context when the wrapper is built; while it is false, getContext returns
     * null whenever the base fragment has no context.
     */
    private var disableGetContextFix = false
    /**
     * Volatile, so the double-checked null test in generatedComponent() sees a fully built instance written by
     * another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Private monitor for the double-checked creation in generatedComponent, so no outside code
     * can hold this lock.
     */
    private val componentManagerLock = Any()
    /**
     * Guards the one-time injection block shared by both onAttach overloads; it is set before the
     * block runs, so a repeat attach skips the block.
     */
    private var injected = false

    private var resultText: String? = null
    private var textStyle : String? = null
    private var editTextString : String? = null
    private var title : String? = null
    /**
     * Read with Bundle.getInt, so it is 0 when the arguments lack the key and null only when there
     * are no arguments at all.
     */
    private var selectedIndex : Int? = null
    /**
     * Set on every onCreateView and null before the first one, so code outside onCreateView must
     * check it.
     */
    @JvmField
    var binding: MainBinding? = null
    /**
     * Chooses the branch of onCreateView that fills the views; "Font" and "Number" also choose the
     * default preview.
     */
    private var nameList : String? = null
    /**
     * Parsed from the "selectedStyle" preference; picks the case in the digit-style branch and the
     * entry of AppUtils.letterStyles used by the "Font" and digit-style branches.
     */
    private var styleIndex: Int = 0
    /**
     * Replaced in onCreateView first by a nameList default and then by a non-empty textStyle
     * argument.
     */
    @JvmField
    var previewText: String = "Font1234"
    /** The input as it is after each change (MultiModeTextWatcher mode 0). */
    @JvmField
    var pendingText: String? = null
    /**
     * onAttach must fill this before onCreateView logs it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var decorationFonts: ArrayList<Any>

    companion object {

        // Replacement table for toStyledText; a key with no entry is kept as it is. The value type
        // is Any because the 'B' entry is a two-unit string while the others are single chars, and
        // StringBuilder.append takes both. The last two entries repeat the '(' and ')' pairs with
        // the same values, and mapOf keeps the later one, so the lookups are unchanged.
        private val isoLatinMap = mapOf<Char, Any>(
            'a' to '\u0250',
            'b' to 'q',
            'c' to '\u0254',
            'd' to 'p',
            'e' to '\u01DD',
            'f' to '\u025F',
            'g' to '\u0183',
            'h' to '\u0265',
            'i' to '\u0131',
            'j' to '\u027E',
            'k' to '\u029E',
            'l' to 'l',
            'm' to '\u026F',
            'n' to 'u',
            'o' to 'o',
            'p' to 'd',
            'q' to 'b',
            'r' to '\u0279',
            's' to 's',
            't' to '\u0287',
            'u' to 'n',
            'v' to '\u028C',
            'w' to '\u028D',
            'x' to 'x',
            'y' to '\u028E',
            'z' to 'z',
            'A' to '\u2200',
            'B' to "\uD801\uDC12",
            'C' to '\u0186',
            'D' to 'p',
            'E' to '\u018E',
            'F' to '\u2132',
            'G' to '\u05E4',
            'H' to 'H',
            'I' to 'I',
            'J' to '\u017F',
            'K' to '\ua4d8',
            'L' to '\u2142',
            'M' to 'W',
            'N' to 'N',
            'O' to 'O',
            'P' to 'd',
            'Q' to 'Q',
            'R' to '\u1D1A',
            'S' to 'S',
            'T' to '\u22A5',
            'U' to '\u2229',
            'V' to '\u039B',
            'W' to 'M',
            'X' to 'X',
            'Y' to '\u2144',
            'Z' to 'Z',
            '0' to '0',
            '1' to '\u0196',
            '2' to '\u1105',
            '3' to '\u0190',
            '4' to '\u152D',
            '5' to '\u03DB',
            '6' to '9',
            '7' to '\u3125',
            '8' to '8',
            '9' to '6',
            '.' to '\u02d9',
            ',' to '\u0313',
            '?' to '\u00bf',
            '!' to '\u00A1',
            '@' to '@',
            '&' to '\u214B',
            '(' to ')',
            ')' to '(',
            '{' to '}',
            '}' to '{',
            '[' to ']',
            ']' to '[',
            '<' to '>',
            '>' to '<',
            '/' to '\u2044',
            '\\' to '\\',
            '|' to '|',
            ':' to ':',
            ';' to '\u061B',
            '\'' to ',',
            '"' to ',',
            '-' to '-',
            '_' to '\u203E',
            '+' to '\u00b1',
            '=' to '=',
            '~' to '~',
            '`' to '\u02CB',
            '^' to 'v',
            '(' to ')',
            ')' to '('
        )

        // Example: "pq(" maps to "db)", and with reverse true becomes ")bd". StringBuilder.reverse
        // keeps surrogate pairs in order, so the two-unit 'B' entry survives reversing. Empty
        // input returns an empty string.
        fun toStyledText(text: String, reverse: Boolean): String {
            val builder = StringBuilder()
            val length = text.length
            for (i in 0 until length) {
                val c = text[i]
                val r = isoLatinMap[c] ?: c
                builder.append(r)
            }
            //    whether we should reverse the built String.
            if (reverse) {
                builder.reverse()
            }
            return builder.toString()

        }

        // Only '0' to '9' are replaced; every other char, letters and spaces included, comes back
        // unchanged, which the digit-style loops in onCreateView rely on to pass non-digits
        // through.
        fun toCircledDigit(c: Char): Char {
            return when (c) {
                '0' -> {
                    '\u24EA'
                }
                '1' -> {
                    '\u2460'
                }
                '2' -> {
                    '\u2461'
                }
                '3' -> {
                    '\u2462'
                }
                '4' -> {
                    '\u2463'
                }
                '5' -> {
                    '\u2464'
                }
                '6' -> {
                    '\u2465'
                }
                '7' -> {
                    '\u2466'
                }
                '8' -> {
                    '\u2467'
                }
                '9' -> {
                    '\u2468'
                }
                else -> {
                    c
                }
            }
        }
        // Same contract as toCircledDigit with its own table: each ASCII digit gets one
        // replacement and anything else is returned as given.
        fun toFullwidthDigit(c: Char): Char {
            return when (c) {
                '0' -> {
                    '\uFF10'
                }
                '1' -> {
                    '\u2780'
                }
                '2' -> {
                    '\uFF12'
                }
                '3' -> {
                    '\u2782'
                }
                '4' -> {
                    '\u2779'
                }
                '5' -> {
                    '\uFF15'
                }
                '6' -> {
                    '\u277B'
                }
                '7' -> {
                    '\u2786'
                }
                '8' -> {
                    '\u2787'
                }
                '9' -> {
                    '\uFF19'
                }
                else -> {
                    c
                }
            }
        }

        // Same contract: digits map one to one, all other chars come back unchanged.
        fun toNegativeCircledDigit(c: Char): Char {
            return when (c) {
                '0' -> {
                    '\u24FF'
                }
                '1' -> {
                    '\u278A'
                }
                '2' -> {
                    '\u278B'
                }
                '3' -> {
                    '\u278C'
                }
                '4' -> {
                    '\u278D'
                }
                '5' -> {
                    '\u278E'
                }
                '6' -> {
                    '\u278F'
                }
                '7' -> {
                    '\u2790'
                }
                '8' -> {
                    '\u2791'
                }
                '9' -> {
                    '\u2792'
                }
                else -> {
                    c
                }
            }
        }
        // Same contract; '1', '7' and '8' map to themselves, so those digits look unchanged in
        // this style.
        fun toAltDigit(c: Char): Char {
            return when (c) {
                '0' -> {
                    '\u2298'
                }
                '1' -> {
                    '1'
                }
                '2' -> {
                    '\u03E9'
                }
                '3' -> {
                    '\u04E0'
                }
                '4' -> {
                    '\u096B'
                }
                '5' -> {
                    '\u01BC'
                }
                '6' -> {
                    '\u03EC'
                }
                '7' -> {
                    '7'
                }
                '8' -> {
                    '8'
                }
                '9' -> {
                    '\u096F'
                }
                else -> {
                    c
                }
            }
        }

        /**
         * Applies the letter styles to the lowercase English letters in the array.
         */
        fun applyLetterStyle(con: CharArray, styles: Array<String>): String {
            // A char with code 97 to 122 ('a' to 'z') becomes styles[code - 97] and anything else
            // is copied. Example: "ab1" gives styles[0] + styles[1] + "1". Uppercase codes fall
            // below 97 and are copied unchanged, so callers lowercase first. styles needs at least
            // 26 entries, or a letter past its end throws ArrayIndexOutOfBoundsException.
            val buf = StringBuffer()
            for (i in con.indices) {
                // Index of English alphabet.
                val index = con[i].code - 97
                // Change up the English alphabet style according to index.
                if (index in 0..25) {
                    buf.append(styles[index])
                } else {
                    // Keep old style.
                    buf.append(con[i])
                }
            }
            return buf.toString()
        }
    }

    // Lazily creates the component manager used for injection.
    override fun generatedComponent(): Any {
        // The unlocked test skips the lock once the manager exists; the second test inside the
        // lock stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // The block above leaves the field non-null, so the !! cannot fail here.
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Before attach the base context is null; unless the fix is disabled, null is returned
        // instead of building a wrapper around a missing context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    /**
     * ViewModels created through the default factory go through DefaultViewModelFactories, which
     * receives the base fragment's factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    fun initializeComponentContext() {
        if (contextWrapper == null) {
            // Both values come from the base context rather than getContext, because getContext
            // itself calls this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * AndroidX's onAttach(Context) calls this overload when the host is an activity, so both
     * overloads can run for one attach.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // A wrapper left from an earlier attach must belong to this activity; reattaching to a
        // different activity fails here with IllegalStateException.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        // The cast's result is discarded; it throws ClassCastException if the component does not
        // implement DetailEntryPoint. decorationFonts is filled in the same one-time block so
        // onCreateView can read it.
        if (!injected) {
            injected = true
            // Member injection through the generated component.
            generatedComponent() as DetailEntryPoint
            decorationFonts = ArrayList(DefaultDecorations.createDefaults())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logEvent("DetailOfStylishAndNumericOnCreateView", "DetailFragmentOfStylishAndNumeric_OnCreateView-->Called")

        // Replaces any earlier binding each time the view is created.
        binding = MainBinding.inflateDetail(layoutInflater, container, false)
        Log.d("decorationStrings", "onCreateView: $decorationFonts")
        // The preference is stored as a string: a missing key gives 0 and a non-numeric value
        // throws NumberFormatException. The !! on the context throws if the fragment is not
        // attached.
        styleIndex = PreferenceManager.getDefaultSharedPreferences(context?.applicationContext!!)
            .getString("selectedStyle", "0")!!.toInt()

        // Each string argument is null when there are no arguments or the key is absent.
        textStyle = arguments?.getString("textStyle")
        editTextString = arguments?.getString("editTextString")
        title = arguments?.getString("title")
        selectedIndex = arguments?.getInt("selectedIndex")
        Log.d("checkingText", "onCreateView: $textStyle")
        Log.d("checkingText", "titleHeading: $title")
        Log.d("checkingText", "selectedPosition: $selectedIndex")
        Log.d("checkingText", "onCreateView:textOfEditText $editTextString")



        arguments?.getString("nameList").also { nameList = it }

        // Inside run, this is the binding, which is why the listeners below get both this and the
        // qualified fragment. The casts below throw ClassCastException if the layout's views are
        // not of those types.
        binding?.run {
            // The detail screen's views, under the names this screen uses.
            val editText = fragmentContainer as EditText
            val firstImage = ivAttachment
            val ivCopy = ivFavorite
            val ivWhatsapp = ivMore
            val ivShare = llContentPills
            val tabLayout = tabLayout as TextView
            val viewPager = viewPager as TextView
            val titleText = tvTitle

            firstImage.setOnClickListener {
            }

            // Example: nameList "Number" with no textStyle leaves previewText as "1234567890";
            // textStyle "42" then turns it into "42". Other nameList values keep "Font1234" unless
            // textStyle overrides it.
            when (nameList) {
                "Font" -> {
                    previewText = "FontStyle"
                }
                "Number" -> {
                    previewText = "1234567890"
                }
            }
            // An empty or missing textStyle keeps the default chosen above.
            if (textStyle?.isNotEmpty() == true) {
                previewText = textStyle!!
            }

            // "Number" has no branch of its own, so it takes the else branch, as do null and any
            // unmatched value.
            when (nameList) {
                "fromFlipText" -> {
                    // Flip text: the passed styled text goes to the preview, the raw input to the
                    // edit box and the title to the tab view.
                    editText.visibility = View.VISIBLE
                    tabLayout.visibility = View.VISIBLE
                    tabLayout.text = title

                    viewPager.gravity = Gravity.CENTER

                    viewPager.text = (textStyle)
                    editText.text = Editable.Factory.getInstance().newEditable(editTextString)

                    titleText.text = getString(R.string.flip_text)
                }
                "fromTextDecoration" -> {
                    // Same as the flip case except the tab view is hidden and the preview is
                    // start-aligned.
                    editText.visibility = View.VISIBLE
                    tabLayout.visibility = View.GONE

                    viewPager.textAlignment = View.TEXT_ALIGNMENT_TEXT_START

                    viewPager.text = (textStyle)
                    editText.text = Editable.Factory.getInstance().newEditable(editTextString)

                    titleText.text = getString(R.string.text_decoration)
                }
                "Font" -> {
                    editText.visibility = View.VISIBLE

                    // When letterStyles has no entry for styleIndex, the preview text becomes
                    // null, while the edit box still gets the unstyled previewText.
                    val styles = AppUtils.letterStyles[styleIndex]
                    viewPager.text = styles?.let {
                        applyLetterStyle(
                           previewText.toString().lowercase(Locale.getDefault()).toCharArray(),
                            it
                        )
                    } ?: run {

                        null
                    }
                    editText.text = Editable.Factory.getInstance().newEditable(previewText)


                }
                "fromArtDesign" -> {
                    // Art entries show only the passed text; there is no edit box or tab view.
                    editText.visibility = View.GONE
                    tabLayout.visibility = View.GONE

                    viewPager.textAlignment = View.TEXT_ALIGNMENT_CENTER

                    viewPager.text = (textStyle)
                    titleText.text = getString(R.string.art_and_design)
                }


                else -> {
                    editText.visibility = View.VISIBLE
                    // From here the edit box accepts numeric input only.
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                    // The builder starts as the lowercased preview. Styles 0, 1, 3 and 4 overwrite
                    // each position with the mapped original char, and non-digits come back in
                    // their original case: "A1" becomes "a1", then 'A' followed by the mapped '1'.
                    // A styleIndex outside 0 to 6 leaves the lowercased text as built.
                    val builder = StringBuilder(previewText.lowercase(Locale.getDefault()))
                    var i = 0
                    when (styleIndex) {
                        0 -> {
                            while (i <= previewText!!.length - 1) {
                                builder.setCharAt(i, toCircledDigit(previewText!![i]))
                                i++
                            }
                        }
                        1 -> {
                            while (i <= previewText!!.length - 1) {
                                builder.setCharAt(i, toNegativeCircledDigit(previewText!![i]))
                                i++
                            }
                        }
                        2 -> {
                            if ("Preview text" == previewText) {
                                while (i <= builder.length - 1) {
                                    // A space that is not last is stepped over, so no mark follows
                                    // it.
                                    if (builder[i] == ' ' && builder.length - 1 != i) {
                                        i++
                                    }
                                    if (builder.length != i && builder[i] != ' ') {
                                        // i moves past the char first, so the insert lands right
                                        // after it, and the following i++ skips the inserted mark.
                                        i++
                                        builder.insert(i, '\u2653')
                                    }
                                    i++
                                }
                            } else {
                                if (!previewText!!.contains("\u2653")) {
                                    while (i <= builder.length - 1) {
                                        if (builder[i] == ' ' && builder.length - 1 != i) {
                                            i++
                                        }
                                        if (builder.length != i && builder[i] != ' ') {
                                            i++
                                            builder.insert(i, '\u2653')
                                        }
                                        i++
                                    }
                                }
                            }
                        }
                        3 -> {
                            while (i <= previewText.length - 1) {
                                builder.setCharAt(i, toAltDigit(previewText[i]))
                                i++
                            }
                        }

                        4 -> {
                            while (i <= previewText.length - 1) {
                                builder.setCharAt(i, toFullwidthDigit(previewText[i]))
                                i++
                            }
                        }

                        5 -> {
                            if ("Preview text" == previewText) {
                                while (i <= builder.length - 1) {
                                    if (i == 0) {
                                        builder.insert(i, '\u2560')
                                        i++
                                    }
                                    if (builder.length != i && builder[i] != ' ') {
                                        i++
                                        builder.insert(i, '\u2563')
                                        i++
                                        builder.insert(i, '\u2560')
                                    }
                                    if (builder[i] == ' ') {
                                        builder.deleteCharAt(i - 1)
                                        builder.insert(i, '\u2560')
                                    }
                                    if (builder.length - 1 == i) {
                                        builder.deleteCharAt(i)
                                    }
                                    i++
                                }
                            } else {
                                // Trace: "ab" becomes "Lab", then "LaRLb", then "LaRLbR", so each
                                // char ends between an L and an R.
                                if (!previewText!!.contains("\u2560") && !previewText!!.contains("\u2563")
                                ) {
                                    while (i <= builder.length - 1) {
                                        if (i == 0) {
                                            builder.insert(i, '\u2560')
                                            i++
                                        }
                                        // A char that is not last gets an R after it and an L that
                                        // opens the next char.
                                        if (builder.length - 1 != i && builder[i] != ' ') {
                                            i++
                                            builder.insert(i, '\u2563')
                                            i++
                                            builder.insert(i, '\u2560')
                                        } else if (builder.length - 1 == i && builder[i] != ' ') {
                                            // The last char gets only a closing R.
                                            i++
                                            builder.insert(i, '\u2563')
                                        }
                                        // On a space, the L just before it is deleted and a new L
                                        // is inserted after the space, so the next word opens
                                        // after the gap: "a b" ends as "LaR LbR".
                                        if (builder[i] == ' ' && i != 0) {
                                            builder.deleteCharAt(i - 1)
                                            builder.insert(i, '\u2560')
                                        } else if (builder.length - 1 == i && builder[i] == ' ' && i != 0) {
                                            i++
                                            builder.deleteCharAt(i)
                                        }
                                        i++
                                    }
                                }
                            }
                        }

                        6 -> {
                            if ("Preview name" == previewText) {
                                while (i <= builder.length - 1) {
                                    if (i == 0) {
                                        builder.insert(i, '\u3010')
                                        i++
                                    }
                                    if (builder.length != i && builder[i] != ' ') {
                                        i++
                                        builder.insert(i, '\u3011')
                                        i++
                                        builder.insert(i, '\u3010')
                                    }
                                    if (builder[i] == ' ') {
                                        builder.deleteCharAt(i - 1)
                                        builder.insert(i, '\u3010')
                                    }
                                    if (builder.length - 1 == i) {
                                        builder.deleteCharAt(i)
                                    }
                                    i++
                                }
                            } else {
                                if (!previewText!!.contains("\u3010") && !previewText!!.contains("\u3011")
                                ) {
                                    while (i <= builder.length - 1) {
                                        if (i == 0) {
                                            builder.insert(i, '\u3010')
                                            i++
                                        }
                                        if (builder.length - 1 != i && builder[i] != ' ') {
                                            i++
                                            builder.insert(i, '\u3011')
                                            i++
                                            builder.insert(i, '\u3010')
                                        } else if (builder.length - 1 == i && builder[i] != ' ') {
                                            i++
                                            builder.insert(i, '\u3011')
                                        }
                                        if (builder[i] == ' ' && i != 0) {
                                            builder.deleteCharAt(i - 1)
                                            builder.insert(i, '\u3010')
                                        } else if (builder.length - 1 == i && builder[i] == ' ' && i != 0) {
                                            i++
                                            builder.deleteCharAt(i)
                                        }
                                        i++
                                    }
                                }
                            }
                        }
                    }

                    // The preview shows the digit- or mark-styled text.
                    viewPager.text = builder

                    // The edit box gets the letter style of the lowercased preview, or null when
                    // letterStyles has no entry for styleIndex.
                    editText.setText(AppUtils.letterStyles[styleIndex]?.let {
                        applyLetterStyle(
                            previewText.lowercase(Locale.getDefault()).toCharArray(),
                            it
                        )
                    })
                }

            }



            // The three listeners each get the binding and this fragment and differ only in their
            // mode number, 0, 1 or 2.
            AppUtils.setClickAction(ResultActionClickListener(this, this@DetailFragmentOfStylishAndNumeric, 0), ivCopy)

            AppUtils.setClickAction(ResultActionClickListener(this, this@DetailFragmentOfStylishAndNumeric, 1), ivWhatsapp)

            AppUtils.setClickAction(ResultActionClickListener(this, this@DetailFragmentOfStylishAndNumeric, 2), ivShare)

            // Added after the text above has been set, so filling the views does not reach this
            // watcher; each later edit is handled in mode 0.
            editText.addTextChangedListener(MultiModeTextWatcher(this@DetailFragmentOfStylishAndNumeric, 0))
        }

        return binding?.rootView
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Layouts inflated through this inflater get a fragment context wrapper built from it and
        // this fragment as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Shares the injected flag with the Activity overload, so whichever runs first does the
     * one-time injection and the other skips it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Member injection through the generated component.
            generatedComponent() as DetailEntryPoint
            decorationFonts = ArrayList(DefaultDecorations.createDefaults())
        }
    }



    override fun onResume() {
        // Background ads resume, tagged with this screen's name, before the base onResume runs.
        AdManager.resumeBackgroundAds("DetailFragmentOfStylishAndNumeric")
        super.onResume()
    }


}
