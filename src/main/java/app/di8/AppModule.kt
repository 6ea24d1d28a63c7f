package app.di8

/** The root graph's module (app.di2.AppComponent.appModule), which the graphs made under the root take with it. */
class AppModule(private val clientProvider: javax.inject.Provider<okhttp3.OkHttpClient>) {
    /** The root's HTTP client, for the graphs that take the module (app.di8.AppComponent.ComponentImpl). */
    fun client(): okhttp3.OkHttpClient = clientProvider.get()
}
