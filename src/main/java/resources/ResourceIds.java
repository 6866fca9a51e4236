/*
 * Holds one public static array containing a single integer resource id.
 */
package resources;

public abstract class ResourceIds {
    public static final int[] ids = {2130969071};
}
