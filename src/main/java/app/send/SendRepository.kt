package app.send

/** The send screen's entered values (wallet, address, amount, fee level): app.exchange4.SendState. */
typealias SendRepository = app.exchange4.SendState
