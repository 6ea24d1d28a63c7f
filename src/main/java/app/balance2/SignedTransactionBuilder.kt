/*
 * Acts as the last step of TransactionService.send: given slot, fee policy and change address, it
 * selects UTXOs, builds outputs, finalizes fees and signs. It grows the input set one UTXO at a
 * time, rebuilding outputs through TransactionService.buildOutputs and a Token through TxFinalizer
 * each round. It stops once the inputs exceed the fee plus the outputs, or takes every UTXO when
 * sendAll is set. It then builds the final Token and adds one Ed25519 witness per chosen UTXO.
 */
package app.balance2

import app.ada.BaseAddress
import app.ada.FeePolicy
import app.ada.FixedFeeOption
import app.ada.NetworkSlot
import app.ada.TokenAmounts
import app.ada.UtxoWithKeys
import api.TxFinalizer
import app.balance2.TransactionService.TxUtils
import io.noone.adnroidcore.cardano.crypto.Native
import tx.Token
import java.io.IOException
import java.math.BigDecimal

class SignedTransactionBuilder(
    private val amount: BigDecimal,
    private val service: TransactionService,
    private val wallet: FixedFeeOption,
    private val sendAll: Boolean,
    private val addressTo: String,
    private val overrideSlot: Boolean
) : (NetworkSlot, FeePolicy?, BaseAddress) -> TokenAmounts {

    @Throws(IOException::class)
    override fun invoke(
        slot: NetworkSlot,
        feePolicy: FeePolicy?,
        changeAddress: BaseAddress
    ): TokenAmounts {
        val lovelace: Long = TransactionService.TxUtils.toLovelace(amount)
        val list = service.cardanoGateway.getListByRequest(wallet)
        // A null fee policy throws NullPointerException here, before selection starts; after this
        // line feePolicy is smart-cast to non-null.
        feePolicy!!

        var sum: Long = 0
        val usedUtxos = arrayListOf<UtxoWithKeys>()

        // Add UTXOs until they cover the fee and outputs; with sendAll every UTXO is used
        for (utxo in list) {

            // UTXOs without a lovelace entry are skipped and never become inputs.
            val asset = TxUtils.findAsset("lovelace", utxo.utxo.amount) ?: continue
            sum += asset.quantity.toLong()
            usedUtxos.add(utxo)

            val buildOutputs = TransactionService.buildOutputs(
                sendAll,
                lovelace,
                usedUtxos,
                addressTo,
                changeAddress,
                feePolicy
            )

            // This sums lovelace over all outputs, the recipient's included: 2000000 sent plus
            // 1142230 change gives 3142230, so with a fee of 170000 the loop stops once sum
            // exceeds 3312230.
            val changeLovelace = buildOutputs.first.sumOf { it.lovelace }
            val txData = TransactionService.toTxData(usedUtxos)

            val txHelper = Token(
                txData, buildOutputs.first, slot.number + 1000L * 1
            )
            val base = TxUtils.toLovelace(feePolicy.baseFee)
            val feePerByte = TxUtils.toLovelace(feePolicy.feePerByte)

            txHelper.setBase(base)
            txHelper.setFeePerByte(feePerByte)
            TxFinalizer.update(txHelper, true)
            TxFinalizer.update(txHelper, true)

            // If no selection passes this test, the loop ends with every lovelace UTXO chosen and
            // building continues without an error.
            if (sum > txHelper.fee() + changeLovelace && !sendAll) {
                break
            }
        }
        val outputs = TransactionService.buildOutputs(
            sendAll,
            lovelace,
            usedUtxos,
            addressTo,
            changeAddress,
            feePolicy
        )
        val txData: ArrayList<Token.Input> = TransactionService.toTxData(usedUtxos)
        val outputsTx = outputs.first
        // Rebuilt from the final selection; unlike the trial builds, overrideSlot is passed to
        // TxFinalizer.
        val txHelper = Token(txData, outputsTx, slot.number + 1000L * 1)

        val base = TxUtils.toLovelace(feePolicy.baseFee)
        val feePerByte = TxUtils.toLovelace(feePolicy.feePerByte)

        txHelper.setBase(base)
        txHelper.setFeePerByte(feePerByte)

        TxFinalizer.update(txHelper, overrideSlot)
        TxFinalizer.update(txHelper, overrideSlot)

        // Each selected UTXO signs the 32-byte body hash, so UTXOs sharing a key each add their
        // own witness.
        for (signingKey in usedUtxos) {
            val signature =
                Native.cardanoCryptoEd25519sign(
                    txHelper.bodyHash(),
                    32,
                    signingKey.paymentKey.privateKey
                )
            val witness = Token.Witness(signature, signingKey.paymentKey.getPublicKey())
            txHelper.witnesses.add(witness)
        }

        // Lovelace are scaled to ADA, e.g. a fee of 170000 becomes 0.17.
        return TokenAmounts(
            txHelper,
            BigDecimal.valueOf(txHelper.fee()).scaleByPowerOfTen(-6),
            BigDecimal.valueOf(outputs.second).scaleByPowerOfTen(-6)
        )
    }
}
