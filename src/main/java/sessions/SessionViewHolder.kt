/*
 * Binds a session row by setting its title, loading its image with a placeholder, and making the
 * button pass the bound item to the click callback.
 */
package sessions

import io.noone.androidwallet.R
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.ui.binding.SessionItemBinding
import com.bumptech.glide.Glide

class SessionViewHolder(
    val binding: SessionItemBinding,
    val onSessionClicked: (SessionItem) -> Unit
) : BaseViewHolder(binding.root) {

    override fun bind(model: LoadingItemModel) {
        // Models that are not SessionItem are ignored and the views keep whatever they showed
        // before.
        if (model !is SessionItem) return
        // The listener is replaced on every bind, so a recycled holder reports its current item
        // and not an earlier one.
        binding.button.setOnClickListener { onSessionClicked.invoke(model) }
        Glide.with(binding.root.context)
            .load(model.imageUrl)
            .placeholder(R.drawable.ic_default_session_rounded)
            .into(binding.image)
        binding.text.text = model.title
    }
}
