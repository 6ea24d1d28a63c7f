package app.info

import androidx.fragment.app.DialogFragment

/** An information dialog; app.fee.FeeScreenBinder kind 5 dismisses it when its close event comes. */
open class InfoDialog : DialogFragment()
