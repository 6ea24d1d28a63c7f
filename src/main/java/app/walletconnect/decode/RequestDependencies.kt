package app.walletconnect.decode

import app.transaction3.WalletDao
import app.transaction4.SessionRepository
import com.google.gson.Gson

class RequestDependencies(val evmGateway: WalletDao, val solanaGateway: SessionRepository, val gson: Gson)
