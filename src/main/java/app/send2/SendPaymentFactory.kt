/*
 * Builds and signs a Doge transaction and returns it as a TxReceipt. It picks UTXOs from the
 * gateway for the wallet's address type and feeds each one as a builder input with its private
 * key. Then it sets fee, change address and recipient, and builds. The sender address is encoded
 * from the first chosen UTXO's public key.
 */
package app.send2

import address.TxInput
import app.di2.CryptoUtils
import app.network.AltCoinParams
import app.transfer.TxReceipt
import bits.AddressCodec
import wallet.doge.ChainOptions as DogeWallet
import tx.BitcoinVarIntSerializer as Closeables
import tx.BitcoinScriptSigProducer as ScriptSigProducer
import tx.BitcoinTxInputSerializer as Sequencer
import tx.TransactionBuilder
import tx.BitcoinTxOutputSerializer as WalletTransactionHelper
import java.math.BigDecimal

internal class SendPaymentFactory(
    val dependencies: SendDependencies
) : (BigDecimal, BigDecimal, String, DogeWallet, String) -> TxReceipt {

    override fun invoke(
        amount: BigDecimal,
        fee: BigDecimal,
        addressTo: String,
        wallet: DogeWallet,
        changeAddress: String
    ): TxReceipt {
        // Converts the coin amount to satoshis; for example, 1.5 becomes 150000000.
        val amountSatoshi = amount.scaleByPowerOfTen(8)
        val utxos = ArrayList<TxInput>()

        // Select UTXOs until their total exceeds amount plus fee plus a 1000-satoshi margin.
        var balance = BigDecimal.ZERO
        var balanceTarget = amountSatoshi.add(fee).add(BigDecimal.valueOf(1000))
        for (utxo in dependencies.dogeGateway.getUtxos(wallet.addressType)) {
            balance = balance.add(BigDecimal(utxo.value))
            utxos.add(utxo)
            // The UTXO that pushes the total past the target is still included. For example, with
            // a target of 150003000, inputs of 100000000 and 60000000 are both taken, then the
            // loop stops. If the total never passes the target, every UTXO is used.
            if (balance <= balanceTarget) {
                continue
            } else {
                break
            }
        }

        val transactionBuilder = TransactionBuilder(
            Sequencer(),
            WalletTransactionHelper(0),
            ScriptSigProducer(),
            Closeables(0),
            AltCoinParams.INSTANCE
        )
        for (utxo in utxos) {
            transactionBuilder.addInput(CryptoUtils.decodeToBytes(utxo.txHash), utxo.index, utxo.address, utxo.value.toLong(), utxo.privateKey)
        }
        // fee is passed unscaled, in the same units it was added to the target above.
        transactionBuilder.setFee(fee.toLong())
        transactionBuilder.changeAddress = changeAddress
        // toLong drops any fraction below one satoshi.
        transactionBuilder.setRecipient(amountSatoshi.toLong(), addressTo)

        val wsdogeTransaction = transactionBuilder.build()
        return TxReceipt(
            AddressCodec.encode(
                AltCoinParams.addressPrefix,
                utxos.first().privateKey.derivation.pubKey()
            ),
            addressTo,
            wsdogeTransaction.hash,
            amount,
            BigDecimal.ZERO,
            wsdogeTransaction.toRawHex(),
            wallet,
            null
        )
    }

}
