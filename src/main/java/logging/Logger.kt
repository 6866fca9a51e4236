/*
 * Gates all logcat output on the enabled flag and offers a network check that needs init first.
 * The structured log overload builds its tag from the category and appends the stack trace when a
 * throwable is given. The plain overload writes a debug line. The toast and dialog fields are only
 * stored here for other code to use.
 */
package logging

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.widget.Toast

/**
 * The app's central logger and the small process-wide state that goes with it (the application
 * context given to [init], the shared loading dialog and the last debug toast).
 * Messages go to logcat only while [enabled] is true (AppController.onCreate turns it on).
 */
object Logger {
    private const val TAG = "AppLogger"

    @JvmField
    var enabled: Boolean = false

    @JvmField
    var loadingDialog: Dialog? = null

    /** The toast currently shown by the ad listeners, cancelled before a new one is shown. */
    @JvmField
    var currentToast: Toast? = null

    @JvmField
    var lastToast: Toast? = null

    private var appContext: Context? = null

    /** Keeps the application context for the network checks. */
    @JvmStatic
    fun init(context: Context) {
        // Falls back to the given context when applicationContext is null.
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun log(level: LogLevel, category: LogCategory, message: String, throwable: Throwable?) {
        if (!enabled) return
        // For example, WARN with BannerAd writes at priority Log.WARN under the tag
        // 'AppLogger_BannerAd'.
        val tag = TAG + "_" + category.name
        if (throwable != null) {
            Log.println(level.priority, tag, message + "\n" + Log.getStackTraceString(throwable))
        } else {
            Log.println(level.priority, tag, message)
        }
    }

    /** A plain debug message under the given tag. */
    @JvmStatic
    fun log(tag: String, message: String) {
        if (!enabled) return
        Log.d(tag, message)
    }

    /** True when the active network has a cellular, Wi-Fi or Ethernet transport. Needs [init]. */
    @JvmStatic
    fun isNetworkConnected(): Boolean {
        // Before init, or when there is no connectivity service or no active network, the result
        // is false and no exception is thrown.
        val context = appContext ?: return false
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    @JvmStatic
    fun isInternetAvailable(): Boolean = isNetworkConnected()
}
