package com.example.stylishkeyboard.ui.fragments

import F.d_2
import R7.m_2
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
import androidx.fragment.app.H_2
import app.ui.listeners.BackPressHandler
import com.example.stylishkeyboard.R
import com.google.android.material.card.MaterialCardView
import dev.garroren.florisboard.ime.core.PrefHelper
import app.prilarix.KeyboardSetupDialog
import listeners.SetupCallback
import v0.b_2
import v0.y_2
import viewbinding.FragmentHomeBinding

class HomeFragment : H_2(), View.OnClickListener {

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
        // missingId always holds the id being checked, so the exception names the first view that
        // is absent. The checks run in a fixed order.
        val setNow = com.bumptech.glide.d_2.m(R.id.setNow, view) as MaterialCardView?
        if (setNow != null) {
            missingId = 2131427860
            if ((com.bumptech.glide.d_2.m(2131427860, view) as ImageView?) != null) {
                missingId = 2131427870
                if ((com.bumptech.glide.d_2.m(2131427870, view) as ImageView?) != null) {
                    missingId = 2131428372
                    if ((com.bumptech.glide.d_2.m(2131428372, view) as TextView?) != null) {
                        // The layout root must be a ConstraintLayout, otherwise this cast throws
                        // ClassCastException.
                        val root = view as ConstraintLayout
                        val homeBinding = FragmentHomeBinding()
                        // Only setNow is kept in the binding; the other three views are checked
                        // for presence only.
                        homeBinding.setNow = setNow
                        binding = homeBinding
                        return root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppCompatDelegate.D()

        val prefHelper = PrefHelper(requireContext())
        // heightFactor is reset to "custom" every time the view is created; nothing is written
        // when keyboard is null.
        prefHelper.keyboard?.heightFactor = "custom"

        binding?.setNow?.setOnClickListener(this)
        activity?.onBackPressedDispatcher?.a(
            viewLifecycleOwner,
            BackPressHandler(this, 13)
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.setNow -> {
                val currentStep =  KeyboardSetupDialog.setupStep
                // Setup steps 1 and 2 reopen the setup dialog instead of navigating; any other
                // step value goes on to navigation.
                if (currentStep == 2|| currentStep==1) {
                    val setupStep = SetupCallback(22)
                    val dialog = KeyboardSetupDialog(requireActivity(), setupStep, null)
                    dialog.show()
                } else {
                    // Looks up the NavController set on the navigation host view
                    val navController: y_2? = activity?.let { hostActivity ->
                        val hostView: View = if (Build.VERSION.SDK_INT >= 28) {
                            d_2.a(hostActivity, 2131428069) as View
                        } else {
                            // On older versions a missing host view throws
                            // IllegalArgumentException instead of returning null.
                            hostActivity.findViewById<View>(2131428069)
                                ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
                        }
                        // A missing controller throws here, so navController is null only when the
                        // fragment has no activity.
                        m_2.i0(m_2.o0(m_2.l0(hostView, b_2.u), b_2.v)) as y_2?
                            ?: throw IllegalStateException("Activity " + hostActivity + " does not have a NavController set on " + 2131428069)
                    }
                    if (navController != null) {
                        val currentDestination = navController.g()
                        // The action is fired only from homeFragment. A repeat tap after leaving
                        // it falls through to the log.
                        if (currentDestination != null && currentDestination.q == R.id.homeFragment) {
                            navController.m(R.id.action_homeFragment_to_coverFragment, null)
                            return
                        }
                    }
                    // This is reached when there is no activity, no current destination, or a
                    // destination other than homeFragment.
                    Log.e("Navigation", "Invalid current destination")
                }
            }
        }
    }

}
