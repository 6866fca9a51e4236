/*
 * Holds the drawing settings of a shape drawable as a Drawable.ConstantState: shape model, tints,
 * tint mode, padding, scale, alpha, offsets, insets, shadow flag and paint style. The copy
 * constructor duplicates every field so a state can be cloned. newDrawable builds a
 * ShapeStateDrawable from the state.
 */
package ui.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import appearance.AppearanceSource;

public class ShapeDrawableState extends Drawable.ConstantState {

    public ShapeModel shapeModel;

    public ColorStateList fillTint = null;

    public ColorStateList strokeTint = null;

    public ColorStateList textTint = null;

    public ColorStateList iconTint = null;

    /**
     * SRC_IN keeps the tint color only where the drawable itself has pixels.
     */
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    public Rect padding = null;

    public AppearanceSource shapeAppearance = null;

    public float cornerSize = 0.0f;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public int alpha = 255;
    public float offsetX = 0.0f;
    public float offsetY = 0.0f;
    public float cornerOffset = 0.0f;
    public int insetLeft = 0;
    public int insetTop = 0;
    public int insetRight = 0;
    public int insetBottom = 0;
    public boolean shadowEnabled = false;
    public Paint.Style paintStyle = Paint.Style.FILL_AND_STROKE;

    public ShapeDrawableState(ShapeModel shapeModel) {
        this.shapeModel = shapeModel;
    }

    /**
     * Tints, shape model and appearance are shared by reference with the source state. Only
     * padding is copied into a new Rect, so editing one state's padding leaves the other
     * unchanged; a null padding stays null.
     */
    public ShapeDrawableState(ShapeDrawableState shapeDrawableState) {
        this.shapeModel = shapeDrawableState.shapeModel;
        this.shapeAppearance = shapeDrawableState.shapeAppearance;
        this.cornerSize = shapeDrawableState.cornerSize;
        this.fillTint = shapeDrawableState.fillTint;
        this.strokeTint = shapeDrawableState.strokeTint;
        this.tintMode = shapeDrawableState.tintMode;
        this.iconTint = shapeDrawableState.iconTint;
        this.alpha = shapeDrawableState.alpha;
        this.scaleX = shapeDrawableState.scaleX;
        this.insetRight = shapeDrawableState.insetRight;
        this.insetLeft = shapeDrawableState.insetLeft;
        this.shadowEnabled = shapeDrawableState.shadowEnabled;
        this.scaleY = shapeDrawableState.scaleY;
        this.offsetX = shapeDrawableState.offsetX;
        this.offsetY = shapeDrawableState.offsetY;
        this.cornerOffset = shapeDrawableState.cornerOffset;
        this.insetTop = shapeDrawableState.insetTop;
        this.insetBottom = shapeDrawableState.insetBottom;
        this.textTint = shapeDrawableState.textTint;
        this.paintStyle = shapeDrawableState.paintStyle;
        if (shapeDrawableState.padding != null) {
            this.padding = new Rect(shapeDrawableState.padding);
        }
    }

    /**
     * Returning 0 reports that no configuration change affects this state.
     */
    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    /**
     * The new drawable receives this same state object and is flagged through fromState as created
     * from a constant state.
     */
    @Override
    public Drawable newDrawable() {
        ShapeStateDrawable drawable = new ShapeStateDrawable(this);
        drawable.fromState = true;
        return drawable;
    }
}
