/*
 * Two list rows for provider display: a logo from a local drawable id, or a bank transfer row
 * built from remote image URLs. Each row reports its own view type through `content`.
 */
package app.exchange.ui2

import app.list.LoadingItemModel
import app.list.Typed
import app.media.ImageUrls

sealed class ProviderItem : LoadingItemModel() {

    data class Logo(
        val logoRes: Int,
    ) : ProviderItem() {
        override val content: Typed get() = FeeResult.LOGO

        /**
         * The drawable id is the row's identity, so a logo row with a different id counts as a new
         * item.
         */
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            return newItem is Logo && newItem.logoRes == logoRes
        }
    }

    data class BankTransfer(
        val urls: ImageUrls?,
    ) : ProviderItem() {
        override val content: Typed get() = FeeResult.BANK_TRANSFER

        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            return newItem is BankTransfer && newItem.urls == urls
        }
    }
}
