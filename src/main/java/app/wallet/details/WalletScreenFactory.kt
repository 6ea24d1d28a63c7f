/*
 * Creates a new WalletScreen on each call and hands it the asset and wallet ids as pairs keyed
 * args_asset_id and args_wallet_id.
 */
package app.wallet.details

import navigation.ScreenFactory as b_2
import androidx.fragment.app.Fragment
import app.extensions.withArgs as withArguments
import io.noone.androidwallet.ui.wallet_details.wallet.WalletScreen

class WalletScreenFactory(
    val assetId: String,
    val walletId: String
) : b_2() {

    override fun createFragment(): Fragment {
        val result = WalletScreen()
        val args = listOf(
            "args_asset_id" to assetId,
            "args_wallet_id" to walletId
        )
        result.withArguments(*args.toTypedArray())
        return result
    }
}
