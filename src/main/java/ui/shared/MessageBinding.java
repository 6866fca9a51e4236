/*
 * Holds three views and an int that the caller supplies; nothing is looked up or checked. Readers
 * cast message to TextView, as MainScreenTest does, to read its text.
 */
package ui.shared;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * View binding of the single-message dialog (dialog_message): the root, the message text and the
 * confirm button. kind tells which dialog layout variant it binds (24: app.dialogs.MessageDialog).
 */
public final class MessageBinding {
    @NonNull
    public final View root;
    @NonNull
    public final View message;
    @NonNull
    public final View confirmButton;
    /**
     * A plain int set once at construction; the binding has no method that reads it.
     */
    public final int kind;

    public MessageBinding(@NonNull View root, @NonNull View message, @NonNull View confirmButton, int kind) {
        this.root = root;
        this.message = message;
        this.confirmButton = confirmButton;
        this.kind = kind;
    }
}
