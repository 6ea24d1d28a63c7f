/*
 * Wraps the gateway's first wallet in an Optional, which is empty when there are no wallets.
 */
package app.ripple.data

import app.wallet10.Wallet
import common.Optional

class GetWalletState(private val gateway: RippleDataGateway) {

    suspend operator fun invoke(): Optional<Wallet> {
        val wallet = gateway.getWallets().firstOrNull()
        return Optional(wallet)
    }

}
