/*
 * Card for one month in the filter calendar: its shape comes from a drawable background, and its
 * color comes from the theme's card background attribute.
 */
package io.noone.androidwallet.ui.filtercalendar.calendar

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import io.noone.androidwallet.R

internal class MonthCardView(context: Context) : CardView(context) {
    init {
        background = ContextCompat.getDrawable(context, R.drawable.filtercalendar_month_bg)
        val backgroundTint = TypedValue()
        // With resolveRefs set to true, a reference is followed so that data holds the final
        // value, which is then used as an ARGB color.
        context.theme.resolveAttribute(R.attr.cardBackgroundColor, backgroundTint, true)
        backgroundTintList = ColorStateList.valueOf(backgroundTint.data)
    }
}
