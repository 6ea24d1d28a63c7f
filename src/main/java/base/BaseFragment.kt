package base

import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import app.base.KeyboardAwareFragment
import me.dmdev.rxpm.PresentationModel

/**
 * Base of the screens written against a plain presentation model (the Market tab): the screen's
 * layout, the binding made by [provideBinding], the model handed over by [getPresenter] (after
 * onPreCreate injected it) and bound in bindPresenter each time the screen is shown.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : KeyboardAwareFragment<PresentationModel, ViewBinding>(layoutId) {

    abstract fun provideBinding(): (View) -> ViewBinding

    abstract fun getPresenter(): PresentationModel

    fun presentationModel(): PresentationModel = presentationModel

    final override fun createBindingFactory(): (View) -> ViewBinding = provideBinding()

    final override fun providePresentationModel(): PresentationModel = getPresenter()
}
