package app.exchange

/** The purchase item the socket's purchase stream carries, under the name app.asset2.MultiActionHandler (kind 1) reads it by. */
typealias ExchangeEntity = app.model2.Outcome.Empty
