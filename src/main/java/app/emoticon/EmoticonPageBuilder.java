/*
 * Builds the views for one emoticon page from an EmoticonLayoutData and attaches them to an
 * EmoticonKeyboardView. invoke creates a fresh copy through create and runs invokeSuspend, which
 * never suspends. invokeSuspend wraps a vertical LinearLayout in a ScrollView, adds one horizontal
 * row per arrangement list and one EmoticonKeyView per key, then adds the ScrollView to the view.
 */
package app.emoticon;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import dev.garroren.florisboard.ime.media.emoticon.EmoticonKeyData;
import dev.garroren.florisboard.ime.media.emoticon.EmoticonKeyView;
import dev.garroren.florisboard.ime.media.emoticon.EmoticonKeyboardView;
import dev.garroren.florisboard.ime.media.emoticon.EmoticonLayoutData;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class EmoticonPageBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EmoticonKeyboardView view;

      public final EmoticonLayoutData layoutData;

      public EmoticonPageBuilder(EmoticonKeyboardView viewLoc, EmoticonLayoutData emoticonLayoutData, Continuation continuation) {
        super(2, continuation);
        this.view = viewLoc ;
        this.layoutData = emoticonLayoutData;
      }

      @Override
      public final Continuation create(Object value, Continuation continuation) {
        return new EmoticonPageBuilder(this.view, this.layoutData, continuation);
      }

      @Override
      public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
          // Rethrows if the coroutine was resumed with a failure, so no views are built in that
          // case.
          ResultKt.throwOnFailure(result);
        ScrollView scrollView = new ScrollView(this.view.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height taken from the content.
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        LinearLayout columnLayout = new LinearLayout(this.view.getContext());
        columnLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        columnLayout.setOrientation(1);
        // Iterate over rows of keys and add a horizontal layout for each row
    Iterator it = this.layoutData.getArrangement().iterator();
    // i is the row index, used only to tell the last row apart.
    int i = 0;
    while (it.hasNext()) {
          int nextIndex = i + 1;List row = (List) it.next();
          LinearLayout rowViewLoc = new LinearLayout(this.view.getContext());
          // Height 0 with weight 1 makes the rows share the column's height equally instead of
          // sizing to their keys.
          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 0);
          layoutParams.weight = 1.0f;
          // Every row but the last gets a bottom margin from a dimension resource. With 3 rows,
          // rows 0 and 1 get it, and row 2 doesn't because 2 < 2 fails.
          if (i < this.layoutData.getArrangement().size() - 1) {layoutParams.bottomMargin = rowViewLoc.getResources().getDimensionPixelSize(2131166832); }
          rowViewLoc.setLayoutParams(layoutParams);
          rowViewLoc.setOrientation(0);

          // Iterate over keys in the current row and add them to the row layout
          for (EmoticonKeyData keyData : (List<EmoticonKeyData>) row) {
                EmoticonKeyView keyViewLoc =  new EmoticonKeyView(this.view.getContext());
                keyViewLoc.setData(keyData);
                rowViewLoc.addView(keyViewLoc);
          }
          columnLayout.addView(rowViewLoc);
          i = nextIndex;
        }

        scrollView.addView(columnLayout);
        view.addView(scrollView);
        return Unit.INSTANCE;
      }

      @Override
      public final Object invoke(Object scope, Object continuation) {
        return ((EmoticonPageBuilder) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
      }
    }
