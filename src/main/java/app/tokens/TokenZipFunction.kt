package app.tokens

import app.fee.FeeLevel
import app.transaction4.AccountInfoModel
import app.transaction4.FeeOption
import app.transaction4.SendRequest
import app.transaction4.SessionRepository
import io.reactivex.rxjava3.functions.Function3
import java.math.BigInteger

/**
 * The SPL token send's zip (app.text.CriteriaRouter): the account, the network's current fee and the session to the
 * transfer request, the fee taken as the request's fee option (as solana.send.SolanaTokenTxZipper does).
 */
class TokenZipFunction(private val criteria: SendRequest) :
    Function3<AccountInfoModel, BigInteger, SessionRepository, SendRequest> {
    override fun apply(account: AccountInfoModel, fee: BigInteger, session: SessionRepository): SendRequest =
        SendRequest(criteria.sendWallet, criteria.sendAmount, criteria.receiveAddress, FeeOption(0, fee, FeeLevel.OPTIMAL))
}
