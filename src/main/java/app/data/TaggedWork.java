/*
 * Holds a string key and a work object, both fixed at construction.
 */
package app.data;

public final class TaggedWork {

    public final String key;
    public final androidx.work.g_2 work;

    public TaggedWork(String key, androidx.work.g_2 work) {
        this.key = key;
        this.work = work;
    }
}
