package pin

import app.coinrate.CoinUsdRateDaoContract

/** The PIN of the stored credentials (the security screen holds it beside the backup and biometric flags). */
class GetPinUseCase(val credentialGateway: CoinUsdRateDaoContract)
