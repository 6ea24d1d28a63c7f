package biometric

import app.coinrate.CoinUsdRateDaoContract as WalletSettingsGateway

/** Whether unlocking with biometrics is on: the flag of the credentials row (walletSettingsGateway.isBiometricEnabledFlow()). */
class IsBiometricEnabledUseCase(val walletSettingsGateway: WalletSettingsGateway)
