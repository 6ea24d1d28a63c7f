package app.send.presenter

import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function

/** The asset ids of the held wallets (an alert's assets are matched against them). */
object ItemIdMapper : Function<List<Wallet>, List<String>> {
    override fun apply(wallets: List<Wallet>): List<String> = wallets.map { it.assetId }
}
