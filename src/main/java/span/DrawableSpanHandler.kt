package span

import android.graphics.drawable.Drawable
import android.view.View

/**
 * A tappable icon inside a text: the icon drawn in the text and what a tap on it does
 * (app.media.UnderlineLessClickableSpan runs [onClickListener]).
 */
class DrawableSpanHandler(
    val drawable: Drawable?,
    val onClickListener: View.OnClickListener,
)
