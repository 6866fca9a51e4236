/*
 * A plain mutable pair of selection offsets, both starting at -1.
 */
package app.callbacks;

/**
 * The editor's selection as the keyboard last saw it (start == end is the cursor; -1 when unknown).
 */
public final class Selection {
    public int start = -1;
    public int end = -1;
}
