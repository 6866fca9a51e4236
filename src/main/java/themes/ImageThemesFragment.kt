/*
 * Builds the list in code, with no XML inflation: a RecyclerView in a two-column grid whose
 * PremiumThemesAdapter receives the context, the activity, the featured list and a dispatcher for
 * this fragment. Recreating the view creates a new adapter, which replaces the stored one.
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
import app.theme.adapter.PremiumThemesAdapter
import com.example.stylishkeyboard.models.ThemesModel

/**
 * Third (premium themes) tab of the keyboard themes pager: a two-column grid of KeyboardThemes.featuredThemes shown by
 * PremiumThemesAdapter. A tapped position is handed to CallbackDispatcher kind 16, which logs it.
 */
class ImageThemesFragment : Fragment() {
    /**
     * Null until onCreateView first runs, then it always holds the adapter of the most recent
     * view.
     */
    var adapter: PremiumThemesAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.layoutManager = GridLayoutManager(requireContext(), 2)
        // The unchecked cast verifies only that the object is a List; items of another type fail
        // later, when PremiumThemesAdapter reads them.
        @Suppress("UNCHECKED_CAST")
        adapter = PremiumThemesAdapter(
            requireContext(),
            KeyboardThemes.featuredThemes as List<ThemesModel>,
            CallbackDispatcher(this, 16),
            requireActivity()
        )
        // The adapter is attached after the two-column layout manager, so the grid shape is fixed
        // before binding starts.
        list.adapter = adapter
        return list
    }
}
