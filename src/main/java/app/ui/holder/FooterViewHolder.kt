package app.ui.holder

import android.widget.FrameLayout
import com.kizitonwose.calendarview.ui.ViewContainer

/** A month's footer in the filter's calendar: an empty frame under the month. */
class FooterViewHolder(val root: FrameLayout) : ViewContainer(root)
