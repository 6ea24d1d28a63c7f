/*
 * Builds an optional fiat-valued wallet from the first stored Solana wallet, the gateway's
 * address, the price pair and the fiat currency.
 */
package solana.data

import kotlinx.coroutines.rx3.await
import solana.SolanaWallet
import app.wallet10.Wallet
import currency.FiatCurrency
import db.AssetInfo
import db.AssetPrice
import common.Optional
import app.wallet.mapper2.FiatBalanceMapper

internal class ObserveWalletJob(private val gateway: SolanaDataGateway) {

    suspend operator fun invoke(
        walletList: List<SolanaWallet>,
        prices: Pair<Optional<AssetPrice>, Optional<AssetInfo>>,
        fiatCurrency: FiatCurrency
    ): Optional<Wallet> {
        val usdPrice = prices.first
        val assetOption = prices.second

        // An empty wallet list returns an empty Optional before any address is fetched.
        val solanaWallet = walletList.firstOrNull() ?: return Optional(null)
        val publicKey = gateway.getAddress()
        val mapper = gateway.fiatBalanceMapper
        // The conversion itself is delegated to FiatBalanceMapper.toFiatBalance.
        val balance = FiatBalanceMapper.toFiatBalance(solanaWallet, publicKey, usdPrice, assetOption, fiatCurrency)
        return Optional(balance)
    }
}
