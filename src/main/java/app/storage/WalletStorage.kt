package app.storage

import android.content.SharedPreferences
import app.types.WalletKind
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

/** The wallet values kept in [preferences] (app.wallet.AmountPolicy kind 1 reads the selected wallet's id). */
class WalletStorage(val preferences: SharedPreferences) {
    companion object {
        /**
         * The value stored under [key], or under [kind]'s key when [key] is null ([mask] is the default-argument mask of
         * the compiled call); empty when none is stored. Read when subscribed.
         */
        fun observe(preferences: SharedPreferences, key: String?, kind: WalletKind, mask: Int): SingleSource<String> =
            Single.fromCallable { preferences.getString(key ?: kind.key, null) ?: "" }
    }
}
