/*
 * Bundles the gateway and the send state; the coroutine classes reach the gateway through it.
 */
package bch

import app.exchange4.SendState
import gateway.BitcoinCashGateway

public final class SendBchTransactionUseCase(val bitcoinCashGateway: BitcoinCashGateway, val sendRepository: SendState) {
}
