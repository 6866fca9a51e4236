/*
 * Supplies a fixed, ordered list of DecorationModel entries, each built from three string
 * arguments passed to its constructor. The static method createDefaults builds every entry inline
 * and returns them in the order of its add calls. It reads and writes no fields, so there is no
 * shared state and no call order to respect. The enclosing type is an abstract javax.inject
 * Provider, so a concrete subclass supplies get while createDefaults can be called on the class
 * itself without an instance.
 */
package app.decoration;

import javax.inject.Provider;

import com.example.fontstyleapp.model.DecorationModel;

import java.util.ArrayList;

/**
 * Declared with the raw Provider type and left abstract, so get() is not implemented here, and its
 * return type is Object to callers that use this type directly. A subclass must implement get()
 * before any instance can exist.
 */
public  abstract class DefaultDecorations implements Provider {
    /**
     * Returns a new ArrayList on every call, filled with newly constructed models, so a caller may
     * add, remove or reorder entries without affecting the list handed to any other caller. The
     * declared return type is the concrete ArrayList rather than List, so callers that store the
     * result as ArrayList would stop compiling if it were changed to another List implementation.
     */
    public static ArrayList<DecorationModel> createDefaults() {
        // Starts empty with default capacity and grows as the add calls below append to it.
        ArrayList<DecorationModel> decorations = new ArrayList<>();
        // Entries are appended strictly in source order, so each entry's index in the returned
        // list equals its position among these add calls. Inserting or deleting a line here shifts
        // the index of every entry after it; for example, removing this first entry moves the one
        // added next from index 1 to index 0.
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "", ""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("", "",""));
        // The first and third constructor arguments here are each a single escaped code point
        // repeated five times, with a different code point for each, so the two ends of this entry
        // do not mirror the same character. The compiler translates Unicode escapes before
        // parsing, so each string holds five chars, one per escape.
        decorations.add(new DecorationModel("\u27B6\u27B6\u27B6\u27B6\u27B6",
                "","\u27B7\u27B7\u27B7\u27B7\u27B7"));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("", "",""));
        // Follows the same pattern as the escaped entry above: five repeats of one code point as
        // the first argument and five of another as the third. Written as Unicode escapes, these
        // characters compile the same whatever encoding the source file is saved in.
        decorations.add(new DecorationModel("\u21AB\u21AB\u21AB\u21AB\u21AB",
                "","\u21AC\u21AC\u21AC\u21AC\u21AC"));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("",
                "",""));
        decorations.add(new DecorationModel("", "",""));
        decorations.add(new DecorationModel("", "",""));
        // Hands back the list itself with no copy or unmodifiable wrapper, so the caller owns it.
        // Nothing in this class keeps a reference to it after the return.
        return decorations;
    }

}
