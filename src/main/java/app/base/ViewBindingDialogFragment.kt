package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import androidx.appcompat.app.AppCompatDialogFragment
import me.dmdev.rxpm.PresentationModel

/**
 * Base dialog with a view binding and a presentation model, wired as KeyboardAwareFragment
 * does for full screens.
 */
abstract class ViewBindingDialogFragment<PM : PresentationModel, VB : ViewBinding>(
    @LayoutRes layoutResId: Int = 0
) : AppCompatDialogFragment(layoutResId) {

    private val delegate = PmViewDelegate(::providePresentationModel, ::createBindingFactory, ::bindPresenter)

    val binding: VB get() = delegate.binding

    val presentationModel: PM get() = delegate.presentationModel

    /** Runs before the dialog is created: the place for dependency injection. */
    open fun onPreCreate() {}

    abstract fun createBindingFactory(): (View) -> VB

    abstract fun providePresentationModel(): PM

    abstract fun bindPresenter(pm: PM)

    override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate()
        super.onCreate(savedInstanceState)
        delegate.onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState).also(delegate::onViewCreated)

    override fun onStart() {
        super.onStart()
        delegate.onStart()
    }

    override fun onResume() {
        super.onResume()
        delegate.onResume()
    }

    override fun onPause() {
        delegate.onPause()
        super.onPause()
    }

    override fun onStop() {
        delegate.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        delegate.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        delegate.onDestroy()
        super.onDestroy()
    }
}

/** The same base dialog under the name some screens use. */
typealias BaseDialogFragment<PM, VB> = ViewBindingDialogFragment<PM, VB>
