package app.coins

import app.asset4.Asset

/** A coin row: the asset it shows (app.jalveno.ValueSelector kind 1 reads its id). */
class CoinItem(val asset: Asset)
