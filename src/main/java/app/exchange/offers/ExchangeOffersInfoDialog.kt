package app.exchange.offers

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.noone.androidwallet.R

/** What the swap screen's exchange options are (opened from the options' title): the floating and the fixed rate. */
class ExchangeOffersInfoDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.exchange_offers_info_title)
            .setMessage(R.string.exchange_offers_info_text)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
