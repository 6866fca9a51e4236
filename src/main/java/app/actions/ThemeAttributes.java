/*
 * Holds one shared static array of five fixed integer values.
 */
package app.actions;

public abstract class ThemeAttributes {

    public static final int[] attributeIds = {16843106, 16843107, 16843108, 2130968977, 2130969737};

}
