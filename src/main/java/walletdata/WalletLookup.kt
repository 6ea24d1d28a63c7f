package walletdata

import app.wallet.sync.StoredWallet
import app.wallet.sync.WalletStorage
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Maybe

/** A wallet's stored entry in a part's storage; empty when the part holds none. */
object WalletLookup {
    fun find(storage: WalletStorage, wallet: Any): Maybe<StoredWallet> = Maybe.fromCallable { storage[(wallet as Wallet).id] }
}
