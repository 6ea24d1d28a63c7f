package app.network

/** A network a coin can be picked on, by its code (app.jalveno.ValueSelector kind 2 reads it). */
class NetworkOption(val code: String)
