/*
 * Maps each DistanceThreshold level to a slide-gesture distance read from the app's dimension
 * resources. Because the values come from resources, the distance is scaled to the device's
 * display.
 */
package gestures;

import errors.NoWhenBranchException;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import dev.garroren.florisboard.R;
import dev.garroren.florisboard.ime.text.gestures.DistanceThreshold;

public final class ThresholdDimensions {

    /**
     * Returns the resource dimension in pixels, widened from float to double. Both arguments must
     * be non-null, or the null checks throw before any lookup.
     */
    public static double getThresholdDimension(Context context, DistanceThreshold of) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(of, "of");
        switch (of) {
            case VERY_SHORT -> {
                return context.getResources().getDimension(R.dimen.gestures_slide_veryShortThreshold);
            }
            case SHORT -> {
                return context.getResources().getDimension(R.dimen.gestures_slide_shortThreshold);
            }
            case NORMAL -> {
                return context.getResources().getDimension(R.dimen.gestures_slide_normalThreshold);
            }
            case LONG -> {
                return context.getResources().getDimension(R.dimen.gestures_slide_longThreshold);
            }
            case VERY_LONG -> {
                return context.getResources().getDimension(R.dimen.gestures_slide_veryLongThreshold);
            }
            // Reached only for an enum constant other than the five levels handled above, and it
            // throws rather than returning a default distance.
            default -> {
                throw new NoWhenBranchException(0);
            }
        }
    }
}
