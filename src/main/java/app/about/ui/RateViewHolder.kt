/*
 * Binds the rating row: it shows the item's earlier rating, and on each change it stores the new
 * value in the item and passes it to the screen.
 */
package app.about.ui

import android.widget.RatingBar
import about.AboutScreen as AboutView
import app.about.items.AboutRateItemRvModel
import app.databinding.ViewAboutRecyclerRateItemBinding
import app.list.BaseViewHolder
import app.list.LoadingItemModel

class RateViewHolder(
    val binding: ViewAboutRecyclerRateItemBinding,
    val onRatingChanged: AboutView.IntHandler
) : BaseViewHolder(binding.root) {

    override fun bind(item: LoadingItemModel) {
        if (item !is AboutRateItemRvModel) return

        // Removed first so that setting the stored rating below does not reach onRatingChanged
        // through an earlier item's listener.
        binding.rating.onRatingBarChangeListener = null
        binding.rating.rating = item.prevRating.toFloat()
        binding.rating.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
            item.currentRating = rating.toInt()
            onRatingChanged(item.currentRating)
        }
    }
}
