/*
 * Listener contract: onSelect receives a string value, onCancel takes none.
 */
package app.keyboard.ui;

public interface ThemeCallback {
    void onSelect(String value);
    void onCancel();
}
