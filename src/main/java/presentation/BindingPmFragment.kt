package presentation

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import app.base.KeyboardAwareFragment
import app.event.UiEvent
import base.BasePresentationModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import me.dmdev.rxpm.PresentationModel
import navigation.ScreenCommand
import ui.fragment.FragmentParentResolver

/**
 * Base of the screens that hand over a plain presentation model and read their layout's binding by its view type
 * (app.di11.StatisticsFragment): injected in onPreCreate, the model given by providePresentationModel and bound in
 * bindPresenter each time the screen shows. While the view exists, a [BasePresentationModel]'s back action and its
 * ScreenCommand.Close close the screen (UiEvent.Back to the navigation), as base.PmFragment's screens do.
 */
abstract class BindingPmFragment(@LayoutRes layoutId: Int) : KeyboardAwareFragment<PresentationModel, ViewBinding>(layoutId) {

    private val closeRequests = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pm = presentationModel as? BasePresentationModel ?: return
        closeRequests.add(pm.backAction.observable.subscribe { close() })
        closeRequests.add(pm.screenState.observable.subscribe { if (it == ScreenCommand.Close) close() })
    }

    override fun onDestroyView() {
        closeRequests.clear()
        super.onDestroyView()
    }

    /** Hands UiEvent.Back up to the parent screens and the activity (the first that handles it closes this screen). */
    private fun close() = FragmentParentResolver(this).dispatch(UiEvent.Back)
}
