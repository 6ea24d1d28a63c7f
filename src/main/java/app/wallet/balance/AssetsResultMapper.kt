package app.wallet.balance

import app.model2.BalanceUpdateModel
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import wallets.WalletsRepository

/**
 * A balance event of the live-events socket -> the stored wallets of the assets whose balance
 * changed (each wallet once, in the event's asset order).
 */
class AssetsResultMapper(private val walletsRepository: WalletsRepository) :
    Function<BalanceUpdateModel, Single<List<Wallet>>> {
    override fun apply(event: BalanceUpdateModel): Single<List<Wallet>> =
        Flowable.fromIterable(event.balances.map { it.assetId }.distinct())
            .concatMapSingle { walletsRepository.observeWalletsForAsset(it).first(emptyList()) }
            .reduce(emptyList<Wallet>()) { all, wallets -> all + wallets }
            .map { it.distinctBy { wallet -> wallet.id } }
}
