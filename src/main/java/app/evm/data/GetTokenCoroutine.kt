package app.evm.data

import app.mapping.AssetMapper2
import app.transaction3.EvmErc20Token
import common.Optional
import kotlinx.coroutines.flow.first

/**
 * Coroutine class to fetch a specific ERC-20 token for an EVM wallet.
 *
 * Calls suspend functions directly in fetch().
 *
 * @property gateway The data gateway providing access to wallet and asset sources.
 * @property address The wallet address used to fetch token data.
 * @property chainId The specific EVM chain ID to fetch the token from.
 */
class GetTokenCoroutine(
    private val gateway: EvmDataGateway,
    private val address: String,
    private val chainId: Long?
) {
    /**
     * Fetches the first matching token and returns its state wrapped in an [Optional].
     *
     * Note: If [chainId] is null, an [IllegalArgumentException] is thrown.
     *
     * @return An [Optional] containing the mapped [EvmErc20Token] model.
     */
    suspend fun fetch(): Optional<EvmErc20Token?> {
        // The chain id is required
        val safeChainId = requireNotNull(chainId)

        // Fetch token data from the source
        val tokens = gateway.walletSource
            .observeTokens(address, safeChainId)
            .first()

        // The fiat state is read after the token list, so the conversion uses the rate current at
        // mapping time.
        val fiatState = gateway.fiatCurrencyGateway.getSelectedFiatCurrency()

        // Only the first token is mapped; an empty list gives an Optional holding null rather than
        // an error.
        val token = tokens.firstOrNull()?.let {
            AssetMapper2.convertToToken(it, fiatState)
        }

        return Optional(token)
    }
}
