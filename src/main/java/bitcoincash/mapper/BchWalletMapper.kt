package bitcoincash.mapper

import app.bch.BchWallet
import doge.transactions.TxInfoMapper

/** The bch_wallets row of this new wallet under the credential [credentialId] (the first commit's TxInfoMapper). */
fun BchWallet.convert(credentialId: Int) = TxInfoMapper.convert(this, credentialId)
