/*
 * Abstract Fragment base whose onViewCreated throws on a null view through Kotlin's parameter
 * check, then calls Fragment's own version.
 */
package app.keyboard.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseThemeFragment extends Fragment {


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

    }
}
