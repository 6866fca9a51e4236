/*
 * One static nullable slot; each assignment replaces the previous screen's callback.
 */
package listeners

/**
 * Holds the event callback the current screen hands out: it gets an event name to log.
 * MainFragment sets it on every resume.
 */
object ListenerRegistry {
    @JvmField
    var pendingCallback: ((String) -> Any?)? = null
}
