/*
 * Contract for turning a stack trace array into a filtered one.
 */
package stacktrace;

public interface StackTraceProcessor {
    StackTraceElement[] filterStackTrace(StackTraceElement[] original);
}
