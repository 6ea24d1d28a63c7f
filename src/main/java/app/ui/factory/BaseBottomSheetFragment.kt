package app.ui.factory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import filter.MessageRouter
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import kotlin.reflect.KClass
import ui.fragment.FragmentParentResolver
import ui.fragment.Message

/**
 * The bottom-sheet form of [BaseViewModelFragment]: the sheet's view model comes from
 * [BundleViewModelFactory] with the sheet's arguments, its layout is bound while the view exists,
 * and what the view model posts on `events` goes up to the screen or activity that handles it.
 */
abstract class BaseBottomSheetFragment<VM : BaseViewModel, VB : ViewBinding>(
    val viewModelClass: KClass<VM>
) : BottomSheetDialogFragment() {

    lateinit var viewModel: VM
    var binding: VB? = null

    private val messageRouter by lazy { FragmentParentResolver(this) }

    /** The sheet's view model (set in onCreate). */
    fun requireViewModel(): VM = viewModel

    abstract fun layoutResId(): Int
    abstract fun createBindingFactory(): ((View) -> VB)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(viewModelStore, BundleViewModelFactory(viewModelClass, arguments), defaultViewModelCreationExtras)
            .get(viewModelClass)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(layoutResId(), container, false)
        binding = createBindingFactory()(view)
        viewModel.events.observe(viewLifecycleOwner, BaseViewModelFragment.ObserverWrapper { (messageRouter as MessageRouter).dispatch(it as Message) })
        return view
    }

    override fun onDestroyView() {
        activity?.currentFocus?.let {
            it.clearFocus()
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(it.windowToken, 0)
        }
        super.onDestroyView()
        binding = null
    }
}
