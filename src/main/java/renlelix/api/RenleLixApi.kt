package renlelix.api

import app.xdc.XdcProxyRequestModel
import app.xdc.XdcProxyResponseModel
import app.xdc.XdcTransactionsRequestModel
import app.xdc.XdcTransactionsResponseModel
import retrofit2.http.Body
import retrofit2.http.POST

/** The backend's XDC proxy: JSON-RPC calls to the XDC node (reads and the raw transaction broadcast). */
interface RenleLixApi {
    @POST("proxy/xdc/rpc")
    suspend fun call(@Body request: XdcProxyRequestModel): XdcProxyResponseModel

    /** eth_sendRawTransaction; the answer's result is the transaction hash. */
    @POST("proxy/xdc/rpc")
    suspend fun send(@Body request: XdcProxyRequestModel): XdcProxyResponseModel

    /** One page of the account's transactions from the XDC explorer (module "account", action "txlist"). */
    @POST("proxy/xdc/transactions")
    suspend fun getTransactions(@Body request: XdcTransactionsRequestModel): List<XdcTransactionsResponseModel>
}
