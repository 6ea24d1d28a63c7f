package dimens

import android.content.res.Resources
import kotlin.math.roundToInt

/** This many density-independent pixels in screen pixels. */
val Float.dpToPx: Float get() = this * Resources.getSystem().displayMetrics.density

/** This many density-independent pixels in whole screen pixels. */
val Int.dpToPxInt: Int get() = toFloat().dpToPx.roundToInt()
