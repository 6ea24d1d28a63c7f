package factory

import android.content.Context
import app.di2.ContextModule

/** The app's context out of a graph's context module (app.di2.SendTransactionMembersInjector reads it so). */
object ContextFactory {
    @JvmStatic
    fun contextOf(module: ContextModule): Context = module.context.get()
}
