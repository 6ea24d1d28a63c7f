package app.receipt.criteria

import app.fee4.FeeLevelHolder
import app.transfer.BaseTransferCriteria
import app.transfer.TxReceipt

/**
 * A send already signed and broadcast, its [receipt] at hand: the send router (app.text.CriteriaRouter) only records it
 * with the backend (its receipt branch, over app.sendlimit.ReceiptTransactionUseCase).
 */
class ReceiptTransferCriteria(val receipt: TxReceipt, fee: FeeLevelHolder) :
    BaseTransferCriteria(receipt.receiptWallet, receipt.amountValue, receipt.recipientAddress, fee)
