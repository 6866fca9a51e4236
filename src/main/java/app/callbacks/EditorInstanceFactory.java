/*
 * Builds an EditorInstance from the platform's description of the focused editor, copying its IME
 * options, input type and package name, plus its content MIME types where the OS supports them.
 */
package app.callbacks;

import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.inputmethod.EditorInfo;

import dev.garroren.florisboard.ime.core.EditorInstance;

public final class EditorInstanceFactory {

    public static EditorInstance createEditorInstance(EditorInfo info, InputMethodService ims) {
        // Without editor info, no service is attached either.
        if (info == null) {
            return new EditorInstance(null, null);
        }
        EditorInstance editorInstance = new EditorInstance(ims, null);
        // EditorInfo.contentMimeTypes exists only from API level 25.
        if (Build.VERSION.SDK_INT >= 25) {
            editorInstance.setContentMimeTypes(info.contentMimeTypes);
        }
        editorInstance.imeOptions = new ImeOptions(info.imeOptions);
        editorInstance.inputAttributes = new InputTypeInfo(info.inputType);
        editorInstance.packageName = info.packageName;
        return editorInstance;
    }
}
