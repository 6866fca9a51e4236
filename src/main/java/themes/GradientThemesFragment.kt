/*
 * Builds the theme list in code, with no inflated layout: a RecyclerView laid out by a two-column
 * GridLayoutManager, backed by a FreeThemesAdapter. The adapter gets the context, the activity,
 * the gradient list and a dispatcher bound to this fragment. Each onCreateView rebuilds both the
 * list and its adapter.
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
import app.theme.adapter.FreeThemesAdapter
import com.example.stylishkeyboard.models.ThemesModel

/**
 * Second (free gradient themes) tab of the keyboard themes pager: a two-column grid of KeyboardThemes.gradientThemes shown by
 * FreeThemesAdapter. A tapped position is handed to CallbackDispatcher kind 15, which logs it.
 */
class GradientThemesFragment : Fragment() {
    /**
     * Null before onCreateView. Each onCreateView overwrites it, so it always refers to the
     * adapter behind the current view.
     */
    var adapter: FreeThemesAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.layoutManager = GridLayoutManager(requireContext(), 2)
        // Only the List type is checked at run time; a wrong element type surfaces only when
        // FreeThemesAdapter reads an item.
        @Suppress("UNCHECKED_CAST")
        adapter = FreeThemesAdapter(
            requireContext(),
            KeyboardThemes.gradientThemes as List<ThemesModel>,
            CallbackDispatcher(this, 15),
            requireActivity()
        )
        // The layout manager is set first, so the grid has two columns when items are first bound.
        list.adapter = adapter
        return list
    }
}
