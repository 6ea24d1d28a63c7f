package app.base

import io.reactivex.rxjava3.disposables.CompositeDisposable
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.command
import ui.fragment.Message

/**
 * Base of the app's presentation models: streams added to disposables end when the model is
 * destroyed with its screen. Screens to open and other UI events go out on [uiEvents]: the
 * screen hands them up to the navigation (app.base.PmViewDelegate).
 */
abstract class BasePresenter : PresentationModel() {

    val disposables = CompositeDisposable().also { untilDestroy.add(it) }

    val uiEvents = command<Message>()
}
