package app.di4

import android.content.Context
import dagger.internal.Factory

/** The app's module: the application context, as the graphs' factories take it (app.di4.DaoFFactory kind 2, app.backup2.ScreenModelProvider). */
class AppModule(private val context: Context) : Factory<Context> {
    override fun get(): Context = context
}
