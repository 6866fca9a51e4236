package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Clase de enlace con el diseño raíz y dos imágenes.
 */
public final class ImageOverlayBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView firstImage;

    public final ImageView secondImage;


    /**
     * Stores the three views as given, with no null checks; every field is final, so they cannot
     * be swapped later.
     */
    public ImageOverlayBinding(
            ConstraintLayout rootLayout,
            ImageView firstImage,
            ImageView secondImage) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

}
