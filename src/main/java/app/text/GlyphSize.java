/*
 * Holds a name, width and height; the constructor takes width before height.
 */
package app.text;

public final class GlyphSize {
  public final String name;
  public final float height;
  public final float width;

  public GlyphSize(String name, float width, float height) {
    this.name = name;
    this.height = height;
    this.width = width;
  }
}
