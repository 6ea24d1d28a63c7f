package app.chain

import app.fee.FeeLevel
import app.transaction4.AccountInfoModel
import app.transaction4.FeeOption
import app.transaction4.SessionRepository
import app.transaction4.SolanaTransferCriteria
import io.reactivex.rxjava3.functions.Function3
import java.math.BigInteger

/**
 * The SOL send's zip (app.text.CriteriaRouter): the account, the network's current fee and the session to the transfer
 * criteria, the fee taken as the criteria's fee option (as solana.send.SolanaTxZipper does).
 */
class SolanaZipFunction(private val criteria: SolanaTransferCriteria) :
    Function3<AccountInfoModel, BigInteger, SessionRepository, SolanaTransferCriteria> {
    override fun apply(account: AccountInfoModel, fee: BigInteger, session: SessionRepository): SolanaTransferCriteria =
        SolanaTransferCriteria(criteria.sendWallet, criteria.sendAmount, criteria.receiveAddress, FeeOption(0, fee, FeeLevel.OPTIMAL))
}
