package app.wallet.balance

import app.wallet10.Wallet as BaseWallet
import app.sdk.component.SdkComponent
import app.utils.domain.Optional
import app.wallet2.WalletsRepository
import app.wallet3.AssetBalanceRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class WalletsUpdateManager(
    val socketInteractor: SdkComponent,
    val walletsRepository: WalletsRepository,
    private val walletController: AssetBalanceRepository
) {

    /** The wallets read again after a socket balance event (app.fee.SwitchFunction1 kind 6). */
    val balanceRepository: WalletsRepository get() = walletsRepository

    /** The wallets read for each changed asset, as one list with each wallet once (SwitchFunction1 kind 6's zip). */
    object BalancesZipper : Function<Array<Any>, List<BaseWallet>> {
        override fun apply(lists: Array<Any>): List<BaseWallet> =
            lists.flatMap { it as List<BaseWallet> }.distinctBy { it.id }
    }

    object ActiveWalletsMapper : Function<Array<out Any?>, List<BaseWallet>> {
        override fun apply(data: Array<out Any?>): List<BaseWallet> {
            // The cast is unchecked; non-Optional entries throw, and absent wallets are dropped.
            return data.toList().filter { (it as Optional<BaseWallet>).isPresent }
                .map { (it as Optional<BaseWallet>).value!! }
        }
    }

    /**
     * Emits only once every wallet has emitted; an empty wallet list gives no sources to combine.
     */
    val walletsUpdateListener =
        Function<List<BaseWallet>, Observable<List<BaseWallet>>> { wallets ->
            Observable.combineLatest(
                wallets.map { wallet -> walletsRepository.observeWallet(wallet) },
                ActiveWalletsMapper
            )
        }
}
