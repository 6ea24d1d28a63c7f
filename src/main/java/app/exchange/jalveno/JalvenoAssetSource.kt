package app.exchange.jalveno

/** The exchange's asset lists under the name app.cardano.CardanoSwitchMapper's swap kind reads them by. */
typealias JalvenoAssetSource = jalveno.JalvenoAssetList
