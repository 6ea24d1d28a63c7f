/*
 * Returns the latest ledger index from the API, throwing if the response lacks one.
 */
package app.ripple.data

import java.math.BigInteger

class GetLastLedgerIndexState(private val gateway: RippleDataGateway) {

    suspend operator fun invoke(): BigInteger {
        val info = gateway.rippleApi.getLedger()
        return info.ledgerIndex!!
    }
}
