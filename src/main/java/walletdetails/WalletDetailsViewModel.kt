package walletdetails

import androidx.lifecycle.MutableLiveData
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A wallet's details model: app.cylevan.CompositeHandler kind 4 loads the details of each wallet it is handed through
 * [detailsLoader] (after [reset] when [walletTracker] sees another wallet), hands the results to [details] and sets [ready].
 */
class WalletDetailsViewModel(val detailsLoader: DetailsLoader) {
    val walletTracker = WalletTracker()
    val disposables = CompositeDisposable()
    val ready = MutableLiveData<Boolean>()
    val details = MutableLiveData<Any?>()

    /** Loads the details of one wallet. */
    fun interface DetailsLoader {
        fun load(wallet: Wallet): Single<Any>
    }

    /** Remembers the last wallet handed in; [isChanged] tells whether [wallet] is another one. */
    class WalletTracker {
        private var last: Wallet? = null

        fun isChanged(wallet: Wallet): Boolean = (last != null && last != wallet).also { last = wallet }
    }

    companion object {
        /** Drops the previous wallet's details and subscriptions. */
        @JvmStatic
        fun reset(viewModel: WalletDetailsViewModel) {
            viewModel.disposables.clear()
            viewModel.details.postValue(null)
        }
    }
}
