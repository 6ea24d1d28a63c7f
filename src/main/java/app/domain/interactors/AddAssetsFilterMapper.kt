package app.domain.interactors

/**
 * The add-assets screen's filter mapper as PriceAlertDependencies holds it (the first commit's
 * ScreenProvider builds the holder); no line of the first commit reads a member of it.
 */
class AddAssetsFilterMapper
