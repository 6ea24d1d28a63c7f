package presentation

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import app.base.KeyboardAwareFragment
import me.dmdev.rxpm.PresentationModel
import navigation.ScreenFactory

/**
 * A screen that hosts a flow of screens: its container (getContainerId) shows the flow's first
 * screen when the flow opens; the flow's screens are its child fragments.
 */
abstract class FlowFragment(@LayoutRes layoutId: Int) : KeyboardAwareFragment<PresentationModel, ViewBinding>(layoutId) {

    abstract fun getContainerId(): Int

    abstract fun getInitialScreen(): ScreenFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(getContainerId()) == null) {
            childFragmentManager.beginTransaction()
                .replace(getContainerId(), getInitialScreen().createFragment())
                .commitNow()
        }
    }
}
