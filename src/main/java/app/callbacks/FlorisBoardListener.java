/*
 * Declares the callbacks a FlorisBoard listener receives: creation and destruction, input view
 * creation, registration, start and finish, window shown and hidden, selection and clipboard
 * changes, and theme attribute application.
 */
package app.callbacks;

import dev.garroren.florisboard.ime.core.EditorInstance;
import dev.garroren.florisboard.ime.core.InputView;

public interface FlorisBoardListener {
    void onApplyThemeAttributes();

    void onCreate();

    void onCreateInputView();

    void onDestroy();

    void onFinishInputView(boolean finishingInput);

    void onPrimaryClipChanged();

    void onRegisterInputView(InputView inputView);

    void onStartInputView(EditorInstance editorInstance, boolean restarting);

    void onUpdateSelection();

    void onWindowHidden();

    void onWindowShown();
}
