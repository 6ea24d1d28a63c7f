package app.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import io.noone.androidwallet.R

/**
 * The loader shown over an exchange's details while its token approval is processed (ActionDispatcher2 kind 4 opens it
 * on ExchangeDetailsFragment, not cancelable, so it stays up until code dismisses it).
 */
class ApproveProcessingDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.view_exchange_processing_loader, container, false)
}
