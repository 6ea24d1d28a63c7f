package app.swap.items

import io.noone.androidwallet.R
import app.bundle.formatDecimal
import app.models.BrareNiaDataModel
import common.Optional
import messages.MessageItem
import selector.SwapItem

/**
 * Builds the receive-coin list, sorted by DescendingComparator, or a single not-found message when
 * there are no items.
 */
class TransactionItemsSupplier(
    private val items: List<BrareNiaDataModel>,
    private val headerAdapter: SwapHeaderAdapter,
    private val currentAccount: Optional
) : () -> List<Any> {

    override fun invoke(): List<Any> {
        return when {
            items.isEmpty().not() -> {
                items.sortedWith(DescendingComparator())
                    .map {

                        val payment = it.asset
                        val network = it.platform
                        SwapItem(
                            id = payment.identifier,
                            title = payment.name,
                            contractId = network.assetId.orEmpty(),
                            label = if (it.price.isPresent) {
                                // Price label joins "$" and the price with 2 decimals; with no
                                // price the label is empty.
                                String.format(
                                    /* format = */ headerAdapter.resourcesRepository.getString(R.string.string_with_2_place_holders),
                                    /* ...args = */"$", it.price.value.price.formatDecimal(true, true, 2)
                                )
                            } else "",
                            imageLight = payment.lightLogo,
                            imageDark = payment.darkLogo,
                            isSelected = payment.identifier == currentAccount.value,
                            secondLabel = String.format(
                                headerAdapter.resourcesRepository.getString(R.string.string_with_2_place_holders),
                                payment.shortName,
                                payment.familyName
                            ),
                            networkImages = network.fee,
                            isShimmerEnabled = false,
                            cardType = payment.appearance
                        )
                    }
            }
            else -> {
                listOf(
                    MessageItem(message = headerAdapter.resourcesRepository.getString(R.string.title_coin_not_found))
                )
            }
        }
    }
}
