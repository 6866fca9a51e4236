/*
 * A single-method Java interface, so Kotlin code can pass a lambda for it.
 */
package listeners;

/**
 * Receives a list row click: the row's position and the text item it shows.
 */
public interface ItemListener {
    void onItemClick(int position, String item);
}
