package operators

/** A Single's value mapped to the Single that follows it (flatMap), under the name the Cardano token send (app.balance2.CardanoSignedTransferMapper) uses. */
typealias MappedObservable<T> = singles.MappedObservable<T>
