package bitcoincash.mapper

import app.bch.BchWallet
import app.math.BchWalletRecord

/** The bch_wallets row of this wallet under the credential [credentialId]. */
fun BchWallet.convert(credentialId: Int) = BchWalletRecord(
    credentialId, addressType.value, decimals, name, shortName, "", blockHeight, availableBalance, sorting, lastSyncTime, inIndex,
    outIndex, id, assetId
)
