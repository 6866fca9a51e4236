/*
 * Builds a theme-creation screen from one list layout: three five-column grids show basic colours,
 * pattern themes and icon themes. Each grid's adapter reports picks to a ThemeSelectionHandler
 * created with its own number, and the title click goes through ClickGuard to a handler numbered
 * 0. Four activity-result launchers are held as fields, each reporting to an ImagePickerCallback
 * with its own index from 0 to 3. The binding and adapters live in public nullable fields that are
 * filled only in onCreateView and onViewCreated, so code reading them earlier sees null.
 */
package com.example.stylishkeyboard.ui.fragments

import app.theme.adapter.KbBgGradientsAdapter
import app.theme.adapter.KeyboardBgColorAdapter
import app.theme.adapter.WallpaperAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.example.stylishkeyboard.R
import flags.AppFlags
import app.databinding.RecyclerListBinding
import dev.garroren.florisboard.ime.core.PrefHelper
import app.prilarix.PhotoChooserDialog
import java.io.File
import app.keyboard.ui.KeyboardThemes
import com.example.stylishkeyboard.models.ColorsModel
import com.example.stylishkeyboard.models.ThemesModel
import app.keyboard.listeners.BaseThemeFragment
import app.keyboard.listeners.ImagePickerCallback
import app.keyboard.listeners.ThemeSelectionHandler
import app.util.ClickGuard

class CreateThemesFragment : BaseThemeFragment(), View.OnClickListener {

    @JvmField

    var binding: RecyclerListBinding? = null

    lateinit var prefHelper: PrefHelper

    /**
     * The launchers are built as field initialisers because registerForActivityResult must be
     * called before the fragment reaches the created state. Indices 0 to 2 use the generic
     * activity contract, and index 3 uses the visual-media picker.
     */
    @JvmField
    val documentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ImagePickerCallback(this, 0)
    )

    @JvmField

    val secondDocumentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ImagePickerCallback(this, 1)
    )

    @JvmField

    val thirdDocumentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ImagePickerCallback(this, 2)
    )

    @JvmField

    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        ImagePickerCallback(this, 3)
    )

    @JvmField

    var dialog: PhotoChooserDialog? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerListBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // onResumeAction runs on every resume except while the photo chooser is showing. A null
        // dialog counts as not showing, so the action still runs, and a null action is skipped.
        if (dialog?.isShowing != true) {
            AppFlags.onResumeAction?.invoke()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // prefHelper is lateinit and is assigned only here, so reading it before onViewCreated
        // throws.
        prefHelper = PrefHelper(requireContext())
        binding?.iconView?.setOnClickListener(this)


        binding?.titleView?.let { titleView ->
            ClickGuard.setSafeClickListener(ThemeSelectionHandler(this, 0), titleView)
        }

        // Each grid gets its own GridLayoutManager because one layout manager cannot be attached
        // to two RecyclerViews.
        val layoutManager = GridLayoutManager(requireContext(), 5)
        binding?.firstList?.layoutManager = layoutManager
        // The handlers are built with different numbers: 2 for this colour list, 1 for the
        // patterns, 3 for the icons and 0 for the title.
        primaryAdapter=KeyboardBgColorAdapter(
            requireContext(),
            KeyboardThemes.basicColors as List<ColorsModel>,
            ThemeSelectionHandler(this, 2)
        )
        binding?.firstList?.adapter = primaryAdapter


        val secondLayoutManager = GridLayoutManager(requireContext(), 5)
        // The pattern adapter goes into thirdList and the icon adapter into secondList, so the
        // list names do not follow the order of the adapters.
        binding?.thirdList?.layoutManager = secondLayoutManager
        secondaryAdapter=WallpaperAdapter(
            requireContext(),
            KeyboardThemes.patternThemes as List<ThemesModel>,
            ThemeSelectionHandler(this, 1)
        )
        binding?.thirdList?.adapter = secondaryAdapter

        val thirdLayoutManager = GridLayoutManager(requireContext(), 5)
        binding?.secondList?.layoutManager = thirdLayoutManager
        tertiaryAdapter=KbBgGradientsAdapter(
            requireContext(),
            KeyboardThemes.iconThemes as List<ThemesModel>,
            ThemeSelectionHandler(this, 3)
        )
        binding?.secondList?.adapter = tertiaryAdapter
    }

    @JvmField

    var themeFile: File? = null
    @JvmField
    var secondaryAdapter: WallpaperAdapter? = null

    @JvmField

    var tertiaryAdapter: KbBgGradientsAdapter? = null
    @JvmField
    var primaryAdapter: KeyboardBgColorAdapter? = null



    /**
     * Only a view with the id imageView pops the back stack. Any other id, or a null view, does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imageView -> {
                findNavController().popBackStack()
            }
        }
    }
}
