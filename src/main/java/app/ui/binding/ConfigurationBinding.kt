package app.ui.binding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

/** The views of the configuration screen: its root and the configuration icon, shown only while the setting applies (app.fee.FeeScreenBinder kind 1). */
class ConfigurationBinding(@JvmField val rootView: View, @JvmField val ivConfiguration: ImageView) : ViewBinding {
    override fun getRoot(): View = rootView
}
