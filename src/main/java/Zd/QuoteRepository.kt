package Zd

/** QuoteRepository under the name this package's importers use (app.domain.interactors.QuoteRepository). */
typealias QuoteRepository = app.domain.interactors.QuoteRepository
