/*
 * Chooses inputs for a Cardano token transfer and returns the signed transaction with its fee and
 * minimum lovelace. Wallet UTXOs are sorted with TokenComparator and then added one at a time.
 * After each addition a trial transaction is built and sized, and selection stops once the
 * lovelace total and the token total both strictly exceed what is needed. If that never happens,
 * every UTXO becomes an input. The final transaction is rebuilt from the chosen inputs, signed
 * once per input, and its amounts are converted back from the smallest unit.
 */
package app.balance2

import app.ada.BaseAddress
import app.ada.CardanoToken
import app.ada.FeePolicy
import app.ada.FixedFeeOption
import app.ada.NetworkSlot
import app.ada.TokenAmounts
import app.ada.UtxoWithKeys
import api.TxFinalizer as TransactionUpdater
import functions.Function3
import io.noone.adnroidcore.cardano.crypto.Native
import tx.Token
import java.math.BigDecimal

/**
 * Selects the UTXOs for a Cardano token transfer and builds the signed transaction.
 */
class CardanoBrareNia(
    val amount: BigDecimal,
    val protocolParams: CardanoToken,
    val selector: AdaSender,
    val wallet: FixedFeeOption,
    val allowChange: Boolean,
    val memo: String
) : Function3<NetworkSlot, FeePolicy, BaseAddress, TokenAmounts> {

    override fun apply(
        slot: NetworkSlot,
        feePolicy: FeePolicy,
        changeAddress: BaseAddress
    ): TokenAmounts {
        val currentSlot = slot.number
        // Converts to the token's smallest unit: 1.5 with 6 decimals gives 1500000, and toLong
        // drops any digits beyond the decimals.
        val amountLong = amount.scaleByPowerOfTen(protocolParams.decimals).toLong()
        val inputs = arrayListOf<UtxoWithKeys>()
        val utxos = selector.cardanoGateway.getListByRequest(wallet)
        if (utxos.size > 1) {
            utxos.sortWith(TokenComparator(protocolParams))
        }

        var accumulatedTokenQuantity: Long = 0L
        var accumulatedLovelace: Long = 0L
        for (utxoWithKeys in utxos) {
            // A UTXO without the token counts as 0, but a missing lovelace entry throws through
            // the !! below.
            val tokenQuantity = TransactionService.TxUtils
                .findAsset(protocolParams.asset.toString(), utxoWithKeys.utxo.amount)
                ?.quantity?.toLong() ?: 0L
            val coinQuantity = TransactionService.TxUtils
                .findAsset("lovelace", utxoWithKeys.utxo.amount)!!.quantity.toLong()

            accumulatedTokenQuantity += tokenQuantity
            accumulatedLovelace += coinQuantity

            inputs.add(utxoWithKeys)

            // Outputs are rebuilt from every input chosen so far, so each pass prices the whole
            // growing set.
            val (amounts, _) = AdaSender.buildTransactions(
                sendAll = allowChange,
                amount = amountLong,
                token = protocolParams,
                utxos = inputs,
                totalLovelace = accumulatedTokenQuantity,
                address = memo,
                changeAddress = changeAddress,
                feePolicy = feePolicy!!
            )

            val tx = Token(
                AdaSender.toOutputs(inputs),
                amounts,
                currentSlot + 1000L
            ).apply {
                // Scaling by 10^6 turns a whole-coin fee such as 0.17 into 170000 lovelace.
                baseFee = feePolicy.baseFee.scaleByPowerOfTen(6).toLong()
                feePerByte = feePolicy.feePerByte.scaleByPowerOfTen(6).toLong()
                TransactionUpdater.update(this, true)
                TransactionUpdater.update(this, true)
            }

            val feeEstimation = tx.fee() + amounts.sumOf { it.lovelace }

            // Both checks are strict, so totals that exactly match the need pull in another UTXO.
            if (accumulatedLovelace > feeEstimation && accumulatedTokenQuantity > amountLong) {
                break
            }
        }

        val (outputOfTransaction, minLovelace) = AdaSender.buildTransactions(
            sendAll = allowChange,
            amount = amountLong,
            token = protocolParams,
            utxos = inputs,
            totalLovelace = accumulatedTokenQuantity,
            address = memo,
            changeAddress = changeAddress,
            feePolicy = feePolicy!!
        )

        val realTx = Token(
            AdaSender.toOutputs(inputs),
            outputOfTransaction,
            currentSlot + 1000L
        ).apply {
            baseFee = feePolicy.baseFee.scaleByPowerOfTen(6).toLong()
            // The per-byte fee here is fixed at 52 after scaling instead of being read from
            // feePolicy.
            feePerByte = BigDecimal.valueOf(0.000052).scaleByPowerOfTen(6).toLong()
            TransactionUpdater.update(this, false)
            TransactionUpdater.update(this, false)
        }

        // Signing comes after the updates, so each signature covers the final body hash; every
        // input adds a witness from its own payment key.
        for (utxoWithKeys in inputs) {
            val signature = Native.cardanoCryptoEd25519sign(
                realTx.bodyHash(), 32, utxoWithKeys.paymentKey.privateKey
            )
            val publicKey = utxoWithKeys.paymentKey.getPublicKey()
            realTx.witnesses.add(Token.Witness(signature, publicKey))
        }

        // Fee and minimum lovelace are scaled back to whole coins, so 170000 becomes 0.17.
        return TokenAmounts(
            realTx,
            BigDecimal.valueOf(realTx.fee()).scaleByPowerOfTen(-6),
            BigDecimal.valueOf(minLovelace.toLong()).scaleByPowerOfTen(-6)
        )
    }
}
