package app.ui2

/** Ends the scanner error line's hide (app.selector.ui.CoinClickDispatcher kind 1): once its fade has run back, the line is gone. */
typealias MessageHideListener = ErrorAnimatorListener
