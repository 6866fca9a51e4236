/*
 * Logs every destination the watched NavController reaches under the tag "Navigation", giving the
 * destination's label or, when it has none, its display name.
 */
package destinations

import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.example.stylishkeyboard.ui.activities.MainActivityNew

/**
 * Follows the keyboard-themes screens' navigation: each new destination of the activity's
 * NavController is logged with its label.
 */
class DestinationChangeListener(val activity: MainActivityNew) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        Log.d("Navigation", "destination: " + (destination.label ?: destination.displayName))
    }
}
