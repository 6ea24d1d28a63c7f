package navigation

import ui.fragment.Message

/** Open the DEX swap's confirmation: the token needs no approval first (app.balance3.DetailsResultConsumer). */
object ConfirmExchange : Message
