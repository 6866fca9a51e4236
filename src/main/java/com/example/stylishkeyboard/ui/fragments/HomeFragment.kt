/*
 * Shows the home screen with a single setup card and decides where a tap on it leads. onCreateView
 * inflates the layout by hand and confirms that four child views exist, but keeps only the setNow
 * card in a FragmentHomeBinding. onViewCreated forces light mode, sets the keyboard height factor
 * to "custom", and registers the card click and a back-press handler. A tap opens
 * KeyboardSetupDialog while the setup step is 1 or 2. Otherwise it navigates from the home
 * destination to the keyboard themes screen.
 */
package com.example.stylishkeyboard.ui.fragments

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBindings
import app.ui.listeners.BackPressHandler
import com.example.stylishkeyboard.R
import com.google.android.material.card.MaterialCardView
import dev.garroren.florisboard.ime.core.PrefHelper
import app.prilarix.KeyboardSetupDialog
import ui.shape.GenericAdapterBase
import viewbinding.FragmentHomeBinding

class HomeFragment : Fragment(), View.OnClickListener {

    var binding: FragmentHomeBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // Every view the layout must hold is checked before the binding is built
        var missingId = R.id.setNow
        // missingId is updated before each lookup, so the exception names the first view found
        // absent. For example, if the card exists but the next ImageView does not, the message
        // names that second id.
        val setNow = ViewBindings.findChildViewById<View>(view, R.id.setNow) as MaterialCardView?
        if (setNow != null) {
            missingId = 2131427860
            // The next three checks only test that each view is present; none of those views is
            // stored in the binding.
            if ((ViewBindings.findChildViewById<View>(view, 2131427860) as ImageView?) != null) {
                missingId = 2131427870
                if ((ViewBindings.findChildViewById<View>(view, 2131427870) as ImageView?) != null) {
                    missingId = 2131428372
                    if ((ViewBindings.findChildViewById<View>(view, 2131428372) as TextView?) != null) {
                        // If the root is not a ConstraintLayout, this cast throws
                        // ClassCastException instead of the exception below.
                        val root = view as ConstraintLayout
                        val homeBinding = FragmentHomeBinding()
                        homeBinding.setNow = setNow
                        binding = homeBinding
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName supplies the package-qualified
        // name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation and forces light mode for the whole app. setDefaultNightMode
        // may recreate started activities when the mode actually changes.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        val prefHelper = PrefHelper(requireContext())
        // The height factor is written only when keyboard is non-null; otherwise the safe call
        // skips it.
        prefHelper.keyboard?.heightFactor = "custom"

        binding?.setNow?.setOnClickListener(this)
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so each
        // recreated view keeps only one active callback.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            BackPressHandler(this, 13)
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.setNow -> {
                // Steps 1 and 2 open the setup dialog. Any other value, including 0, falls through
                // to navigation.
                val currentStep =  KeyboardSetupDialog.setupStep
                if (currentStep == 2|| currentStep==1) {
                    val dialog = KeyboardSetupDialog(requireActivity(), GenericAdapterBase(22), null)
                    dialog.show()
                } else {
                    // Looks up the NavController set on the navigation host view
                    val navController: NavController? = activity?.let { hostActivity ->
                        val hostView: View = if (Build.VERSION.SDK_INT >= 28) {
                            ActivityCompat.requireViewById<View>(hostActivity, R.id.navHostFragment)
                        } else {
                            hostActivity.findViewById<View>(R.id.navHostFragment)
                                ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
                        }
                        Navigation.findNavController(hostView) as NavController?
                            ?: throw IllegalStateException("Activity " + hostActivity + " does not have a NavController set on " + R.id.navHostFragment)
                    }
                    // navController is null only when the fragment has no activity.
                    if (navController != null) {
                        val currentDestination = navController.currentDestination
                        // Navigating only from homeFragment keeps a second tap, made after the
                        // destination has changed, from firing the action again. In that case, or
                        // when there is no destination, an error is logged instead.
                        if (currentDestination != null && currentDestination.id == R.id.homeFragment) {
                            navController.navigate(R.id.action_homeFragment_to_keyboardThemesFragment, null)
                            return
                        }
                    }
                    Log.e("Navigation", "Invalid current destination")
                }
            }
        }
    }

}
