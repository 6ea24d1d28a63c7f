package Pq

/**
 * The coin selector's Dagger module under its shrunk name: app.assets.AssetsInteractorFactory takes it in
 * and neither keeps nor reads it.
 */
open class e_2
