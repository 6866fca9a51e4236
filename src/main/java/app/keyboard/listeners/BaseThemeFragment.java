package app.keyboard.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.H_2;

import runtime.Intrinsics;

public abstract class BaseThemeFragment extends H_2 {


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Rejects a null view before the superclass callback runs.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

    }
}
