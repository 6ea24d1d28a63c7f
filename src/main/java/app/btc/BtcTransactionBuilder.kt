package app.btc

import address.AddressType
import address.TxInput
import app.btc.wallet.BtcTransferCriteria
import app.di2.CryptoUtils
import app.ltc.address.Bech32Address
import app.network.BitcoinParams
import app.transfer.TxReceipt
import bits.AddressCodec
import currency3.BtcCreateTransferTransaction
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.runBlocking
import tx.ScriptSigProducer
import tx.WalletTransactionHelper
import java.math.BigDecimal
import tx.Closeables as TxComponent
import tx.RawTxBuilder as TransactionBuilder
import tx.TxSigner as TxVersion

/**
 * The Bitcoin send's build step (app.text.CriteriaRouter): from the wallet's unspent outputs, enough are taken to cover
 * the amount, the chosen fee and a 1000-satoshi margin; the rest goes back to the wallet's change address.
 */
class BtcTransactionBuilder(
    private val useCase: BtcCreateTransferTransaction,
    private val criteria: BtcTransferCriteria,
) : Function<List<TxInput>, TxReceipt> {
    override fun apply(inputs: List<TxInput>): TxReceipt {
        val wallet = criteria.sendWallet
        val amount = criteria.sendAmount.scaleByPowerOfTen(8)
        val fee = criteria.calculateAmountResult.fee().amount().scaleByPowerOfTen(8)
        val target = amount.add(fee).add(BigDecimal.valueOf(1_000L))
        val selected = ArrayList<TxInput>()
        var total = BigDecimal.ZERO
        for (input in inputs) {
            total = total.add(BigDecimal(input.value))
            selected.add(input)
            if (total > target) break
        }
        val changeAddress = runBlocking { useCase.bitcoinModernGateway.getChangeAddress(wallet.addressType, wallet.outIndex) }
        val builder = TransactionBuilder(TxVersion(), WalletTransactionHelper(0), ScriptSigProducer(), TxComponent(0), BitcoinParams.INSTANCE)
        for (input in selected) {
            builder.addInput(CryptoUtils.decodeToBytes(input.txHash), input.index, input.label, input.value.toLong(), input.privateKey)
        }
        builder.setFee(fee.toLong())
        builder.changeAddress = changeAddress
        builder.addOutput(amount.toLong(), criteria.receiverAddress)
        val transaction = builder.build()
        val firstInput = selected.first()
        // The sender's address is derived from the key of the first chosen input, in the wallet's address kind.
        val senderAddress = when (wallet.addressType) {
            AddressType.P2PKH -> AddressCodec.encode(0, firstInput.privateKey.derivationKey.pubKeyHash)
            AddressType.P2WPKH -> Bech32Address.Parser.fromKey(BitcoinParams.INSTANCE, firstInput.privateKey.derivationKey).encode()
        }
        return TxReceipt(
            senderAddress,
            criteria.receiverAddress, transaction.hash.toString(), criteria.sendAmount, BigDecimal.ZERO,
            transaction.toHex(), wallet, null
        )
    }
}
