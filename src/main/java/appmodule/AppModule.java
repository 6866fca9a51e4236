/*
 * Keeps the context it was built with, for the component's providers to read.
 */
package appmodule;

import android.content.Context;

/**
 * The application component's module: it supplies the application context to the providers
 * (see app.actions.ProviderByIndex).
 */
public final class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}
