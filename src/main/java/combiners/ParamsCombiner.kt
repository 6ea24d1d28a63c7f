package combiners

import app.ada.CardanoToken
import app.ada.FixedFeeOption
import app.alerts2.Fee
import app.wallet.ada.SendAdaUseCase
import io.reactivex.rxjava3.functions.Function6
import java.math.BigDecimal

/**
 * The zipper of the Cardano token send (app.wallet.balance.TxRequestMapper, kind 3): the zipped amount, recipient,
 * token, send-all flag, ADA wallet and fee as the token send's SendParams (app.wallet.ada.TokenSendFunction).
 */
class ParamsCombiner(private val kind: Int) :
    Function6<BigDecimal, String, CardanoToken, Boolean, FixedFeeOption, Fee.CardanoFee, SendAdaUseCase.SendParams> {
    override fun apply(
        amount: BigDecimal,
        recipient: String,
        token: CardanoToken,
        sendAll: Boolean,
        wallet: FixedFeeOption,
        fee: Fee.CardanoFee,
    ): SendAdaUseCase.SendParams = SendAdaUseCase.SendParams(amount, recipient, wallet, sendAll, token, fee)
}
