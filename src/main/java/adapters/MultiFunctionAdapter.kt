package adapters

/**
 * MultiFunctionAdapter under the name app.exchange.ui.SendViewModel imports it by: the merged class whose kind 11 takes a
 * SendViewModel target (app.erc20.send.MultiFunctionAdapter: the form's content on its typeState).
 */
typealias MultiFunctionAdapter = app.erc20.send.MultiFunctionAdapter
