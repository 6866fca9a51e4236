/*
 * Draws a corner by starting the path at (0, interpolation·radius) and running a straight line to
 * (interpolation·radius, 0). For example, radius 8 at interpolation 0.5 goes from (0,4) to (4,0).
 */
package ui.shape;

import corner.CornerShape;

public final class QuarterCircleCornerShape extends CornerShape {
    @Override
    public final void drawCorner(OutlinePath path, float radius, float interpolation) {
        path.reset(0.0f, interpolation * radius, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        double interpolationValue = interpolation;
        double radiusValue = radius;
        path.lineTo((float) (sin * interpolationValue * radiusValue), (float) (Math.sin(Math.toRadians(0.0f)) * interpolationValue * radiusValue));
    }
}
