package app.di2

import app.provider.ViewsAndChecks

/**
 * The home screen's component (app.media.DeferredAnimationBuilder's last kind makes it): the app's root graph, the main
 * screen's graph, and the module ([module]) that creates the component implementation from a component container.
 */
class AgComponent(appComponent: AppComponent, mainComponent: MainComponent, module: ViewsAndChecks)
