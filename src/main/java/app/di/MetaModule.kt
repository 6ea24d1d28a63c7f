package app.di

/** The Dagger module of the activity filter parameter screen's presenter (app.event.listener.ActivityFilterFactory takes it first); it holds nothing. */
open class MetaModule
