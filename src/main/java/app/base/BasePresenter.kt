package app.base

import io.reactivex.rxjava3.disposables.CompositeDisposable
import me.dmdev.rxpm.PresentationModel

/**
 * Base of the app's presentation models: streams added to disposables end when the model is
 * destroyed with its screen.
 */
abstract class BasePresenter : PresentationModel() {

    val disposables = CompositeDisposable().also { untilDestroy.add(it) }
}
