package repositories

import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single

/** The user's saved recipients. */
interface ContactsRepository {
    /** The saved addresses that [wallet] can send to. */
    fun addresses(wallet: Wallet): Single<List<String>>
}
