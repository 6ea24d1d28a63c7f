package app.ui.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list's info row whose "learn more" tap runs [onLearnMoreClick] (ClickDispatcher, type 0). */
class InfoViewHolder(view: View, @JvmField val onLearnMoreClick: () -> Unit) : RecyclerView.ViewHolder(view)
