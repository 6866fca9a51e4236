/*
 * Each mode's lower-cased name is the asset folder its layout is read from; for example,
 * CHARACTERS reads ime/text/characters.
 */
package dev.garroren.florisboard.ime.text.keyboard

/**
 * The keyboard's layouts: letters, the two symbol pages, digits (number/phone/date editors) and
 * the smartbar's number row (never shown as a keyboard view of its own).
 */
enum class KeyboardMode {
    CHARACTERS,
    SYMBOLS,
    SYMBOLS2,
    NUMERIC,
    SMARTBAR_NUMBER_ROW;
}
