/*
 * Builds the configuration screen's layout in code, a frame with one image inside, and records
 * both views in a binding that lives only between view creation and destruction.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.ui.binding.ConfigurationBinding

/** The configuration screen; [binding] holds its views while they exist (app.fee.FeeScreenBinder kind 1 toggles the icon). */
open class ConfigurationFragment : Fragment() {
    /**
     * Null before onCreateView and after onDestroyView, so readers must check it.
     */
    var binding: ConfigurationBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val icon = ImageView(inflater.context)
        root.addView(icon)
        binding = ConfigurationBinding(root, icon)
        return root
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so dropping the binding here stops it keeping the
        // destroyed views in memory.
        binding = null
        super.onDestroyView()
    }
}
