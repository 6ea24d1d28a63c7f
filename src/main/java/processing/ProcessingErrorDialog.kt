package processing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import io.noone.androidwallet.R

/** The message shown when an exchange's processing fails (res/layout/view_processing_error.xml); app.fee.MultiActionHandler kind 3 opens it over the exchange screen. */
class ProcessingErrorDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.view_processing_error, container, false)
}
