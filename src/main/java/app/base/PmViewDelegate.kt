package app.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.PresentationModel.Lifecycle
import me.dmdev.rxpm.bindTo
import ui.fragment.FragmentParentResolver

/**
 * The screen side of a presentation model, shared by the base fragments and dialogs: it creates the
 * model with the screen, binds it while the screen is started and destroys it with the screen. The
 * binding is made from the inflated layout and dropped with the view. From onCreate on it follows the
 * screen's lifecycle (start, resume, pause, stop, destroy) by itself. While bound, what a
 * [BasePresenter] sends on `uiEvents` goes up from the screen (its parent screens, then its
 * activity) to the first `app.navigation.MessageHandler` that handles it.
 */
class PmViewDelegate<PM : PresentationModel, VB : ViewBinding>(
    private val screen: Fragment,
    private val providePresentationModel: () -> PM,
    private val createBindingFactory: () -> (View) -> VB,
    private val bindPresenter: (PM) -> Unit,
) {
    private var pm: PM? = null
    private var viewBinding: VB? = null
    private var bound = false
    private val messageRouter by lazy { FragmentParentResolver(screen) }

    val presentationModel: PM
        get() = pm ?: error("The presentation model is created in onCreate")

    val binding: VB
        get() = viewBinding ?: error("The binding exists only between onCreateView and onDestroyView")

    val hasBinding: Boolean get() = viewBinding != null

    fun onCreate() {
        if (pm == null) {
            pm = providePresentationModel().also {
                if (it.currentLifecycleState == null) it.lifecycleConsumer.accept(Lifecycle.CREATED)
            }
        }
        screen.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Event.ON_START -> onStart()
                Event.ON_RESUME -> onResume()
                Event.ON_PAUSE -> onPause()
                Event.ON_STOP -> onStop()
                Event.ON_DESTROY -> onDestroy()
                else -> Unit
            }
        })
    }

    fun onViewCreated(view: View?) {
        if (view != null) viewBinding = createBindingFactory()(view)
    }

    private fun onStart() {
        if (!bound && viewBinding != null) {
            bound = true
            bindPresenter(presentationModel)
            (presentationModel as? BasePresenter)?.uiEvents?.bindTo { messageRouter.dispatch(it) }
            presentationModel.lifecycleConsumer.accept(Lifecycle.BINDED)
        }
    }

    private fun onResume() {
        if (bound) presentationModel.lifecycleConsumer.accept(Lifecycle.RESUMED)
    }

    private fun onPause() {
        if (bound) presentationModel.lifecycleConsumer.accept(Lifecycle.PAUSED)
    }

    private fun onStop() {
        if (bound) {
            bound = false
            presentationModel.lifecycleConsumer.accept(Lifecycle.UNBINDED)
        }
    }

    fun onDestroyView() {
        viewBinding = null
    }

    private fun onDestroy() {
        pm?.let {
            if (it.currentLifecycleState != Lifecycle.DESTROYED) it.lifecycleConsumer.accept(Lifecycle.DESTROYED)
        }
    }
}
