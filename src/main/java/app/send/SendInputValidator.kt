package app.send

import app.wallet.error.ValidationError
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function3
import java.math.BigDecimal

/** The send form's input check (app.wallet.sync.SendInputValidator), as the instance the send-screen factory makes. */
class SendInputValidator : Function3<Wallet, BigDecimal, String, ValidationError> by app.wallet.sync.SendInputValidator
