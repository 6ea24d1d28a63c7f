package usecase

import backup.BackupManager
import app.coinrate.CoinUsdRateDaoContract as WalletSettingsGateway

/**
 * Whether the wallet is backed up: the backup flag of the credentials row
 * (walletSettingsGateway.getBackupStatusFlowable()); backupGateway holds the cloud backups.
 */
class GetBackupStatusUseCase(
    val walletSettingsGateway: WalletSettingsGateway,
    val backupGateway: BackupManager,
)
