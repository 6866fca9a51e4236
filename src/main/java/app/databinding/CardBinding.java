/*
 * Holds the root ConstraintLayout, a MaterialCardView and an ImageView of one layout. The caller
 * passes them in and the constructor only stores them. The fields are final, so an instance keeps
 * pointing at the same three views.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Clase de enlace con el diseño raíz, una tarjeta y una imagen.
 */
public final class CardBinding {

    public final ConstraintLayout rootLayout;

    public final MaterialCardView cardView;

    public final ImageView coverImage;


    public CardBinding(
            ConstraintLayout rootLayout,
            MaterialCardView cardView,
            ImageView coverImage) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.coverImage = coverImage;
    }

}
