package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.media.hideKeyboard
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.State
import me.dmdev.rxpm.bindTo

/**
 * Base screen: a fragment with a view binding made from its layout and a presentation model that
 * lives as long as the screen. Subclasses inject in onPreCreate, hand over the model in
 * providePresentationModel and connect views to it in bindPresenter, which runs each time the
 * screen starts. The keyboard is hidden when the screen stops being shown.
 */
abstract class KeyboardAwareFragment<PM : PresentationModel, VB : ViewBinding>(
    @LayoutRes layoutResId: Int = 0
) : Fragment(layoutResId) {

    private val delegate = PmViewDelegate(this, ::providePresentationModel, ::createBindingFactory, ::bindPresenter)

    val binding: VB get() = delegate.binding

    val presentationModel: PM get() = delegate.presentationModel

    /** The model under the name app.ui.AnalyticsClickListener reads it by. */
    val baseViewModel: PM get() = presentationModel

    /** The model under the name the first commit's screens and listeners read it by. */
    val viewModel: PM get() = presentationModel

    /** The binding while the view exists, null before onCreateView and after onDestroyView. */
    val viewBinding: VB? get() = if (view != null) binding else null

    /** Runs before the fragment is created: the place for dependency injection. */
    open fun onPreCreate() {}

    /** Runs right after [onPreCreate]: the name the first commit's screens inject under. */
    open fun injectDependencies() {}

    open fun createBindingFactory(): (View) -> VB = getBindingFactory()

    /** The binding factory under the name some screens give it (app.buy.providers.ProvidersFragment). */
    open fun getBindingFactory(): (View) -> VB = bindingInflater()

    /** The binding factory under the name the calviLio Buy screen gives it (app.swap2.BuyFragment). */
    open fun bindingInflater(): (View) -> VB =
        throw UnsupportedOperationException("${javaClass.name} gives no binding factory")

    /** Runs right after [injectDependencies]: the name some screens inject under (app.buy.providers.ProvidersFragment). */
    open fun onAfterCreate() {}

    /** Runs right after [onAfterCreate]: the name the calviLio Buy screen injects under (app.swap2.BuyFragment). */
    open fun inject() {}

    /** Connects views to the model, under the name some screens do it by (app.buy.providers.ProvidersFragment). */
    open fun render(viewModel: PM) {}

    /** The model; screens that make their own model name it in [createModel]. */
    @Suppress("UNCHECKED_CAST")
    open fun providePresentationModel(): PM = createPresenter() as PM

    /** The model under the name some screens make it by (app.fee.FeeScreenFragment2); typed as the base model class. */
    open fun createPresenter(): PresentationModel = createModel()

    open fun createModel(): PM = throw UnsupportedOperationException("${javaClass.name} provides no model")

    /** The screen's model under the name its click listeners read it by (app.cylevan.UiClickListener). */
    fun obtainViewModel(): PM = presentationModel

    /** Connects views to the model; screens may do it in [onBindPresentationModel] or [bindContent] instead. */
    open fun bindPresenter(pm: PM) = onBindPresentationModel(pm)

    open fun onBindPresentationModel(pm: PM) = bindPresentationModel(pm)

    /** The names the exchange details screens bind their model under (app.eltetro.ElteTroFragment, its base). */
    open fun bindPresentationModel(pm: PM) = bindViewModel(pm)

    open fun bindViewModel(viewModel: PM) = bindContent(viewModel)

    open fun bindContent(state: PM) = bindState(state)

    /** The name the fee screen (app.fee.FeeScreenFragment) binds its model under. */
    open fun bindState(state: PM) = render(state)

    /** Follows a state of the model while the screen is bound (the browser screen binds its fields so). */
    fun <T : Any> observe(state: State<T>, consumer: (T) -> Any?) = state.bindTo { consumer(it) }

    /** Follows a command of the model while the screen is bound (the browser screen's one-off events). */
    fun <T : Any> observe(command: Command<T>, consumer: (T) -> Any?) = command.bindTo { consumer(it) }

    /** Shows [text] in a short toast (the notes app.mainscreen.MainFragment shows). */
    open fun showToast(text: String) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()

    /** Shows [text] in a dialog with an OK button (errors that stop a sync, app.mainscreen.MainFragment). */
    open fun showMessage(text: String) {
        AlertDialog.Builder(requireContext()).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
    }

    /** Shows or hides the screen's progress; a screen with a progress view overrides it. */
    open fun showLoading(isLoading: Boolean) {}

    fun hideKeyboard() {
        view?.hideKeyboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate()
        injectDependencies()
        onAfterCreate()
        inject()
        super.onCreate(savedInstanceState)
        delegate.onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState).also(delegate::onViewCreated)

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    override fun onDestroyView() {
        delegate.onDestroyView()
        super.onDestroyView()
    }
}
