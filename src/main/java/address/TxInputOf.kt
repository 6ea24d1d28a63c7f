package address

import keys.ECKey
import java.math.BigInteger

/**
 * A spendable input in the form app.wallet.sync.SyncAddressesCoroutine builds it: the output's transaction [hash] and
 * [outputIndex], its locking [script] (hex, kept as the input's label, which TxInput.script reads), [value] and signing key.
 */
fun TxInput(
    ecKey: ECKey,
    hash: String,
    outputIndex: Int,
    script: String,
    value: BigInteger,
    blockHeight: BigInteger,
    sequence: Long,
): TxInput = TxInput(
    txHash = hash, index = outputIndex, label = script, value = value, privateKey = ecKey,
    blockHeight = blockHeight, sequence = sequence,
)
