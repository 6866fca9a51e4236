/*
 * Forwards a row click from one of three list adapters to that adapter's listener. Each adapter
 * builds one instance per bound row with itself, the row payload, the row position and a kind
 * code, and registers it on the row view. For kinds 0 and 1 it sends the adapter context, the
 * position and the text the row currently shows to an OnDecorationSelectedListener. Any other kind
 * sends the model and position to the TextAdapter's listener.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import bindings.DecorationBinding;
import listener.OnDecorationSelectedListener;

import com.example.fontstyleapp.model.FlipTextModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

public final class ClickHandler implements Function1<Object, Unit> {
    /**
     * Holds a DecorationBinding for kinds 0 and 1 and a FlipTextModel for any other kind; invoke
     * casts it to match, so a mismatched kind throws ClassCastException.
     */
    public final Object payload;
    /**
     * The position passed in at bind time; listeners receive this value, and no position is looked
     * up at click time.
     */
    public final int position;
    public final RecyclerView.Adapter owner;
    // Selects which adapter owns this handler and how the payload is read
    public final int kind;

    public ClickHandler(RecyclerView.Adapter owner, Object payload, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public final Unit invoke(Object arg) {
        // The argument is the clicked view; it is only null-checked and never read.
        View view = (View) arg;
        switch (kind) {
            case 0: {
                DecorationAdapter adapter = (DecorationAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                DecorationBinding binding = (DecorationBinding) payload;
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                Intrinsics.checkNotNullParameter(view, "it");
                OnDecorationSelectedListener manager = adapter.listener;
                if (manager != null) {
                    // The text is read from the TextView when the click happens, so the listener
                    // gets exactly what the row shows, such as right string plus separator plus
                    // left string.
                    String text = ((TextView) binding.textView).getText().toString();
                    manager.onItemClick(adapter.context, position, text);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FlipTextAdapter adapter = (FlipTextAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                DecorationBinding binding = (DecorationBinding) payload;
                Intrinsics.checkNotNullParameter(binding, "$this_run");
                Intrinsics.checkNotNullParameter(view, "it");
                OnDecorationSelectedListener manager = adapter.listener;
                if (manager != null) {
                    String text = binding.textView.getText().toString();
                    manager.onItemClick(adapter.context, position, text);
                }
                return Unit.INSTANCE;
            }
            default: {
                TextAdapter adapter = (TextAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                FlipTextModel model = (FlipTextModel) payload;
                Intrinsics.checkNotNullParameter(model, "$model");
                Intrinsics.checkNotNullParameter(view, "it");
                Integer integer = position;
                ((Function2) adapter.listener).invoke(model, integer);
                return Unit.INSTANCE;
            }
        }
    }
}
