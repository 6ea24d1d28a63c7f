/*
 * Turns a JSON request string from the page into a DappBrowserEvent and pushes it onto the view
 * model's web3Communicator.requestRelay. It reads the current dapp from the view model and, from
 * interactor storage, that dapp's connection flag and chain id. It then sorts the method into
 * NonDialog, Request or Undefined and attaches the callback id to the event.
 */
package brinovan

import app.dapp.DappItem
import app.logging.Logger2
import logging.Logger
import app.wallet.request.RequestPayload
import app.wallet.session.Dapp
import app.wallet.session.DappBrowserEvent
import app.wallet.session.RequestType
import org.json.JSONObject

class WebRequestHandler(private val fragment: DappBrowserFragment) :
    Function2<String, String, Unit> {
    override fun invoke(request: String, callBackId: String) {
        val viewModel = fragment.requireViewModel()
        // Requests that arrive while no dapp item is set are dropped silently.
        val currentDapp: DappItem = viewModel.uiMapper ?: return
        val dappBrowserRepository = viewModel.getDappBrowserInteractor()
        var connected = dappBrowserRepository.storage.isDappConnected(currentDapp.id)
        var chainId = viewModel.getDappBrowserInteractor().storage.getChainId(currentDapp.id)
        Logger2.d("=====handleWebRequest: callback: $callBackId, chainId: $chainId, request $request")
        // JSONObject and getString throw on malformed JSON or a missing "method"; nothing here
        // catches the exception.
        val json = JSONObject(request)
        val method = json.getString("method")
        // optJSONArray gives null when "params" is absent, and toString() on that null gives the
        // text "null".
        val params = json.optJSONArray("params")
        // A numeric callback id such as "17" becomes request id 17; a non-numeric one gives 0,
        // while the event still carries the original string.
        val requestId = callBackId.toLongOrNull() ?: 0L
        val requestPayload = RequestPayload(requestId, method, params.toString())
        val dappItem = Dapp(
            currentDapp.id,
            currentDapp.description,
            currentDapp.images,
            imageLocalRes = currentDapp.imageLocalRes,
            url = currentDapp.url,
            isConnected = connected
        )
        // The method name alone picks the type: for example "eth_sign" gives Request,
        // "eth_chainId" gives NonDialog and any unlisted method gives Undefined.
        when (method) {
            "eth_accounts",
            "eth_chainId",
            "eth_requestAccounts",
            "wallet_switchEthereumChain",
            "wallet_revokePermissions",
            "eth_getTransactionReceipt",
            "wallet_requestPermissions",
            "eth_estimateGas",
            "eth_call" -> {
                RequestType.NonDialog
            }
            "eth_signTransaction",
            "eth_signTypedData_v4",
            "eth_sign",
            "eth_sendTransaction",
            "eth_getBalance",
            "personal_sign",
            "eth_sendRawTransaction" -> {
                RequestType.Request
            }
            else -> RequestType.Undefined
        }.let { requestType: RequestType ->
            DappBrowserEvent(
                callBackId,
                requestPayload,
                chainId,
                dappItem,
                requestType
            )
        }.let { dappBrowserEvent: DappBrowserEvent ->
            viewModel.web3Communicator.requestRelay.accept(dappBrowserEvent)
        }
    }
}
