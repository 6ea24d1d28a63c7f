package dialogs

import actions.BuyFragment
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.buy.model.OfferStatus
import app.bundle.formatBounded
import io.noone.androidwallet.R

/** The providers whose offer can be taken, with what each gives; a tap chooses the provider. */
internal class BuyProvidersDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Shown on the buy screen's own fragment manager (BuyFragment.showProviders), beside the screen.
        val buyModel = parentFragmentManager.fragments.filterIsInstance<BuyFragment>().first().presentationModel
        val offers = buyModel.offers.value.orEmpty().filter { it.status == OfferStatus.SUCCESS }
        val rows = offers.map { "${it.providerName}: ${formatBounded(it.amountTo)} ${it.toAsset.shortName}" }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.buy_providers_title)
            .setItems(rows.toTypedArray()) { _, index -> buyModel.selectProvider(offers[index].provider) }
            .create()
    }
}
