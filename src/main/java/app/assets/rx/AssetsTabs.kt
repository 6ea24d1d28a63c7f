package app.assets.rx

/** The tabs of the assets screens (app.events7's tab factories take the first one a screen opens, as a bound instance). */
class AssetsTabs {
    /** One tab; its factories only hand it over. */
    class Tab
}
