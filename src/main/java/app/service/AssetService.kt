package app.service

/** The asset service the asset screen's model is built with. */
class AssetService
