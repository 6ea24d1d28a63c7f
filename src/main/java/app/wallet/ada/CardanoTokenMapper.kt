/*
 * Narrows a Wallet to a CardanoToken by a cast; other Wallet types throw.
 */
package app.wallet.ada

import app.ada.CardanoToken
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function

object CardanoTokenMapper : Function<Wallet, CardanoToken> {
    override fun apply(input: Wallet): CardanoToken = input as CardanoToken
}
