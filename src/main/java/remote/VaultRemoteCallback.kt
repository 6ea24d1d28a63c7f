package remote

import app.wallet.sync.RemoteFailedCallback
import app.wallet.sync.VaultPart
import vault.VaultWallet

/** A failed remote sync of the vault wallet is kept; its other steps go on. */
class VaultRemoteCallback(kind: Int, part: VaultPart, wallet: VaultWallet) : RemoteFailedCallback(part, wallet)
