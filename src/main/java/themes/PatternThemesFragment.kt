/*
 * Builds the list in code instead of inflating a layout: a RecyclerView in a two-column
 * GridLayoutManager, filled by a NewThemesAdapter. That adapter takes the context, the activity,
 * the texture list and a dispatcher bound to this fragment. A new view always comes with a new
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
import app.theme.adapter.NewThemesAdapter
import com.example.stylishkeyboard.models.ThemesModel

/**
 * Fourth (new texture themes) tab of the keyboard themes pager: a two-column grid of KeyboardThemes.textureThemes shown by
 * NewThemesAdapter. A tapped position is handed to CallbackDispatcher kind 17, which logs it.
 */
class PatternThemesFragment : Fragment() {
    /**
     * Null before onCreateView; afterwards it is replaced on each view creation, so it tracks the
     * current list's adapter.
     */
    var adapter: NewThemesAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.layoutManager = GridLayoutManager(requireContext(), 2)
        // At run time the cast confirms only that the object is a List; a bad element type shows
        // up only when NewThemesAdapter reads that item.
        @Suppress("UNCHECKED_CAST")
        adapter = NewThemesAdapter(
            requireContext(),
            KeyboardThemes.textureThemes as List<ThemesModel>,
            CallbackDispatcher(this, 17),
            requireActivity()
        )
        // Attached after the layout manager, so binding starts with the two-column grid in place.
        list.adapter = adapter
        return list
    }
}
