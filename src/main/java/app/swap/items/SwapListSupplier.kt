/*
 * Supplies the rows of a swap asset picker as a function with no arguments. Items are sorted with
 * BalanceComparator, and each one is mapped to a BrareNiaItemRvModel. When the user holds a wallet
 * for the asset, the row shows that wallet's balance, icons and selection state. Otherwise it
 * falls back to the asset's logos and network images. When there are no items, the result is a
 * single "coin not found" message.
 */
package app.swap.items

import io.noone.androidwallet.R
import app.bundle.formatTrimmed
import app.exchange3.SendBrareNiaDataModel
import common.Optional
import messages.MessageItem
import app.dalralix.BrareNiaItemRvModel as SwapItem

class SwapListSupplier(
    private val items: List<SendBrareNiaDataModel>,
    private val headerAdapter: ExchangeHeaderAdapter,
    private val currentAccount: Optional<*>
) : () -> List<Any> {

    override fun invoke(): List<Any> {
        return when {
            items.isEmpty().not() -> {
                items.sortedWith(BalanceComparator<Any>()).map {

                    val wallet = it.wallet
                    val network = it.platform
                    val payment = it.asset

                    // With a wallet, the price text is the balance trimmed to seven significant
                    // digits plus the wallet short name. The row is selected only when the
                    // wallet's assetId equals the current account value.
                    if (wallet.isPresent) {
                        SwapItem(
                            walletIdentifier = payment.identifier,
                            walletName = payment.name,
                            fiatPrice = String.format(
                                headerAdapter.resourcesRepository.getString(R.string.string_with_2_place_holders),
                                wallet.value!!.balance.formatTrimmed(0, significantDigits = 7),
                                wallet.value!!.shortName
                            ),
                            lightIconUrl = wallet.value!!.lightIconUrl,
                            darkIconUrl = wallet.value!!.darkIconUrl,
                            selected = wallet.value!!.assetId == currentAccount.value,
                            walletDescription = String.format(
                                headerAdapter.resourcesRepository.getString(R.string.string_with_2_place_holders),
                                payment.shortName,
                                payment.familyName
                            ),
                            additionalIcon = wallet.value!!.additionalIcons,
                            appearance = payment.appearance
                        )
                    } else SwapItem(
                        walletIdentifier = payment.identifier,
                        walletName = payment.name,
                        fiatPrice = "",
                        lightIconUrl = payment.lightLogo,
                        darkIconUrl = payment.darkLogo,
                        selected = false,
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
