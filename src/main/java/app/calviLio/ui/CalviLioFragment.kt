package app.calviLio.ui

import androidx.fragment.app.Fragment
import app.bundle.IntBundleValue
import kotlin.reflect.KProperty

/**
 * The calviLio buy screen: its argument [mode] is the ordinal of the app.source.MessageSource it is opened in; its
 * component is built from that mode and the feature's deps (app.brarenia.LazyProvider kind 3). No line of the first
 * commit opens it or names its layout.
 */
class CalviLioFragment : Fragment() {
    @JvmField val modeArg = IntBundleValue(ARGS_MODE)

    val mode: Int by modeArg

    companion object {
        const val ARGS_MODE = "ARGS_MODE"

        @JvmField val delegatedProperties: Array<KProperty<*>> = arrayOf(CalviLioFragment::mode)
    }
}
