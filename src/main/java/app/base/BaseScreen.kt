package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import me.dmdev.rxpm.PresentationModel

/**
 * A screen over a presentation model of any type (app.asset2.AssetScreen), wired as KeyboardAwareFragment is: its layout,
 * the binding made by [bindingFactory], the model it injects in [onPreCreate], hands over in [providePresentationModel]
 * and binds in [onBindPresentationModel] each time the screen starts.
 */
abstract class BaseScreen(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    private val delegate = PmViewDelegate(this, ::providePresentationModel, { bindingFactory }, ::onBindPresentationModel)

    /** The binding while the view exists. */
    val binding: ViewBinding? get() = if (delegate.hasBinding) delegate.binding else null

    val presentationModel: PresentationModel get() = delegate.presentationModel

    /** [presentationModel] under the name the list rows' listeners read it by (app.ui.CheckedChangeListener). */
    val viewModel: PresentationModel get() = presentationModel

    abstract val bindingFactory: (View) -> ViewBinding

    abstract fun providePresentationModel(): PresentationModel

    abstract fun onBindPresentationModel(presentationModel: PresentationModel)

    /** Runs before the screen is created: the place for dependency injection. */
    open fun onPreCreate() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate()
        super.onCreate(savedInstanceState)
        delegate.onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState).also(delegate::onViewCreated)

    override fun onDestroyView() {
        delegate.onDestroyView()
        super.onDestroyView()
    }
}
