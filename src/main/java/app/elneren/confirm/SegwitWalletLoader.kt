/*
 * Checks that a wallet is a BtcPaperWallet, then waits for the first BTC_SEGWIT wallet asset and
 * hands it to SegwitWalletLoaderNavigator.
 */
package app.elneren.confirm

import app.wallet10.Wallet
import app.wallet.error.UnsupportedWalletError
import app.btc.wallet.BtcPaperWallet
import app.asset4.AssetCategory
import app.asset4.CoinType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class SegwitWalletLoader(
    private val presenter: WpConfirmViewModel
) : Function<Wallet, Single<*>> {
    override fun apply(wallet: Wallet): Single<*> {
        // Any other wallet type throws UnsupportedWalletError.
        if (wallet !is BtcPaperWallet) throw UnsupportedWalletError(wallet)

        return presenter.opener.observe(coinType = CoinType.BTC_SEGWIT, category = AssetCategory.WALLET)
            .firstOrError()
            .flatMap(WpConfirmViewModel.SegwitWalletLoaderNavigator(presenter))
    }
}
