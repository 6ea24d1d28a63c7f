package app.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import io.noone.androidwallet.R

/** The status dialog (a spinner and its message, res/layout/status.xml); app.fee.FeeScreenBinder kind 2 dismisses it when its event comes. */
class StatusDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.status, container, false)
}
