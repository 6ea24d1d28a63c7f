/*
 * Bundles the EVM gateway, the session repository and Gson for the request coroutines.
 */
package app.walletconnect.decode

import app.evm.data.EvmDataGateway as WalletDao
import app.transaction4.SessionRepository
import com.google.gson.Gson

class RequestDependencies(val evmGateway: WalletDao, val solanaGateway: SessionRepository, val gson: Gson)
