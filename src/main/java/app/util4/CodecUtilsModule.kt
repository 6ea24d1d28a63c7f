package app.util4

/** The build's Dagger module marker under the name BalanceAlertInteractorProvider imports (CodecUtilsKt.kt's functions compile to CodecUtilsKtKt). */
typealias CodecUtilsKt = app.di8.ModuleMarker
