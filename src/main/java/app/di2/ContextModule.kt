package app.di2

import android.content.Context
import javax.inject.Provider

/** The root's module of the app's context (factory.ContextFactory.contextOf reads it). */
class ContextModule(val context: Provider<Context>)
