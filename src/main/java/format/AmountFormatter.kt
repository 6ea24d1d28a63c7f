package format

/** The display formatter of amounts under the name app.relay.socket.EventRouter uses (an asset's balance with 0 to 7 fraction digits). */
typealias AmountFormatter = app.util.DecimalUtils
