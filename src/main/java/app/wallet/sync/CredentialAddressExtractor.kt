/*
 * Maps a credential list to the userId of its first entry. If there is none, it returns an empty
 * string.
 */
package app.wallet.sync

import app.alerts2.WalletCredential
import io.reactivex.rxjava3.functions.Function

object CredentialAddressExtractor : Function<List<WalletCredential>, String> {
    override fun apply(credentials: List<WalletCredential>): String = credentials.firstOrNull()?.userId.orEmpty()
}
