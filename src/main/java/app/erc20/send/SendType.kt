package app.erc20.send

/**
 * The kind of asset the send screen works on, as its type state shows it (app.erc20.send.MultiFunctionAdapter kind 11
 * sets app.exchange.ui.SendViewModel.typeState; the screen's selected type is an app.exchange.jalveno.AssetType).
 */
typealias SendType = app.exchange.jalveno.AssetType
