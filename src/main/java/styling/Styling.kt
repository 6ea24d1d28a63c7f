package styling

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

/** Draws [view] in the text appearance [style]. */
fun applyStyle(view: TextView, @StyleRes style: Int) = TextViewCompat.setTextAppearance(view, style)
