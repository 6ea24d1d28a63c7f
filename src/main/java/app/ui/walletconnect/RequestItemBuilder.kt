/*
 * Turns a WalletConnect session request and the signing wallet into list items for the request
 * dialog: chain, dapp, fee, recipient, header and buttons, plus a full error state. Each builder
 * reads only the model, wallet and resources from the constructor, so the builders can be called
 * in any order and more than once. The method title and subtitle are chosen by the RPC method
 * name.
 */
package app.ui.walletconnect

import app.list.LoadingItemModel as ListItem
import app.logger.Logger2
import app.walletconnect.items.WcBlockchainListItem
import app.walletconnect.items.TextHeaderItem
import app.walletconnect.items.SuccessButtonsListItem
import app.walletconnect.items.WcDappListItem
import app.walletconnect.items.WcFeeListItem
import app.walletconnect.items.WcRecipientListItem
import app.walletconnect.items.CenterTextListItem
import app.walletconnect.items.CloseButtonListItem
import app.transaction3.EvmWallet
import app.wallet10.Wallet
import app.resources.ResourcesRepository
import app.media.ImageUrls
import app.walletconnect.decode.WalletConnectResponse
import app.bundle.formatSigned
import app.bundle.formatTrimmed
import app.wallet.session.SessionRequestModel
import logging.Logger
import java.math.BigDecimal

class RequestItemBuilder(
    private val sessionRequestModel: SessionRequestModel,
    private val evmWallet: Wallet,
    private val resourcesRepository: ResourcesRepository
) {
    val resources: ResourcesRepository get() = resourcesRepository

    fun buildChainItem(isError: Boolean): WcBlockchainListItem {
        // EVM wallets show their family's full name and other wallets show their own name; icons
        // use additionalIcons if set, otherwise the wallet's icon pair.
        val name = (evmWallet as? EvmWallet)?.familyFullName ?: evmWallet.name
        val signWith = evmWallet.additionalIcons ?: evmWallet.getIconPair()
        Logger2.d("======= mapBlockchain ___name = $name")
        return WcBlockchainListItem(name, signWith, isError)
    }

    fun buildItems(): List<ListItem> = listOf(
        TextHeaderItem(resourcesRepository.getString(2131952980)),
        SuccessButtonsListItem(
            resourcesRepository.getString(2131951794),
            resourcesRepository.getString(2131951793)
        )
    )

    /**
     * Missing peer metadata gives an empty name, a null URL and null images; the first icon URL is
     * used for both the light and dark image.
     */
    fun buildSessionInfo(isError: Boolean) = WcDappListItem(
        dappName = sessionRequestModel.peerMetadata?.name.orEmpty(),
        dappUrl = sessionRequestModel.peerMetadata?.url,
        dappIcon = ImageUrls(
            lightImage = sessionRequestModel.peerMetadata?.icons?.firstOrNull(),
            darkImage = sessionRequestModel.peerMetadata?.icons?.firstOrNull()
        ),
        isEnabled = isError
    )

    /**
     * Without a given message, the text is a format string filled with the wallet's short name and
     * its EVM family name, or its plain name for other wallets. The state is tagged
     * EvmDataGateway.Error.
     */
    fun buildErrorState(errorString: String? = null): WcRequestViewModel {
        return WcRequestViewModel(
            listOf(
                TextHeaderItem(resourcesRepository.getString(2131952981)),
                CenterTextListItem(
                    errorString
                        ?: String.format(
                            resourcesRepository.getString(2131952565),
                            evmWallet.shortName,
                            (evmWallet as? EvmWallet)?.familyName ?: evmWallet.name
                        )
                ),
                CloseButtonListItem(resourcesRepository.getString(2131951791))
            ),
            EvmDataGateway.Error
        )
    }

    fun buildAmountItem(response: WalletConnectResponse?, isError: Boolean): WcFeeListItem? {
        // Only send and sign responses give an item, and any other type, null included, returns
        // null. A sign response, or a send response with no fee, gives an empty item with hasError
        // set.
        val fee: BigDecimal? = when (response) {
            is WalletConnectResponse.SendTransactionResponse -> response.fee
            is WalletConnectResponse.SignTransactionResponse -> null
            else -> return null
        }

        fee ?: return WcFeeListItem(
            feeValue = "",
            isLoading = false,
            isEnabled = isError,
            hasError = true
        )

        val wallet = evmWallet

        // Example: a fee of 0.002 at a fiat price of 3000 gives 6, which formatSigned formats. The
        // format string then receives the trimmed fee, the short name, that fiat text and the fiat
        // symbol.
        val price = fee.multiply(wallet.fiatPrice)
        val fiat = formatSigned(price, false, 3)

        val amountText =
            resourcesRepository.getString(2131951944)
                .format(
                    fee.formatTrimmed(),
                    wallet.shortName,
                    fiat,
                    wallet.fiatSymbol
                )

        return WcFeeListItem(
            feeValue = amountText,
            isLoading = false,
            isEnabled = isError,
            hasError = false
        )
    }


    /**
     * Null when the request has no recipient.
     */
    fun buildRecipientItem(isError: Boolean): WcRecipientListItem? {
        return sessionRequestModel.recipient?.let {
            WcRecipientListItem(it, isError)
        }
    }

    /**
     * Message-signing methods share one title and transaction methods share another; unknown or
     * null methods give an empty string.
     */
    fun getMethodTitle(method: String?): String {
        return when (method) {
            "eth_signTypedData_v3", "eth_signTypedData_v4", "personal_sign", "solana_signMessage", "eth_sign" -> resourcesRepository.getString(
                2131952567
            )

            "eth_signTransaction", "eth_sendTransaction", "solana_signTransaction" -> resourcesRepository.getString(
                2131952566
            )

            else -> ""
        }
    }

    /**
     * Unlike the title, unknown or null methods get a fallback subtitle, the same resource the
     * error state uses for its header.
     */
    fun getMethodSubtitle(method: String?): String {
        return when (method) {
            "eth_signTypedData_v3", "eth_signTypedData_v4", "personal_sign", "solana_signMessage", "eth_sign" -> resourcesRepository.getString(
                2131952983
            )

            "eth_signTransaction", "eth_sendTransaction", "solana_signTransaction" -> resourcesRepository.getString(
                2131952984
            )

            else -> resourcesRepository.getString(
                2131952981
            )
        }
    }

}
