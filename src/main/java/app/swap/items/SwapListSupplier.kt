package app.swap.items

import io.noone.androidwallet.R
import app.bundle.formatTrimmed
import app.exchange3.SendBrareNiaDataModel
import common.Optional
import messages.MessageItem
import selector.SwapItem

/**
 * Builds the send-coin list sorted by BalanceComparator, or a not-found message when there are no
 * items.
 */
class SwapListSupplier(
    private val items: List<SendBrareNiaDataModel>,
    private val headerAdapter: ExchangeHeaderAdapter,
    private val currentAccount: Optional
) : () -> List<Any> {

    override fun invoke(): List<Any> {
        return when {
            items.isEmpty().not() -> {
                items.sortedWith(BalanceComparator()).map {

                    val wallet = it.wallet
                    val network = it.platform
                    val payment = it.asset

                    // Rows with a wallet show its balance, logos and network images, and can be
                    // selected; rows without one have an empty label and are never selected.
                    if (wallet.isPresent) {
                        SwapItem(
                            id = payment.identifier,
                            title = payment.name,
                            contractId = network.assetId.orEmpty(),
                            label = String.format(
                                headerAdapter.resourcesRepository.getString(R.string.string_with_2_place_holders),
                                wallet.value.balance.formatTrimmed(0, significantDigits = 7),
                                wallet.value.symbol
                            ),
                            imageLight = wallet.value.lightLogo,
                            imageDark = wallet.value.darkLogo,
                            isSelected = wallet.value.account == currentAccount.value,
                            secondLabel = String.format(
                                headerAdapter.resourcesRepository.getString(R.string.string_with_2_place_holders),
                                payment.shortName,
                                payment.familyName
                            ),
                            networkImages = wallet.value.imageUrls,
                            isShimmerEnabled = false,
                            cardType = payment.appearance
                        )
                    } else SwapItem(
                        id = payment.identifier,
                        title = payment.name,
                        contractId = network.assetId.orEmpty(),
                        label = "",
                        imageLight = payment.lightLogo,
                        imageDark = payment.darkLogo,
                        isSelected = false,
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
