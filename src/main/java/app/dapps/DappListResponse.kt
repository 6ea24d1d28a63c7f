package app.dapps

import dapp.model.Dapp

/** The backend's dapp list, as DappService.fetchDapps reads it. */
typealias DappListResponse = List<Dapp>
