package app.flow

import app.result.Optional
import app.ripple.usecase.RippleTransferTransactionUseCase
import app.transfer.TxReceipt
import io.reactivex.rxjava3.functions.BiFunction
import kotlinx.coroutines.runBlocking
import ripple.RippleSendTransaction
import java.math.BigInteger

/**
 * The XRP send's build step (app.text.CriteriaRouter): the sender's address and the ledger index, with the account's
 * key and sequence, to the signed payment (RippleTransferTransactionUseCase.buildPayment).
 */
class TransferZipFunction(
    private val criteria: RippleSendTransaction,
    private val useCase: RippleTransferTransactionUseCase,
) : BiFunction<String, BigInteger, TxReceipt> {
    override fun apply(senderAddress: String, ledgerIndex: BigInteger): TxReceipt {
        val gateway = useCase.gateway
        val keyPair = runBlocking { gateway.getPrivateKey() }
        val accountSequence = runBlocking { gateway.getAccountSequence() }
        return RippleTransferTransactionUseCase.buildPayment(
            senderAddress,
            keyPair,
            ledgerIndex,
            accountSequence,
            criteria.sendWallet,
            criteria.sendAmount,
            criteria.receiveAddress,
            criteria.fee.feeAmount.toLong(),
            Optional(criteria.destinationTag)
        )
    }
}
