package app.exchange.configuration

import app.di2.AppComponent
import buydi.SolroLinComponent
import config.ConfigurationScreen

/**
 * The component of a buy flow opened from [screen] (app.media.ControllerProvider kind 7, from the flow fragment's
 * ARGS_CONFIGURATION_SCREEN): the flow's component made from the app's graph, as components.BuyFlowComponentFactory makes it.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ConfigurationComponentImpl(module: ConfigurationModule, dependencies: AppComponent, screen: ConfigurationScreen): SolroLinComponent =
    SolroLinComponent(dependencies, screen)
