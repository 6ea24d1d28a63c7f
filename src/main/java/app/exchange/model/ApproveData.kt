package app.exchange.model

import app.asset4.Asset

/** What the DEX approve screen approves (app.core.WalletSourceMapper hands it on): the token's asset. */
class ApproveData(val asset: Asset)
