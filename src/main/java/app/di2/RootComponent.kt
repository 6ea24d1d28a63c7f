package app.di2

import app.network.NetworkModule
import timemodule.TimeModule

/** The root graph's build from RootComponentBuilder: the app's graph with its clock and network modules. */
class RootComponent(
    @JvmField val appComponent: AppComponent,
    @JvmField val timeModule: TimeModule,
    @JvmField val networkModule: NetworkModule,
)
