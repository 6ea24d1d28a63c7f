package app.assets

import app.asset4.Asset

/** The assets whose wallets enabling [asset] makes (app.oblato.OblaToViewModel): the asset itself. */
fun walletsOf(asset: Asset): List<Asset> = listOf(asset)
