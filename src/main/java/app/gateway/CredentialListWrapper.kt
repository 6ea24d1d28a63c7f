/*
 * RxJava mapper from a credential list to an Optional of its first element, which holds null when
 * the list is empty.
 */
package app.gateway

import app.alerts2.WalletCredential
import app.data.state.Optional
import io.reactivex.rxjava3.functions.Function

object CredentialListWrapper : Function<List<WalletCredential>, Optional<WalletCredential>> {
    override fun apply(t: List<WalletCredential>): Optional<WalletCredential> {
        return Optional(t.firstOrNull())
    }
}
