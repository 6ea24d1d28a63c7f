/*
 * Kind 0 (instance) unwraps an Optional wallet and throws if it is empty; kind 1 (unitToFalse)
 * maps a Unit emission to false.
 */
package app.exchange4

import app.wallet10.Wallet
import app.result.Optional

class WalletExtractor(private val kind: Int) : mn.l_2<Any, Any> {
    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (t as Optional<Wallet>).value!!
            }
            else -> {
                // Maps any Unit emission to false
                t as Unit
                false
            }
        }
    }

    companion object {
        val instance: WalletExtractor = WalletExtractor(0)
        val unitToFalse: WalletExtractor = WalletExtractor(1)
    }
}
