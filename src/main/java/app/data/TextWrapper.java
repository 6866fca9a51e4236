/*
 * Holds one text string; label is final and always null.
 */
package app.data;

public final class TextWrapper {


    public final String label = null;
    public final String text;

    public TextWrapper(String text) {
        this.text = text;
    }
}
