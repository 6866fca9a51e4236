/*
 * Builds the flip-text screen. onCreateView inflates the binding. onViewCreated sets an empty
 * TextAdapter on the list and attaches the text watcher and the back-arrow click. onDestroyView
 * drops the binding. Back handling is registered in onCreate, so it happens once per fragment
 * instance rather than once per view. The companion's flipText turns a string upside down, one
 * character at a time, through a lookup table.
 */
package com.example.fontstyleapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.TextAdapter
import app.dialogs.AppUtils
import app.ui.listeners.BackPressHandler
import app.ui.listeners.FlipTextActionHandler
import app.ui.listeners.FlipTextCallback
import app.ui.listeners.MultiModeTextWatcher
import bindings.FlipTextBinding

/**
 * Flip text: the typed text is shown flipped, reversed, upside down and mirrored
 * (MultiModeTextWatcher mode 1 fills the list); tapping a row opens it for copy/share
 * (FlipTextActionHandler 0). Back, from the arrow or the phone, goes through the ad dialog
 * (FlipTextCallback, BackPressHandler 0).
 */
class FlipTextFragment : Fragment() {

    /**
     * Non-null only from onCreateView to onDestroyView; code that runs outside that span sees
     * null.
     */
    @JvmField
    var binding: FlipTextBinding? = null

    @JvmField
    var adapter: TextAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the handler is active only while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 0))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val flipBinding = FlipTextBinding.inflate(inflater, container, false)
        binding = flipBinding
        return flipBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is set in onCreateView, which runs before this method, so the early return
        // covers the nullable type.
        val binding = binding ?: return

        // Kind 1 rows are FlipTextModel items; the watcher replaces them on every change.
        val textAdapter = TextAdapter(1)
        // The list starts empty and stays empty until the watcher reports the first text change.
        textAdapter.items = ArrayList<Any>()
        textAdapter.listener = FlipTextActionHandler(this, 0)
        adapter = textAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = textAdapter

        binding.editText.addTextChangedListener(MultiModeTextWatcher(this, 1))
        AppUtils.setClickListener(FlipTextCallback(this, 0), binding.backArrow)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old views be collected while the fragment object itself
        // lives on.
        binding = null
    }

    /**
     * JvmStatic lets Java code call flipText on the class directly, without going through
     * Companion.
     */
    companion object {
        /** Upside-down forms of letters, digits and signs; other characters stay as they are. */
        private val UPSIDE_DOWN: Map<Char, Char> = mapOf(
            'a' to '\u0250', 'b' to 'q', 'c' to '\u0254', 'd' to 'p', 'e' to '\u01dd', 'f' to '\u025f',
            'g' to '\u0183', 'h' to '\u0265', 'i' to '\u1d09', 'j' to '\u027e', 'k' to '\u029e', 'l' to 'l',
            'm' to '\u026f', 'n' to 'u', 'o' to 'o', 'p' to 'd', 'q' to 'b', 'r' to '\u0279', 's' to 's',
            't' to '\u0287', 'u' to 'n', 'v' to '\u028c', 'w' to '\u028d', 'x' to 'x', 'y' to '\u028e',
            'z' to 'z', 'A' to '\u2200', 'B' to '\u15fa', 'C' to '\u0186', 'D' to '\u15e1', 'E' to '\u018e',
            'F' to '\u2132', 'G' to '\u2141', 'H' to 'H', 'I' to 'I', 'J' to '\u017f', 'K' to '\ua7b0',
            'L' to '\u02e5', 'M' to 'W', 'N' to 'N', 'O' to 'O', 'P' to '\u0500', 'Q' to '\u038c',
            'R' to '\u1d1a', 'S' to 'S', 'T' to '\u22a5', 'U' to '\u2229', 'V' to '\u039b', 'W' to 'M',
            'X' to 'X', 'Y' to '\u2144', 'Z' to 'Z', '1' to '\u0196', '2' to '\u1105', '3' to '\u0190',
            '4' to '\u3123', '5' to '\u03db', '6' to '9', '7' to '\u3125', '8' to '8', '9' to '6',
            '0' to '0', '.' to '\u02d9', ',' to '\'', '\'' to ',', '"' to '\u201e', '?' to '\u00bf',
            '!' to '\u00a1', '(' to ')', ')' to '(', '[' to ']', ']' to '[', '{' to '}', '}' to '{',
            '<' to '>', '>' to '<', '&' to '\u214b', '_' to '\u203e'
        )

        /**
         * Turns each character of [text] upside down. With [reverse] the order is reversed as
         * well, so the result reads like the text rotated half a turn.
         */
        @JvmStatic
        fun flipText(text: String, reverse: Boolean): String {
            // Sized to the input, since each character maps to exactly one char.
            val flipped = StringBuilder(text.length)
            for (c in text) {
                // Characters that are not in the table are appended unchanged. For example, b
                // becomes q and d becomes p.
                flipped.append(UPSIDE_DOWN[c] ?: c)
            }
            // "bd" flips to "qp", and with reverse it becomes "pq". "69" flips to "96", and
            // reversed it reads "69" again.
            return if (reverse) flipped.reverse().toString() else flipped.toString()
        }
    }
}
