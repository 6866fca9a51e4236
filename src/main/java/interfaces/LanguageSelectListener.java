/*
 * Single-method callback that passes a tapped language row's position and tag.
 */
package interfaces;

/**
 * Receives the language row the user tapped: its position in the list and its language tag
 * (e.g. "en"); the language screen implements it.
 */
public interface LanguageSelectListener {
    void onLanguageSelected(int selectedPosition, String countryTag);
}
