package app.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.PmViewDelegate
import app.list.LoadingStateAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.reflect.ParameterizedType
import me.dmdev.rxpm.PresentationModel

/**
 * Base of the processing sheets (app.jalveno.JalvenoFragment: an exchange order's processing steps). The subclass
 * injects its model in [injectDependencies] and hands it over as [presenter]; the sheet's binding is made from the
 * VB type argument's generated inflate/bind, the list of [createAdapter] fills the layout's RecyclerView, and the
 * model is bound in [onBindPresentationModel] while the sheet shows.
 */
abstract class ProcessingDialogFragment<PM : PresentationModel, VB : ViewBinding> : BottomSheetDialogFragment() {

    private val delegate = PmViewDelegate(this, { presenter }, { ::bindView }, ::onBindPresentationModel)

    abstract val presenter: PM

    abstract fun injectDependencies()

    abstract fun createAdapter(): LoadingStateAdapter

    abstract fun onBindPresentationModel(pm: PM)

    val presentationModel: PM
        get() = delegate.presentationModel

    /** The sheet's binding while its view exists, else null. */
    val viewBinding: VB?
        get() = if (delegate.hasBinding) delegate.binding else null

    @Suppress("UNCHECKED_CAST")
    private val bindingClass: Class<VB>
        get() {
            var type = javaClass.genericSuperclass
            while (type !is ParameterizedType || type.rawType != ProcessingDialogFragment::class.java) {
                type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
            }
            return type.actualTypeArguments[1] as Class<VB>
        }

    @Suppress("UNCHECKED_CAST")
    private fun bindView(view: View): VB = bindingClass.getMethod("bind", View::class.java).invoke(null, view) as VB

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
        delegate.onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        val root = (inflate.invoke(null, inflater, container, false) as ViewBinding).root
        delegate.onViewCreated(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findList(view)?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = createAdapter()
        }
    }

    override fun onDestroyView() {
        delegate.onDestroyView()
        super.onDestroyView()
    }

    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }
}
