/*
 * Maps a credential list to the first entry's mnemonic; an empty list throws
 * NoSuchElementException.
 */
package wallet.create

import app.alerts2.WalletCredential
import io.reactivex.rxjava3.functions.Function

object FirstItemField : Function<List<WalletCredential>, String> {
    override fun apply(items: List<WalletCredential>): String {
        return items.first().mnemonic
    }
}
