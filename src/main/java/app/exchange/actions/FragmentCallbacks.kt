package app.exchange.actions

/** The screens' callbacks by kind under the name app.eltetro.ElteTroFragment uses (kind 3: the order came back empty, the processing error dialog). */
typealias FragmentCallbacks = app.fee.MultiActionHandler
