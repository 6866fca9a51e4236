/*
 * A Dagger Provider that builds one of three dependencies for AppComponent, chosen by its index.
 * AppComponent wraps one provider per index in DoubleCheck, as mainProvider (0), letterProvider
 * (1) and glyphProvider (2), so each get runs at most once per component. Index 0 gives a
 * FlipTextAdapter, index 1 a list of 36 short strings, and index 2 a list of 36 multi-line
 * strings. Any other index throws AssertionError.
 */
package app.actions;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapters.FlipTextAdapter;
import app.decoration.DefaultDecorations;
import javax.inject.Provider;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ProviderByIndex implements Provider {
    public final AppComponent component;
    // Selects which dependency this provider creates.
    public final int index;

    public ProviderByIndex(AppComponent appComponent, int i) {
        this.component = appComponent;
        this.index = i;
    }

    @Override
    public final Object get() {
        int i = this.index;
        if (i != 0) {
            // Splitting on commas gives 36 entries: A to Z, then 1 to 9, then 0.
            String str = "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z,1,2,3,4,5,6,7,8,9,0";
            String str2 = ",";
            List list;
            ArrayList arrayList;
            if (i == 1) {
                arrayList = new ArrayList();
                // With limit 0 every piece is kept. The pieces are copied through Arrays.copyOf
                // and listOf into a new ArrayList, so each call returns a list the caller can
                // change.
                Object[] array = StringsKt.split(str, new String[]{str2}, false, 0).toArray(new String[0]);
                list = CollectionsKt.listOf(Arrays.copyOf(array, array.length));
                arrayList.addAll(list);
                return arrayList;
            } else if (i == 2) {
                arrayList = new ArrayList();
                arrayList.add(".\n        m\n     m \u200am\n  \u200a\u200am\u200am\u200am\n \u200am        m\nm           m");
                arrayList.add("mmm\nm        m\nmmm\nm        m\nmmm");
                arrayList.add(".\n\n    mmm\n m         m\nm\n m         m\n    mmm\n");
                arrayList.add("mmm\nm         m\nm           m\nm         m\nmmm");
                arrayList.add("mmmm\nm\nmmm\nm\nmmmm");
                arrayList.add("mmmm\nm\nmmm\nm\nm");
                arrayList.add(" mmm\n m\nm       mm\n m        m\n    mmm");
                arrayList.add("m         \u200am\nm         \u200am\nmmmm\nm         \u200am\nm         \u200am");
                arrayList.add("mmm\n    \u200a\u200am\n    \u200a\u200am\n    \u200a\u200am\nmmm");
                arrayList.add("  \u200ammm\n       \u200am\n       \u200am\nm   \u200am\n  mm");
                arrayList.add("m     m\nm   m\nmm\nm   m\nm     m");
                arrayList.add("m\nm\nm\nm\nmmmm");
                arrayList.add("m             \u200am\nm\u200am  \u200am\u200am\nm   \u200a\u200a\u200am   \u200a\u200a\u200am\nm             \u200am\nm             \u200am");
                arrayList.add("m           m\nm\u200am     \u200am\nm    m  m\nm      mm\nm          \u200am");
                arrayList.add(".\n   \u200a\u200amm\u200a\n m       m\nm         m\n m       m\n   \u200a\u200amm\u200a");
                arrayList.add("mmmm\nm         m\nmmmm\nm\nm\n");
                arrayList.add(".\n   mmm\n m        m\nm    m m\n m       m\n  mmm m");
                arrayList.add("mmmm\nm         m\nmmmm\nm    m\nm      m\n");
                arrayList.add(".\n  mmm\n\u200am\n  mmm\n           m\n  mmm");
                arrayList.add("mmmm\n      m\n      m\n      m\n      m");
                arrayList.add("m         m\nm        m\nm        m\nm        m\n  mmm");
                arrayList.add("\nm       \u200am\n m     m\n  \u200am   m\n   \u200a\u200am\u200am\n      m");
                arrayList.add("m        m           m\n m     m m       m\n  m   m    m    m\n   m\u200am       m\u200am\n     m              m");
                arrayList.add("m      m\n   m m\n     m\n   m m\nm      m");
                arrayList.add("m     \u200am\n   m m\n     m\n     m\n     m");
                arrayList.add("mmmm\n         m\n      \u200am\n   m\nmmmm");
                arrayList.add("  mm\nm  m\n      m\n  mmm");
                arrayList.add(" mmm\nm     m\n      m\n   m\n mmm");
                arrayList.add("mmm\n         m\n    mm\n         m\nmmm");
                arrayList.add("        \u200am\n    m m\n  m    m\nmmmm\n        \u200am");
                arrayList.add("mmm\nm\n mmm\n         m\nmmm");
                arrayList.add(" mmm\nm\nmmm\nm      m\n mmm");
                arrayList.add("mmm\n        m\n      m\n    m\n   m");
                arrayList.add(" mmm\nm      m\n mmm\nm      m\n mmm");
                arrayList.add(" mmm\nm     m\n mmm\n        m\n   mm");
                arrayList.add("   mmm\n m        m\nm         m\n m        m\n   mmm");
                return arrayList;
            } else {
                // AppComponent only creates indexes 0 to 2, so this is reached only when a
                // provider is constructed with another index.
                throw new AssertionError(this.index);
            }
        } else {
            // Index 0 needs the AppModule's context. A null context throws NullPointerException,
            // matching Dagger's rule for a non-nullable provides method.
            Context context = this.component.module.context;
            if (context == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            // The adapter is built from this context and the list returned by
            // DefaultDecorations.createDefaults.
            ArrayList createDefaults = DefaultDecorations.createDefaults();
            return new FlipTextAdapter(context, createDefaults);
        }
    }
}
