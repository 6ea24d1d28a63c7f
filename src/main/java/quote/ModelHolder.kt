package quote

import app.buy.BuyGateway
import navigation.Router

/**
 * The buy flow's model as its auth component hands it out (app.auth3.AuthComponent.getDataProvider, made by
 * app.activity.ProviderFactory kind 1): the form's shared choices [streams], the buy service [gateway] and the
 * navigation [router].
 */
class ModelHolder(val streams: SelectionStreams, val gateway: BuyGateway, val router: Router)
