/*
 * Draws a triangular bump on an edge through three points around center. Its height equals its
 * half-width, so the apex is a right angle. With size 10 the base points sit near (center∓7.07,
 * 2.93) and the apex near (center, −4.14), which is −(√2−1)·radius.
 */
package ui.shape;

public final class TriangleEdgeShape extends GenericAdapterBase {
    public final float radius;

    public TriangleEdgeShape(float size) {
        super(0);
        this.radius = size - 0.001f;
    }

    @Override
    public final void addEdge(float length, float center, float interpolation, OutlinePath path) {
        double size = radius;
        float halfWidth = (float) (Math.sqrt(2.0d) * size / 2.0d);
        float height = (float) Math.sqrt(Math.pow(size, 2.0d) - Math.pow(halfWidth, 2.0d));
        path.reset(center - halfWidth, (float) -(Math.sqrt(2.0d) * size - size) + height, 270.0f, 0.0f);
        path.lineTo(center, (float) -(Math.sqrt(2.0d) * size - size));
        path.lineTo(center + halfWidth, (float) -(Math.sqrt(2.0d) * size - size) + height);
    }
}
