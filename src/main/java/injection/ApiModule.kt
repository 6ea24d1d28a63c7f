package injection

/** The backend's Dagger module under the name app.di3.ServiceProvider imports (app.di.network.ApiModule). */
typealias ApiModule = app.di.network.ApiModule
