/*
 * Supplies the rows of an asset list as a function with no arguments. Items are sorted with
 * DescendingComparator and mapped to BrareNiaItemRvModel rows built only from the asset, its
 * platform and an optional price. When the list is empty, the result is a single "coin not found"
 * message.
 */
package app.swap.items

import io.noone.androidwallet.R
import app.bundle.formatDecimal
import app.exchange3.GetBrareNiaDataModel as BrareNiaDataModel
import common.Optional
import messages.MessageItem
import app.dalralix.BrareNiaItemRvModel as SwapItem

class TransactionItemsSupplier(
    private val items: List<BrareNiaDataModel>,
    private val headerAdapter: SwapHeaderAdapter,
    private val currentAccount: Optional<*>
) : () -> List<Any> {

    override fun invoke(): List<Any> {
        return when {
            items.isEmpty().not() -> {
                items.sortedWith(DescendingComparator<Any>())
                    .map {

                        val payment = it.asset
                        val network = it.platform
                        // The asset identifier itself is compared with the current account value,
                        // so at most the rows whose identifier matches are marked selected.
                        SwapItem(
                            walletIdentifier = payment.identifier,
                            walletName = payment.name,
                            fiatPrice = if (it.price.isPresent) {
                                // With a price present, the two-placeholder string gets a literal
                                // dollar sign and the formatted price. With no price, the text
                                // stays empty.
                                String.format(
                                    /* format = */ headerAdapter.resourcesRepository.getString(R.string.string_with_2_place_holders),
                                    /* ...args = */"$", formatDecimal(it.price.value!!.price, true, true, 2)
                                )
                            } else "",
                            lightIconUrl = payment.lightLogo,
                            darkIconUrl = payment.darkLogo,
                            selected = payment.identifier == currentAccount.value,
                            walletDescription = String.format(
                                headerAdapter.resourcesRepository.getString(R.string.string_with_2_place_holders),
                                payment.shortName,
                                payment.familyName
                            ),
                            additionalIcon = network.images,
                            appearance = payment.appearance
                        )
                    }
            }
            else -> {
                // An empty input list still yields one row, so the list view always has something
                // to show.
                listOf(
                    MessageItem(message = headerAdapter.resourcesRepository.getString(R.string.title_coin_not_found))
                )
            }
        }
    }
}
