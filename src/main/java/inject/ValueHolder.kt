package inject

/** A value bound into a screen's graph (the PIN check's destination and backup type, app.auth.di.AuthFlowProvider): [AssetHolder]. */
typealias ValueHolder = AssetHolder
