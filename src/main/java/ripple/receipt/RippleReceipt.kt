package ripple.receipt

import app.crypto4.DerivationKey
import app.ripple.usecase.RippleTransferTransactionUseCase
import app.transfer.TxReceipt
import common.Optional
import java.math.BigDecimal
import java.math.BigInteger
import ripple.RippleWallet

/**
 * The signed XRP payment of app.wallet.balance.TxRequestMapper's Ripple branch: [create] builds it from the nine
 * zipped values with RippleTransferTransactionUseCase's payment builder.
 */
class RippleReceipt {
    companion object {
        fun create(
            senderAddress: String,
            keyPair: DerivationKey,
            ledgerIndex: BigInteger,
            accountSequence: BigInteger,
            sendWallet: RippleWallet,
            sendAmount: BigDecimal,
            receiveAddress: String,
            fee: Long,
            destinationTag: Optional<Long>,
        ): TxReceipt = RippleTransferTransactionUseCase.buildPayment(
            senderAddress, keyPair, ledgerIndex, accountSequence, sendWallet, sendAmount, receiveAddress, fee, destinationTag
        )
    }
}
