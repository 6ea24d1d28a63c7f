package app.exchange.ui

import app.exchange.jalveno.AssetFullEntity
import app.exchange.jalveno.AssetType
import app.exchange3.AmountInput
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.functions.Function4

/** What the send screen's converted amount is computed from: the picked type, the send wallet, the asset to get and the typed amount. */
data class ConvertedAmountInput(
    val selectedType: Optional<AssetType>,
    val sendWallet: Optional<Wallet>,
    val getAsset: Optional<AssetFullEntity>,
    val amountInput: AmountInput
)

/** Joins the four inputs of the send screen's converted amount into one [ConvertedAmountInput]. */
class ConvertedAmountCombiner :
    Function4<Optional<AssetType>, Optional<Wallet>, Optional<AssetFullEntity>, AmountInput, ConvertedAmountInput> {

    override fun apply(
        selectedType: Optional<AssetType>,
        sendWallet: Optional<Wallet>,
        getAsset: Optional<AssetFullEntity>,
        amountInput: AmountInput
    ): ConvertedAmountInput = ConvertedAmountInput(selectedType, sendWallet, getAsset, amountInput)

    companion object {
        val INSTANCE = ConvertedAmountCombiner()
    }
}
