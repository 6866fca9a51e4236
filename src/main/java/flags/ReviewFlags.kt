/*
 * A single mutable static flag that Java reads as a plain field.
 */
package flags

/** In-app review state of this process: set once the review flow has been launched. */
object ReviewFlags {
    @JvmField
    var requested: Boolean = false
}
