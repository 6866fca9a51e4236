/*
 * Builds the theme list in code, with no inflated layout: a RecyclerView with a two-column
 * GridLayoutManager and a ThemeAdapter. The adapter gets the fragment's context, its activity, the
 * theme list and a dispatcher tied to this fragment. Each onCreateView makes a new list and a new
 * adapter.
 */
package themes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallbackDispatcher
import app.keyboard.ui.KeyboardThemes
import app.theme.adapter.ThemeAdapter
import com.example.stylishkeyboard.models.ThemesModel

/**
 * First (popular themes) tab of the keyboard themes pager: a two-column grid of KeyboardThemes.primaryThemes shown by
 * ThemeAdapter. A tapped position is handed to CallbackDispatcher kind 14, which logs it.
 */
class ColorThemesFragment : Fragment() {
    /**
     * Null until the first onCreateView. Each onCreateView replaces it, so it holds the adapter of
     * the latest view.
     */
    var adapter: ThemeAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.layoutManager = GridLayoutManager(requireContext(), 2)
        // The cast checks only that the object is a List; a wrong element type fails only when the
        // adapter reads an item.
        @Suppress("UNCHECKED_CAST")
        adapter = ThemeAdapter(
            requireContext(),
            KeyboardThemes.primaryThemes as List<ThemesModel>,
            CallbackDispatcher(this, 14),
            requireActivity()
        )
        // The adapter is set after the layout manager, so the grid has its columns before items
        // are bound.
        list.adapter = adapter
        return list
    }
}
