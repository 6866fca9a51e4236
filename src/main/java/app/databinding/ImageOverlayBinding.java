package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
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

    /**
     * Inflates the photo chooser (layout dialog_photo_chooser): firstImage is the camera option,
     * secondImage the gallery option.
     */
    public static ImageOverlayBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(com.example.stylishkeyboard.R.layout.dialog_photo_chooser, null, false);
        return new ImageOverlayBinding((ConstraintLayout) root,
                (ImageView) root.findViewById(com.example.stylishkeyboard.R.id.choose_from_camera),
                (ImageView) root.findViewById(com.example.stylishkeyboard.R.id.choose_from_gallery));
    }
}
