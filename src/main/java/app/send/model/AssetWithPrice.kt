package app.send.model

import app.asset4.Asset
import common.Optional

/** The asset being sent with its price, when one is known (app.di2.DomainSuffixRules' default mode). */
data class AssetWithPrice(val asset: Asset, val price: Optional<*>)
