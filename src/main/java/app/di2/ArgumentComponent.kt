package app.di2

/** A component made over the root graph for one string argument (ui.tron.resources.ComponentFactory kind 3 builds it from App.appComponent). */
class ArgumentComponent(val appComponent: AppComponent, val argument: String)
