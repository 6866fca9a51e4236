package dev.garroren.florisboard.ime.core

import android.inputmethodservice.InputMethodService
import android.view.View

/**
 * The keyboard's input method service (declared in the manifest; the setup dialog asks the user
 * to enable it). [getInstance] gives the running service to the keyboard's views.
 */
class FlorisBoard : InputMethodService() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override fun onDestroy() {
        if (instance === this) instance = null
        super.onDestroy()
    }

    companion object {
        @Volatile
        private var instance: FlorisBoard? = null

        /** The running keyboard service; only valid while the service is alive. */
        @JvmStatic
        fun getInstance(): FlorisBoard =
            instance ?: throw IllegalStateException("FlorisBoard service is not running")

        /** Click body of the keyboard's own views (CallbackDispatcher kind 0); nothing builds that kind yet. */
        @JvmStatic
        fun handleViewClick(florisBoard: FlorisBoard, view: View): Any = Unit

        /** Action body of ViewBindingProvider kind 0; nothing builds that kind yet. */
        @JvmStatic
        fun b(florisBoard: FlorisBoard): Any = Unit
    }
}
