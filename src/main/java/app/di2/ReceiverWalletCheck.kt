/*
 * Maps the receiver-wallet existence flag to one asynchronous wallet lookup: existing wallets are
 * loaded, otherwise one is created for the asset.
 */
package app.di2

import app.asset4.Asset
import app.cylevan.AssetMapper
import app.rx.Function
import app.sendlimit.CreatedWalletMapper
import app.elneren.confirm.WpConfirmViewModel

/** Picks the wallet source depending on whether the receiver wallet already exists. */
class ReceiverWalletCheck(val first: Any?, val second: Any?) : Function<Any, Any> {
	override fun apply(t: Any): Any {
		val isExistReceiverWallet = t as Boolean
		val asset = second as Asset
		val viewModel = first as WpConfirmViewModel
		return if (isExistReceiverWallet) {
			// Only the first emission of loadWallets is taken; an empty stream fails.
			viewModel.balanceFormatter.loadWallets().firstOrError().map(AssetMapper(asset, 14))
		} else {
			viewModel.balanceFormatter.createWallet(asset).map(CreatedWalletMapper.instance)
		}
	}
}
