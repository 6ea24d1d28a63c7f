package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import app.bottomsheet.BottomSheetFragment
import me.dmdev.rxpm.PresentationModel

/**
 * Base bottom sheet with a view binding and a presentation model, wired as KeyboardAwareFragment
 * does for full screens.
 */
abstract class ViewBindingFragment<PM : PresentationModel, VB : ViewBinding>(
    @LayoutRes private val layoutResId: Int = 0
) : BottomSheetFragment<PM>() {

    private val delegate = PmViewDelegate(this, ::providePresentationModel, ::createBindingFactory, ::bindPresenter)

    val binding: VB get() = delegate.binding

    /** The binding while the view exists, null before onCreateView and after onDestroyView (as KeyboardAwareFragment's). */
    val viewBinding: VB? get() = if (view != null) binding else null

    val presentationModel: PM get() = delegate.presentationModel

    /** Runs before the sheet is created: the place for dependency injection. */
    open fun onPreCreate() {}

    open fun createBindingFactory(): (View) -> VB = bindingFactory

    /** The binding's factory, for sheets that give it as a property (app.transaction.settings.TransactionSettingsDialog). */
    open val bindingFactory: (View) -> VB get() = throw IllegalStateException("${javaClass.name} gives no binding factory")

    /** The sheet's model: by default the one [getViewModel] gives. */
    @Suppress("UNCHECKED_CAST")
    open fun providePresentationModel(): PM = getModel() as PM

    /** The sheet's model, for sheets that hand it over under this name (app.transaction.settings.TransactionSettingsDialog). */
    open fun getModel(): PresentationModel = getViewModel()

    /** The sheet's model, for sheets that hand it over under this name (app.oblato.OblaToDialog). */
    open fun getViewModel(): BasePresenter = throw IllegalStateException("${javaClass.name} gives no model")

    /** The sheet's model once created. */
    fun presenter(): PM = presentationModel

    open fun bindPresenter(pm: PM) = onPreCreate(pm)

    /** Binds the views to [pm] (the name some dialogs give [bindPresenter]). */
    open fun onPreCreate(pm: PM) {
        onBindPresenter(pm)
        if (pm is BasePresenter) bindViewModel(pm)
    }

    /** Binds the views to [presenter] (the name the transaction settings dialog gives [bindPresenter]). */
    open fun onBindPresenter(presenter: PM) {}

    /** Binds the views to [viewModel] (the name some dialogs give [bindPresenter]). */
    open fun bindViewModel(viewModel: BasePresenter) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate()
        super.onCreate(savedInstanceState)
        delegate.onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        (if (layoutResId != 0) inflater.inflate(layoutResId, container, false)
        else super.onCreateView(inflater, container, savedInstanceState)).also(delegate::onViewCreated)

    override fun onDestroyView() {
        delegate.onDestroyView()
        super.onDestroyView()
    }
}
