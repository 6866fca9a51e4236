/*
 * Refreshes an EditorInstance's cached text and selection from the input service's current
 * connection, packaged as a Kotlin suspend lambda. invoke builds a fresh copy through create and
 * calls invokeSuspend directly, so the whole read runs synchronously on the calling thread with no
 * suspension point. When no text can be extracted, the editor is treated as a raw input editor
 * with empty text and no selection.
 */
package app.callbacks;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

import dev.garroren.florisboard.ime.core.EditorInstance;

public final class UpdateSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public UpdateSelectionCoroutine(EditorInstance editor_instance, Continuation coroutine) {
        // Arity 2 matches the two arguments of Function2, the scope and the continuation.
        super(2, coroutine);
        this.editorInstance = editor_instance;
    }

    public final EditorInstance editorInstance;

    @Override
    public final Object invokeSuspend(Object arg) {
        // Rethrows if arg carries a failed Kotlin Result, as the coroutine resume protocol
        // requires.
        ResultKt.throwOnFailure(arg);
        EditorInstance editor_instance = this.editorInstance;
        InputConnection input_connection = editor_instance.ims != null ? editor_instance.ims.getCurrentInputConnection() : null;
        ExtractedText extracted_text = input_connection != null ? input_connection.getExtractedText(new ExtractedTextRequest(), 0) : null;
        CharSequence text = extracted_text != null ? extracted_text.text : null;
        // Any missing link in the chain lands here: no service, no connection, no extracted text,
        // or null text.
        if (input_connection == null || extracted_text == null || text == null) {
            editor_instance.isRawInputEditor = true;
            editor_instance.setCachedText("");
            Selection selection = editor_instance.getSelection();
            // Setting both ends to -1 marks that there is no known selection.
            selection.start = -1;
            selection.end = -1;
        } else {
            editor_instance.isRawInputEditor = false;
            editor_instance.setCachedText(text.toString());
            Selection selection = editor_instance.getSelection();
            // Clamp the selection to the length of the cached text
            int selection_start = extracted_text.selectionStart;
            // Only the upper bound is clamped: with cached text "hello" (length 5), a
            // selectionStart of 8 becomes 5 while 3 stays 3, and negative values pass through
            // unchanged.
            selection.start = selection_start > editor_instance.getCachedText().length()
                                            ? editor_instance.getCachedText().length()
                                            : selection_start;
            int selection_end = extracted_text.selectionEnd;
            selection.end = selection_end > editor_instance.getCachedText().length()
                                          ? editor_instance.getCachedText().length()
                                          : selection_end;
        }

        return Unit.INSTANCE;
    }

    /**
     * Creates a fresh instance through create and runs it right away with the unit value.
     */
    @Override
    public final Object invoke(Object arg, Object obj2) {
        UpdateSelectionCoroutine p2 = (UpdateSelectionCoroutine)create((CoroutineScope)arg, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        p2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object result, Continuation continuation) {
        return new UpdateSelectionCoroutine(this.editorInstance, continuation);
    }


}
