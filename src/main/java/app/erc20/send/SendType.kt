package app.erc20.send

/**
 * What app.erc20.send.MultiFunctionAdapter kind 11 puts on app.exchange.ui.SendViewModel.typeState: the swap form's content,
 * which NewExchangeFragment hands from typeState to NewExchangeController.setContent.
 */
typealias SendType = exchangecontent.NewExchangeContent
