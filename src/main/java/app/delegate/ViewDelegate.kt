package app.delegate

import app.assets.AssetsScreen

/** The views of [screen] (app.ui.LazyViewFactory kind 2 builds it). */
class ViewDelegate(val screen: AssetsScreen)
