/*
 * Lays out the processing dialog header for one of four HeaderListItem variants. TextHeaderItem,
 * SubtitleHeaderItem and SectionHeaderItem all show the state icon with a single text and differ
 * only in the icon state they set: loading, success and error. TitledTextHeaderItem instead shows
 * a title and a subtitle and hides the icon and the text.
 */
package app.holders

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.hide
import app.media.show
import app.ui.binding.ViewWcProcessingDialogHeaderBinding
import app.walletconnect.items.HeaderListItem

internal class HeaderViewHolder(val binding: ViewWcProcessingDialogHeaderBinding) : BaseViewHolder(binding.root) {
    override fun bind(item: LoadingItemModel) {
        if (item !is HeaderListItem) return
        // Every branch sets the visibility of all four views explicitly, so a holder recycled from
        // another variant never keeps that variant's layout.
        when (item) {
            is HeaderListItem.TextHeaderItem -> {
                binding.run {
                    subtitle.hide()
                    title.hide()
                    stateIcon.show()
                    text.show()
                    text.text = item.text
                    stateIcon.showLoading()
                }
            }

            is HeaderListItem.TitledTextHeaderItem -> {
                binding.run {
                    subtitle.show()
                    title.show()
                    stateIcon.hide()
                    text.hide()
                    // In this variant the item's text goes into the subtitle, not into the text
                    // view.
                    subtitle.text = item.text
                    title.text = item.title
                }
            }

            is HeaderListItem.SubtitleHeaderItem -> {
                binding.run {
                    subtitle.hide()
                    title.hide()
                    stateIcon.show()
                    text.show()
                    text.text = item.text
                    stateIcon.showSuccess()
                }
            }

            is HeaderListItem.SectionHeaderItem -> {
                binding.run {
                    subtitle.hide()
                    title.hide()
                    stateIcon.show()
                    text.show()
                    text.text = item.text
                    stateIcon.showError()
                }
            }
        }
    }
}
