package network

import java.io.IOException

/** The device has no network connection (AmountSendPresenter.handleError shows the offline state for it). */
class NoConnectionException : IOException("No network connection")
