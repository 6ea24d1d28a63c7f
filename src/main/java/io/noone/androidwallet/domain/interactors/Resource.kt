package io.noone.androidwallet.domain.interactors

/** Resource under the name this package's importers use (app.domain.interactors.Resource). */
typealias Resource<T> = app.domain.interactors.Resource<T>
