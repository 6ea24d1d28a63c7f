package app.domain.interactors

/**
 * A loaded fee's state (its data, error and loading flag) under the name app.cardano.SwitchFunction
 * reads it by: state.ContentResult, as wallet.WalletAssetPm names it FeeState too.
 */
typealias FeeState = state.ContentResult<*>
