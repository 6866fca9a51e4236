/*
 * A holder with a single mutable reference that the owner assigns.
 */
package viewbinding

import com.google.android.material.card.MaterialCardView

/**
 * Views of the keyboard home screen (fragment_home) that HomeFragment keeps: the "Set now" card.
 */
class FragmentHomeBinding {
    /**
     * Null until assigned, so readers must check for null first.
     */
    var setNow: MaterialCardView? = null
}
