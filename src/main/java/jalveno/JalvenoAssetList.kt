package jalveno

import app.asset4.Asset

/** The assets the exchange offers: its main list and the extra ones. */
data class JalvenoAssetList(val assets: List<Asset>, val extras: List<Asset>) {
    fun listAll(): List<Asset> = assets + extras
}
