/*
 * Dispatches on kind to one of three Rx mapping jobs and also encodes bitmap drawables for Glide.
 * Kind 0 loads the repository for a Bitcoin address type and then saves the sync time. Kind 1
 * submits an Ethereum receipt and maps the outcome to send data. Every other kind selects inputs,
 * builds a Bitcoin transaction paying the receiver with change to the given address, and returns a
 * TxReceipt. The fields first and second are cast differently per kind, so callers must pass the
 * types that kind expects or get ClassCastException.
 */
package app.wallet.sync

import android.graphics.drawable.BitmapDrawable
import app.bundle.wrapAsSingleResult
import currency3.BtcCreateTransferAvailabilityStep
import currency3.BtcCreateTransferTransaction
import address.AddressType as BtcAddressType
import address.TxInput
import app.btc.wallet.BtcTransferCriteria
import wallet.bitcoin2.BtcWallet
import bits.AddressCodec
import app.di2.CryptoUtils
import app.network.BitcoinParams
import app.transaction3.EthereumTxReceipt
import app.transfer.TxReceipt
import app.ltc.address.Bech32Address
import app.wallet10.Wallet
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import kotlinx.coroutines.runBlocking
import swap.SendExchangeInteractor
import swap.SendDataMapper
import swap.SubmitTransactionStep
import tx.ScriptSigProducer
import tx.TransactionBuilder
import tx.Closeables as TxComponent
import tx.TxSigner as TxVersion
import tx.WalletTransactionHelper
import java.io.File
import java.math.BigDecimal

/**
 * Serves several unrelated roles chosen by [kind]: as a bitmap drawable encoder
 * ([first] is the bitmap pool, [second] the bitmap encoder) and as three different Rx mappers.
 */
class WalletActionMapper(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function<Any, Any>, ResourceEncoder<BitmapDrawable> {
    override fun encode(data: Resource<BitmapDrawable>, file: File, options: Options): Boolean {
        val encoder = second as BitmapEncoder
        val bitmapPool = first as BitmapPool
        // Wraps the drawable's bitmap in a pool-backed BitmapResource so the plain bitmap encoder
        // can write it to the file.
        return encoder.encode(BitmapResource(data.get().bitmap, bitmapPool), file, options)
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        // TRANSFORMED makes Glide write the decoded, transformed resource to the disk cache rather
        // than the source data.
        return EncodeStrategy.TRANSFORMED
    }

    override fun apply(input: Any): Any = when (kind) {
        // The input is ignored; the address type comes from the wallet in second, and the time is
        // saved only after load emits, once per emitted item.
        0 -> (first as CompletableHolder)
            .repository
            .load((second as BtcWallet).addressType)
            .flatMapCompletable {
                rxCompletable {
                    (first as CompletableHolder)
                        .syncTimeStore
                        .saveLastSyncTime(
                            System.currentTimeMillis(),
                            (second as BtcWallet).addressType
                        )
                }
            }
        1 -> {
            val receipt = input as EthereumTxReceipt
            val interactor = first as SendExchangeInteractor
            val wallet = second as Wallet
            // The suspend submit step runs inside rxSingle; its outcome is wrapped as a result and
            // then mapped with the same receipt and interactor.
            rxSingle {
                SubmitTransactionStep(interactor, receipt, wallet).run()
            }.wrapAsSingleResult().map(SendDataMapper(receipt, interactor))
        }
        else -> {
            val changeAddress = input as String
            val criteria = first as BtcTransferCriteria
            // Amounts arrive in BTC and are scaled to satoshis, so 0.001 becomes 100000 and a fee
            // of 0.0001 becomes 10000.
            val amount = criteria.sendAmount.scaleByPowerOfTen(8)
            val fee = criteria.calculateAmountResult.fee().amount().scaleByPowerOfTen(8)

            val selectedInputs = ArrayList<TxInput>()
            var total = BigDecimal.ZERO
            // With those numbers the target is 100000 + 10000 + 1000 = 111000.
            val target = amount.add(fee).add(BigDecimal.valueOf(1_000L))
            // Take inputs until they cover the amount, the fee and a small margin
            for (txInput in runBlocking {
                BtcCreateTransferAvailabilityStep(
                    second as BtcCreateTransferTransaction,
                    criteria
                ).run()
            }) {
                total = total.add(BigDecimal(txInput.value))
                selectedInputs.add(txInput)
                // The comparison is strict: inputs of 60000 and 51000 total exactly 111000, so the
                // loop goes on. If inputs run out first, all of them are kept even though they
                // fall short.
                if (total > target) {
                    break
                }
            }

            val builder = TransactionBuilder(
                TxVersion(),
                WalletTransactionHelper(0),
                ScriptSigProducer(),
                TxComponent(0),
                BitcoinParams.INSTANCE
            )
            // Each selected input is added with its decoded hash, output index, label, value in
            // satoshis and private key.
            for (txInput in selectedInputs) {
                builder.addInput(
                    CryptoUtils.decodeToBytes(txInput.txHash),
                    txInput.index,
                    txInput.label,
                    txInput.value.toLong(),
                    txInput.privateKey
                )
            }
            // toLong drops any fraction below one satoshi for both the fee and the output amount.
            builder.setFee(fee.toLong())
            builder.changeAddress = changeAddress
            builder.addOutput(amount.toLong(), criteria.receiverAddress)
            val transaction = builder.build()
            // first() throws NoSuchElementException when the availability step returned no inputs.
            val firstInput = selectedInputs.first()
            // Sender address derived from the key of the first selected input
            val address = when (criteria.sendWallet.addressType) {
                BtcAddressType.P2PKH -> {
                    val key = firstInput.privateKey.derivationKey
                    BitcoinParams.INSTANCE
                    AddressCodec.encode(0, key.pubKeyHash)
                }
                // For P2WPKH the sender address is Bech32-encoded from the same derivation key.
                BtcAddressType.P2WPKH -> Bech32Address.Parser.fromKey(
                    BitcoinParams.INSTANCE,
                    firstInput.privateKey.derivationKey
                ).encode()
            }
            // The receipt records sender, receiver, transaction hash, the original BTC amount and
            // the raw hex of the built transaction.
            TxReceipt(
                address,
                criteria.receiverAddress,
                transaction.hash.toString(),
                criteria.sendAmount,
                BigDecimal.ZERO,
                transaction.toHex(),
                criteria.sendWallet,
                null
            )
        }
    }
}
