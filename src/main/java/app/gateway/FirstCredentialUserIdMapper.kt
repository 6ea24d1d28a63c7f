/*
 * RxJava mapper that returns the first credential's userId. An empty list makes first() throw
 * NoSuchElementException.
 */
package app.gateway

import app.alerts2.WalletCredential
import io.reactivex.rxjava3.functions.Function

object FirstCredentialUserIdMapper : Function<List<WalletCredential>, String> {
    override fun apply(credentials: List<WalletCredential>): String {
        return credentials.first().userId
    }
}
