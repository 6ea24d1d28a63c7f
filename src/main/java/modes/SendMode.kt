package modes

/** How a send takes its amount (messaging.SendMode), under the package app.erc20.send.ChainFeeFunction imports it from. */
typealias SendMode = messaging.SendMode
