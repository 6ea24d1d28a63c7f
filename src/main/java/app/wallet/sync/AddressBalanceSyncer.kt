/*
 * Turns an address's unspent outputs into transaction inputs and records them with the address
 * balance. Each output becomes one TxInput carrying a locking script built from the key's public
 * bytes. The inputs are sorted, stored, and their values summed into the saved balance.
 */
package app.wallet.sync

import address.TxInput
import script.Script as DispatchingFunction
import app.functions.Function
import app.result.TaskResult
import bits.HexCodec
import java.math.BigInteger
import wallet.bitcoin2.BtcAddress

class AddressBalanceSyncer(val addressRepository: WpBitcoinAddressUseCase) : Function<Any, TaskResult> {
    override fun apply(obj: Any): TaskResult {
        // Any argument other than an AddressKeyInfo throws ClassCastException here.
        val data = obj as WpBitcoinAddressUseCase.AddressKeyInfo
        val txInputs = mutableSetOf<TxInput>()
        val spentOutputs = mutableSetOf<BtcAddress.BtcTransaction.BtcTxOutput>()
        val btcAddress = data.address
        spentOutputs.addAll(btcAddress.unspentOutputs)
        for (spentOutputEntity in spentOutputs) {
            val pubKeyBytes = data.key.pubKey.getBytes()
            val pushSize: Byte = 20
            if (pushSize < 1 || pushSize > 75) {
                throw IllegalArgumentException("Only one byte op size is supported.")
            }
            // P2PKH script: OP_DUP OP_HASH160 <push> <bytes> OP_EQUALVERIFY OP_CHECKSIG
            val script = byteArrayOf(118, -87, pushSize, *pubKeyBytes, -120, -84)
            // The script bytes are hex-encoded and kept with the output's hash, index and value
            // and the key.
            txInputs.add(
                TxInput(
                    spentOutputEntity.hash,
                    spentOutputEntity.n,
                    HexCodec.encode(DispatchingFunction(script).toHexStringNullable()),
                    spentOutputEntity.value,
                    data.key
                )
            )
        }
        val sortedInputs = txInputs.sortedWith(DescendingDateComparator<TxInput>())
        with(addressRepository.localStore) {
            saveTxInputs(sortedInputs)
            // The sum starts at zero, so an address with no unspent outputs saves a balance of
            // zero; inputs of 3 and 5 save 8.
            val totalAmount = sortedInputs.fold(BigInteger.ZERO) { acc, input -> acc + input.value }
            saveBalance(btcAddress.address, totalAmount, data.balance)
        }
        return TaskResult.NoWalletResult
    }
}
