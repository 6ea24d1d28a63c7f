package app.exchange.processing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import io.noone.androidwallet.R

/** The loader floated over the exchange screen while its swap is processed (app.fee.FeeScreenBinder kind 6 shows it). */
class JalvenoFloatingProcessingDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.view_exchange_processing_loader, container, false)
}
