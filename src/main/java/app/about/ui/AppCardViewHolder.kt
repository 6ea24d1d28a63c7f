/*
 * Binds one About entry row: its background by orientation, its title, its icon, and a click that
 * sends the entry's action to the screen's handler.
 */
package app.about.ui

import about.AboutScreen as AboutView
import app.about.items.AboutItemRvModel
import app.databinding.ViewAboutItemBinding
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.setBackgroundForOrientation as updateByOrientation
import com.bumptech.glide.Glide

class AppCardViewHolder(
        val binding: ViewAboutItemBinding,
        val onItemClickListener: AboutView.EventHandler
) : BaseViewHolder(binding.root) {

    /** The same handler, under the name that app.ui.popup.ActionClickListener calls. */
    val itemClickListener: AboutView.EventHandler get() = onItemClickListener

    override fun bind(item: LoadingItemModel) {
        // Other item models leave the row as it was.
        if (item !is AboutItemRvModel) return

        with(binding) {
            root.updateByOrientation(item.orientationModel)
            title.text = item.title
            // A view keeps only one click listener, so each bind replaces the listener set for the
            // item this holder showed before.
            root.setOnClickListener {
                onItemClickListener(item.action)
            }
            Glide.with(root)
                    .load(item.iconResId)
                    .into(icon)
        }
    }
}
