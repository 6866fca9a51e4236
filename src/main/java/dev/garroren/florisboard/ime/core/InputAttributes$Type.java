/*
 * Four input classes: text, numbers, phone numbers, dates and times.
 */
package dev.garroren.florisboard.ime.core;

/** The class of an editor's input type (app.callbacks.InputTypeInfo decodes it). */
public enum InputAttributes$Type {
    TEXT, NUMBER, PHONE, DATETIME
}
