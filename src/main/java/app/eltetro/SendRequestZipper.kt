/*
 * Zip function that packs the send wallet field, the amount field and the quote load state into a
 * DetailsJalvenoFixedModel in that argument order; WalletResultMapper passes its three sources to
 * Single.zip in the same order.
 */
package app.eltetro

import app.exchange.jalveno.JalvenoFixedPriceEntity
import app.exchange.jalveno.ProviderQuote
import app.exchange3.DetailsJalvenoFixedModel
import app.result.InputField
import app.result.LoadState
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function3
import java.math.BigDecimal

object SendRequestZipper : Function3<InputField<Wallet>, InputField<BigDecimal>, LoadState<ProviderQuote<JalvenoFixedPriceEntity>>, DetailsJalvenoFixedModel> {

    override fun apply(
        sendWallet: InputField<Wallet>,
        input: InputField<BigDecimal>,
        order: LoadState<ProviderQuote<JalvenoFixedPriceEntity>>
    ): DetailsJalvenoFixedModel {

        return DetailsJalvenoFixedModel(sendWallet, input, order)
    }
}
