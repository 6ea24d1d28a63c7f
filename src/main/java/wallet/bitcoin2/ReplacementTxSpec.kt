/*
 * Groups the replaced transaction's hash, a change address, UTXOs and alienOutputs for
 * ChangeTxBase.
 */
package wallet.bitcoin2

import app.change.ChangeTxBase

class ReplacementTxSpec(
    val replaceHash: String,
    val changeAddress: String,
    val utxo: ArrayList<address.TxInput>,
    val alienOutputs: ArrayList<BtcAddress.BtcTransaction.BtcTxOutput>
) : ChangeTxBase()
