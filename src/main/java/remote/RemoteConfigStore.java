/*
 * Static-only holder: the private constructor blocks instances and the field is accessed directly.
 */
package remote;

import com.example.fontstyleapp.advert.RemoteConfigModel;

/** The ads remote config last parsed at splash (null until then, or when it did not parse). */
public final class RemoteConfigStore {
    public static RemoteConfigModel remoteConfig;

    private RemoteConfigStore() {
    }
}
