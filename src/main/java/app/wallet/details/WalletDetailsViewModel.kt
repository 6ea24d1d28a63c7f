package app.wallet.details

import android.content.Context
import app.addresses.store.AddressStore
import app.wallet10.Wallet
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A wallet's details screen (app.wallet.ripple.WalletStateCombiner's default role): the wallet from
 * [walletRepository], whether it syncs ([stateUpdates]) and its address ([addressStore]) make its [state];
 * [messages] are the notices shown.
 */
class WalletDetailsViewModel(val context: Context, val walletRepository: WalletRepository, val addressStore: AddressStore) {
    val stateUpdates: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val state: BehaviorRelay<State> = BehaviorRelay.create()
    val messages: PublishRelay<String> = PublishRelay.create()
    val disposables = CompositeDisposable()

    /** The wallet as stored, again on each change. */
    fun interface WalletRepository {
        fun observe(wallet: Wallet): Flowable<Wallet>
    }

    /** What the screen shows: the wallet, whether it syncs and its address (empty until known). */
    data class State(val wallet: Wallet, val isSyncing: Boolean, val address: String)
}
