package ui.tron.resources

import me.dmdev.rxpm.passTo

/*
 * What the TRON resources screen does for its info row (the first commit built it through the merged
 * ComponentFactory kind 0; its model comes from the first commit's app.di2.MapperMembersInjector).
 */

/** The info row tapped: the model's resources action runs. */
class ResourcesInfoClick(private val fragment: TronResourcesFragment) : () -> Any {
    override fun invoke(): Any {
        val unit = Unit
        unit.passTo((fragment.presentationModel as TronResourcesViewModel).resourcesState)
        return unit
    }
}
