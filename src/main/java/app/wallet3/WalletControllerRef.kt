/*
 * Wraps a WalletController so it can be passed to DeepLinkParser and WalletActionMapper.
 */
package app.wallet3

class WalletControllerRef(val walletController: WalletController)
