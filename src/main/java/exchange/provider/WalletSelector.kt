/*
 * Loads the wallet stream and maps each wallet list through WalletSelectionStep kind 0 for the
 * given assets and preset state. selectWallets pairs a wallet with a second asset. If any wallet
 * has a positive balance, it takes the listed wallet with the highest fiat balance; otherwise it
 * takes the first listed wallet and a later wallet's asset of another kind.
 */
package exchange.provider

import app.asset4.Asset
import app.asset.AssetFamily
import app.bundle.orFalse
import app.coin.isEvm
import app.exchange3.PresetState
import app.wallet10.Wallet
import java.math.BigDecimal

internal class WalletSelector(
    private val walletsRepository: WalletsRepository
) : PresetRepository {

    override fun loadWallets(
        list: List<Asset>,
        exchangePresetModel: PresetState
    ): MappedSingle<Any> {
        return BalanceFlow(walletsRepository.observeWallets())
            .map(
                WalletSelectionStep(0, this, list, exchangePresetModel)
            )
    }

    companion object {

        fun selectWallets(
            assets: List<Asset>,
            wallets: List<Wallet>
        ): Pair<Wallet?, Asset?> {
            val selectWallet: Wallet?
            val anotherAsset: Asset?

            if (wallets.firstOrNull { it.getBalance() > BigDecimal.ZERO } != null) {
                // Sorting ascending and then reversing puts the highest fiat balance first, with
                // ties in reverse input order; the chosen wallet only needs a listed asset, not a
                // positive balance of its own.
                selectWallet = wallets
                    .sortedWith { w1, w2 ->
                        compareValues(w1.getFiatBalance(), w2.getFiatBalance())
                    }
                    .reversed()
                    .firstOrNull { w ->
                        assets.firstOrNull { w.getAssetId() == it.identifier } != null
                    }

                // An EVM wallet is paired with ETH, any other wallet with the first EVM asset
                anotherAsset = assets.firstOrNull { a ->
                    if (!selectWallet?.getFamily()?.isEvm().orFalse()) {
                        a.family.isEvm()
                    } else {
                        a.family == AssetFamily.ETH
                    }
                }
            } else {
                // Without balances, the first wallet with a listed asset is kept, and each later
                // wallet offers its own asset if it differs from the kept wallet's and the two are
                // not both EVM. For example, wallets E1 and E2 on EVM families followed by B on a
                // non-EVM family, all listed, give E1 paired with B's asset. With no wallets, both
                // results are null.
                var firstWallet: Wallet? = null
                var firstAsset: Asset? = null
                for (wallet in wallets) {
                    val current = firstWallet
                    if (current == null) {
                        if (assets.indexOfFirst { it.identifier == wallet.getAssetId() } != -1) {
                            firstWallet = wallet
                        }
                        continue
                    }
                    if (firstAsset != null) {
                        // The loop stops at the wallet after the one whose asset matched.
                        break
                    }
                    val match = assets.firstOrNull { a ->
                        a.identifier == wallet.getAssetId()
                            && a.identifier != current.getAssetId()
                            && !(current.getFamily().isEvm() && a.family.isEvm())
                    }
                    if (match != null) {
                        firstAsset = match
                    }
                }
                selectWallet = firstWallet
                anotherAsset = firstAsset
            }

            return Pair(selectWallet, anotherAsset)
        }
    }
}
