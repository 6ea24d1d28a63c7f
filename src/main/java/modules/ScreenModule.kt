package modules

/** The module of a screen's own graph (app.alerts3.WalletFactory hands a new one to each wallet component). */
class ScreenModule
