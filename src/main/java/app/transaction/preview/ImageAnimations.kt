package app.transaction.preview

import android.graphics.drawable.Animatable
import android.widget.ImageView

/** Starts the image's animated drawable, if it has one (the confirm sheet's state icon, TxDetailsSideEffects kind 6). */
internal fun ImageView.playAnimation() {
    (drawable as? Animatable)?.start()
}
