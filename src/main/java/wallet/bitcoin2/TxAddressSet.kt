/*
 * Pairs a transaction's input and output addresses with a block height.
 */
package wallet.bitcoin2

import java.math.BigInteger

class TxAddressSet(
    val inputAddresses: List<BtcAddress>,
    val outputAddresses: List<BtcAddress>,
    val blockHeight: BigInteger
)
