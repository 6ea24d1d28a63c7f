package components

/** Firebase's qualified component key, under the name app.bits.SharedUtils imports it by. */
typealias PinFragment<T> = com.google.firebase.components.Qualified<T>
