/*
 * Four severities, each carrying the android.util.Log priority that is passed to Log.println.
 */
package logging

import android.util.Log

/** Severity of a [Logger] message; [priority] is the matching android.util.Log priority. */
enum class LogLevel(@JvmField val priority: Int) {
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR)
}
