package asset

/** The asset a screen is asked to open with (the buy screen's preset, app.swap2.SwapMapper): its id. */
data class PresetAsset(val assetId: String)
