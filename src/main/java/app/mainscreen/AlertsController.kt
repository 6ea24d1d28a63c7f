package app.mainscreen

/**
 * The main screen's price-alerts part: its graph is registered under it in App.dfEvents, and app.media.DeferredBuilder
 * kind 4 builds its injector from that graph (app.di2.MgComponentFactory).
 */
class AlertsController
