package dto

/** Utxo under the name this package's importers use (app.remote.dto.Utxo). */
typealias Utxo = app.remote.dto.Utxo
