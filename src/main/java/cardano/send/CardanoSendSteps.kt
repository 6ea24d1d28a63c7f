package cardano.send

import app.ada.CardanoToken
import app.ada.FixedFeeOption
import app.alerts2.Fee
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.functions.Function

/*
 * The mappers of the ADA and Cardano token sends (app.wallet.balance.TxRequestMapper's Cardano branches): each gives
 * a zipped value as app.wallet.ada's SendParams take it.
 */

/** The sending wallet as the ADA wallet it is. */
class CardanoWalletMapper : Function<Wallet, FixedFeeOption> {
    override fun apply(wallet: Wallet): FixedFeeOption = wallet as FixedFeeOption

    companion object {
        @JvmField
        val INSTANCE = CardanoWalletMapper()
    }
}

/** The form's send-all flag: whether the whole balance is sent (SendParams.isMaxAmount). */
class CardanoNetworkMapper : Function<Boolean, Boolean> {
    override fun apply(sendAll: Boolean): Boolean = sendAll

    companion object {
        @JvmField
        val INSTANCE = CardanoNetworkMapper()
    }
}

/** The chosen wallet as the Cardano native token it is. */
class CardanoTokenWalletMapper : Function<Wallet, CardanoToken> {
    override fun apply(wallet: Wallet): CardanoToken = wallet as CardanoToken

    companion object {
        @JvmField
        val INSTANCE = CardanoTokenWalletMapper()
    }
}

/** The form's send-all flag of a token send (SendAdaUseCase.SendParams.sendAll). */
class CardanoTokenNetworkMapper : Function<Boolean, Boolean> {
    override fun apply(sendAll: Boolean): Boolean = sendAll

    companion object {
        @JvmField
        val INSTANCE = CardanoTokenNetworkMapper()
    }
}

/** The ADA wallet of the era the token send pays from (the gateway's observed wallet); none throws. */
class CardanoParamsMapper : Function<Optional<*>, FixedFeeOption> {
    override fun apply(wallet: Optional<*>): FixedFeeOption = wallet.value as FixedFeeOption

    companion object {
        @JvmField
        val INSTANCE = CardanoParamsMapper()
    }
}

/** The chosen fee of a token send; an empty choice throws. */
class CardanoTokenFeeMapper : Function<Optional<Fee>, Fee.CardanoFee> {
    override fun apply(fee: Optional<Fee>): Fee.CardanoFee = fee.value as Fee.CardanoFee

    companion object {
        @JvmField
        val INSTANCE = CardanoTokenFeeMapper()
    }
}
