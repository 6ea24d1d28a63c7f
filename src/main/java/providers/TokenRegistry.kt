package providers

import app.fee4.FeeDetails
import app.wallet10.AmountValue
import app.wallet10.Wallet

/** Works out how much of a wallet's balance a send-all can move once the fee is paid (app.text.SendAllAmountCalculator). */
interface TokenRegistry {
    fun calculate(sendAllFeeDetails: FeeDetails, wallet: Wallet): AmountValue
}
