package notices

import android.app.Activity
import android.widget.Toast

/**
 * A short information notice: [title] and [message] in one toast. Building it does not show it;
 * [show] does.
 */
class InfoToast(activity: Activity, val title: String, val message: String) {
    val toast: Toast = Toast.makeText(activity, "$title: $message", Toast.LENGTH_SHORT)

    fun show() {
        toast.show()
    }
}
