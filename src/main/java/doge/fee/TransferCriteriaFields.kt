package doge.fee

import java.math.BigDecimal
import wallet.doge.DogeFee
import wallet.doge.DogeTransferCriteria

/** The amount to send, under the name the DOGE transaction builder reads it by (the criteria keep it private). */
val DogeTransferCriteria.sendAmount: BigDecimal get() = amountToSend

/** The receiver's address. */
val DogeTransferCriteria.receiveAddress: String get() = receiverAddress

/** The chosen fee. */
val DogeTransferCriteria.fee: DogeFee get() = chosenFee
