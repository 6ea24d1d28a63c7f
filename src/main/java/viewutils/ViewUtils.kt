package viewutils

import android.view.View
import app.media.InsetsPaddingListener
import app.media.applyWindowInsets
import dimens.dpToPx

/** This many density-independent pixels in screen pixels (ui.PartfolioFragment's `32.dp`). */
val Int.dp: Float get() = toFloat().dpToPx

/**
 * The top padding of [base] pixels over the status bar inset, as app.media.ViewUtils.applyInsetsPadding reads it;
 * [mask] is the compiled call's default-argument mask (the insets are not consumed).
 */
@Suppress("UNUSED_PARAMETER")
fun View.applyInsetPadding(base: Int, mask: Int) = applyWindowInsets(InsetsPaddingListener(this, base, false))
