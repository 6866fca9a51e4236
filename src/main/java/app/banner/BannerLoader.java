/*
 * Function0 step object that carries its host flow and a continuation. Invoking it only runs next,
 * when next is set, and returns Unit; kind and host are never used by invoke.
 */
package app.banner;

import app.data.RemoteConfigClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The step that follows the consent form of the splash consent flow (kind 1): once the form has
 * been closed (or could not be loaded), the flow of host goes on with next.
 */
public final class BannerLoader implements Function0 {
    public final int kind;
    /** The consent flow this step belongs to. */
    public final RemoteConfigClient host;
    /** What runs when the consent step is over (the splash's ads set-up and timer). */
    public final Function0 next;

    public BannerLoader(int kind, RemoteConfigClient host, Function0 next) {
        this.kind = kind;
        this.host = host;
        this.next = next;
    }

    @Override
    public Object invoke() {
        // A null next turns the step into a no-op instead of throwing.
        if (next != null) {
            next.invoke();
        }
        return Unit.INSTANCE;
    }
}
