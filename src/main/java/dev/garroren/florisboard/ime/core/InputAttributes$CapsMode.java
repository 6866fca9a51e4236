/*
 * Four ways to capitalise, from every letter down to none.
 */
package dev.garroren.florisboard.ime.core;

/** How the editor asks for capitals (app.callbacks.CapsModeFlags decodes it from the input type). */
public enum InputAttributes$CapsMode {
    ALL, SENTENCES, WORDS, NONE
}
