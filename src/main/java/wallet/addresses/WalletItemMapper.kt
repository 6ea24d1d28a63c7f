/*
 * Turns each emitted list of wallets into ModelBundles that carry a formatted label, the wallet,
 * and an orientation based on list position. The label template is read once per emission. For
 * three wallets, the orientations come from fromPosition(0, 0, 2), (0, 1, 2) and (0, 2, 2), so the
 * first and last rows can be styled differently.
 */
package wallet.addresses

import app.wallet10.Wallet
import app.positions.OrientationModel
import io.noone.androidwallet.R

class WalletItemMapper(
    private val owner: WalletListViewModel,
) : io.reactivex.rxjava3.functions.Function<Any, Any> {

    override fun apply(v: Any): Any {
        @Suppress("UNCHECKED_CAST")
        val wallets = v as List<Wallet>
        val template = owner.repository.getString(R.string.addresses_wallet_item_label)

        return wallets.mapIndexed { index, wallet ->
            ModelBundle(
                template.format(wallet.displayName),
                wallet,
                OrientationModel.fromPosition(0, index, wallets.lastIndex)
            )
        }
    }
}
