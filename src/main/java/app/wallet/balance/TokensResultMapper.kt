package app.wallet.balance

import app.model2.TxConfirmedModel
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import wallets.WalletsRepository

/**
 * A confirmed-transaction event of the live-events socket -> the stored wallets of its asset.
 */
class TokensResultMapper(private val walletsRepository: WalletsRepository) :
    Function<TxConfirmedModel, Single<List<Wallet>>> {
    override fun apply(event: TxConfirmedModel): Single<List<Wallet>> =
        walletsRepository.observeWalletsForAsset(event.asset.identifier).first(emptyList())
}
