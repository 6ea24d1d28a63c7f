package app.rx

import app.walletconnect.decode.WalletConnectResponse
import io.reactivex.rxjava3.functions.Function
import logging.Logger

/** A request that could not be decoded or signed ([step]: its maker's number) is shown as one the wallet does not support. */
class ErrorResponseFunction(private val step: Int) : Function<Throwable, WalletConnectResponse> {
    override fun apply(error: Throwable): WalletConnectResponse {
        Logger.LoggerInstance.e(error)
        return WalletConnectResponse.UnknownMethodResponse()
    }
}
