package actions

import app.exchange.ui2.PinFragment

/** The buy form's row callbacks: BuyAdapter hands them to the rows that report taps and typing. */
object ExchangeAdapter {
    /** A row's selector was tapped: the kind of selector to open. */
    fun interface SetStateFunction {
        operator fun invoke(state: PinFragment)
    }

    /** The amount typed in the fiat row. */
    fun interface SetNameFunction {
        operator fun invoke(name: String)
    }

    /** The selected provider's change button was tapped. */
    fun interface ShowProvidersFunction {
        operator fun invoke()
    }
}

typealias SetStateFunction = ExchangeAdapter.SetStateFunction
typealias SetNameFunction = ExchangeAdapter.SetNameFunction
typealias ShowProvidersFunction = ExchangeAdapter.ShowProvidersFunction
