package app.asset.domain

import app.asset.domain.model.AssetSnapshot
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/** The buy widget's request (app.asset.AssetRepository): the widget's URL for a transfer to a wallet, and the stored assets. */
interface CreateTransferRequest {
    /** The widget URL that buys [amount] of [receiverWallet]'s coin on [parentWallet]'s network, sent to [receiverAddress]. */
    fun create(receiverWallet: Wallet, parentWallet: Wallet, amount: String, receiverAddress: String): Single<String>

    /** The stored assets, as they change. */
    fun getScheduler(): Observable<AssetSnapshot>
}
