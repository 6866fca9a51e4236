package app.callbacks;

import B6.c_2;

import U7.w_2;

import a.a_2;

import s6.d_2;

import u6.h;

import o6.v_2;

import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

import dev.garroren.florisboard.ime.core.EditorInstance;

/**
 * Coroutine body that refreshes the editor's cached text and selection from the current input
 * connection.
 */
public final class UpdateSelectionCoroutine extends h implements c_2 {

    public UpdateSelectionCoroutine(EditorInstance editor_instance, d_2 coroutine) {
        super(2, coroutine);
        this.editorInstance = editor_instance;
    }

    public final EditorInstance editorInstance;

    /**
     * Runs the body once with no suspension point and always finishes with the unit value.
     */
    @Override
    public final Object q(Object arg) {
        a_2.R(arg);
        EditorInstance editor_instance = this.editorInstance;
        // Any missing link in the chain of service, connection, extracted text and text takes the
        // fallback branch.
        InputConnection input_connection = editor_instance.ims != null ? editor_instance.ims.getCurrentInputConnection() : null;
        ExtractedText extracted_text = input_connection != null ? input_connection.getExtractedText(new ExtractedTextRequest(), 0) : null;
        CharSequence text = extracted_text != null ? extracted_text.text : null;
        // On fallback the editor counts as a raw input editor, with empty cached text and
        // selection -1..-1.
        if (input_connection == null || extracted_text == null || text == null) {
            editor_instance.isRawInputEditor = true;
            editor_instance.setCachedText("");
            Selection selection = editor_instance.getSelection();
            selection.start = -1;
            selection.end = -1;
        } else {
            editor_instance.isRawInputEditor = false;
            editor_instance.setCachedText(text.toString());
            Selection selection = editor_instance.getSelection();
            // Clamp the selection to the length of the cached text
            int selection_start = extracted_text.selectionStart;
            // Only the upper bound is clamped, e.g. selectionStart 8 on text of length 5 gives 5;
            // a negative offset passes through unchanged.
            selection.start = selection_start > editor_instance.getCachedText().length()
                                            ? editor_instance.getCachedText().length()
                                            : selection_start;
            int selection_end = extracted_text.selectionEnd;
            selection.end = selection_end > editor_instance.getCachedText().length()
                                          ? editor_instance.getCachedText().length()
                                          : selection_end;
        }

        return v_2.a;
    }

    /**
     * Creates a fresh instance through n and runs it right away with the unit value.
     */
    @Override
    public final Object r(Object arg, Object obj2) {
        UpdateSelectionCoroutine p2 = (UpdateSelectionCoroutine)n((w_2)arg, (d_2)obj2);
        v_2 unit = v_2.a;
        p2.q(unit);
        return unit;
    }

    /**
     * Each call returns a new instance bound to the same editor and the given continuation.
     */
    @Override
    public final d_2 n(Object result, d_2 continuation) {
        return new UpdateSelectionCoroutine(this.editorInstance, continuation);
    }


}
