package app.exchange.jalveno

import app.asset4.Asset

/** The assets one load of the exchange's list holds, as app.gateway.ResultValueMapper reads them from the load's state. */
class SessionItem(val value: List<Asset>)
