package app.main.rx

import me.dmdev.rxpm.PresentationModel

/**
 * A screen that hands its presentation model over and binds its views to it (the PIN check screen);
 * app.base.KeyboardAwareFragment holds both members.
 */
interface PresenterHost {
    fun providePresentationModel(): PresentationModel

    fun onBindPresentationModel(pm: PresentationModel)
}
