package app.di

/** AppComponent under the name this package's importers use (app.di2.AppComponent). */
typealias AppComponent = app.di2.AppComponent
