/*
 * Variations an input type may name, several of them password kinds; DATE and TIME refine the
 * date-and-time class.
 */
package dev.garroren.florisboard.ime.core;

/** The variation of an editor's input type (app.callbacks.InputTypeInfo decodes it). */
public enum InputAttributes$Variation {
    NORMAL, URI, EMAIL_ADDRESS, EMAIL_SUBJECT, SHORT_MESSAGE, LONG_MESSAGE, PERSON_NAME, POSTAL_ADDRESS,
    PASSWORD, VISIBLE_PASSWORD, WEB_EDIT_TEXT, FILTER, PHONETIC, WEB_EMAIL_ADDRESS, WEB_PASSWORD, DATE, TIME
}
