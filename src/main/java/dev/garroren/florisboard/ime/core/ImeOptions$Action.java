/*
 * Lists the editor actions in the platform's id order, so id compares directly with the
 * EditorInfo.IME_ACTION_* constants.
 */
package dev.garroren.florisboard.ime.core;

/**
 * The editor action of an EditorInfo.imeOptions value (app.callbacks.ImeOptions decodes it);
 * [id] is the platform's EditorInfo.IME_ACTION_* value.
 */
public enum ImeOptions$Action {
    UNSPECIFIED(0), NONE(1), GO(2), SEARCH(3), SEND(4), NEXT(5), DONE(6), PREVIOUS(7);

    public final int id;

    ImeOptions$Action(int id) {
        this.id = id;
    }
}
