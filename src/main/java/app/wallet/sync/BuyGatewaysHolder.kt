/*
 * Groups a buy gateway and a request factory for passing together.
 */
package app.wallet.sync

import app.wallet.request.RequestFactory
import buy.BuyGateway

class BuyGatewaysHolder(val buyGateway: BuyGateway, val calviLioGateway: RequestFactory) {
}
