package calviLio

import android.content.Context
import viewext.themeColor

/** The colour the theme's attribute [attr] holds (the currency row's icon border, SelectCurrencyViewHolder). */
fun Context.toPixels(attr: Int): Int = themeColor(attr)
