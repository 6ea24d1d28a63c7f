/*
 * Base fragment that ties a view model, a view binding and a message handler to the fragment
 * lifecycle. onCreate builds the view model through BundleViewModelFactory, so it must run before
 * onCreateView, which reads viewModel. onCreateView inflates and binds the layout, then observes
 * the model's messages through ObserverWrapper around FragmentCallback action 0, which passes each
 * message to the handler held by keyLazy. onDestroyView hides the soft keyboard and drops the
 * binding, so binding is non-null only while the view exists.
 */
package app.ui.factory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import kotlin.jvm.internal.FunctionAdapter
import kotlin.reflect.KClass

abstract class BaseViewModelFragment<VM : BaseViewModel, VB : ViewBinding>(
    val viewModelClass: KClass<VM>
) : Fragment() {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM
    var binding: VB? = null

    /** The binding under the name the first commit's row and state handlers read it by (app.fee.MultiActionHandler). */
    val viewBinding: VB? get() = binding

    /** The screen's view model (set in onCreate). */
    fun requireViewModel(): VM = viewModel

    /**
     * Computed once, on first read; FragmentCallback action 0 reads it on the first message and
     * casts the value to the message handler.
     */
    val keyLazy = lazy(SwitchingProvider(this, 0))

    abstract fun layoutResId(): Int
    /**
     * Called once per onCreateView to wrap the freshly inflated root view.
     */
    abstract fun createBindingFactory(): ((View) -> VB)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment's viewModelStore, which keeps the model across configuration
        // changes, so the factory runs only when the store has nothing under the key.
        val provider = ViewModelProvider(
            viewModelStore,
            BundleViewModelFactory(viewModelClass, arguments),
            defaultViewModelCreationExtras
        )
        val modelClass = viewModelClass.java.kotlin
        val canonicalName = requireNotNull(modelClass.qualifiedName) { "Local and anonymous classes can not be ViewModels" }
        // The key uses the same format as ViewModelProvider's default key, so this lookup hits the
        // same entry as a plain get(modelClass) would.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(layoutResId(), container, false)
        binding = createBindingFactory()(view)
        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed and a
        // recreated view does not add a second one.
        viewModel.messages.observe(viewLifecycleOwner, ObserverWrapper(FragmentCallback(this, 0)))
        return view
    }

    class ObserverWrapper(private val callback: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = callback

        override fun onChanged(value: Any?) {
            callback(value)
        }

        /**
         * Two wrappers are equal when they wrap the same function, which keeps equals consistent
         * with hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return callback == other.functionDelegate
            }
            return false
        }

        override fun hashCode(): Int = callback.hashCode()
    }

    override fun onDestroyView() {
        // With no activity or no focused view, nothing is hidden.
        activity?.let { activity ->
            activity.currentFocus?.let {
                it.clearFocus()
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
        super.onDestroyView()
        // Cleared after super so the binding does not hold views past the view's destruction.
        binding = null
    }
}
