/*
 * Builds a BackupStorageDataGateway on demand from four injected providers plus a new
 * ApproveResponseMapper. Every get() call pulls fresh values from each provider and creates a new
 * gateway, so gateways share a dependency only if a provider hands back the same instance.
 */
package backup.drive;

import app.coinrate.CoinUsdRateDaoContract;

import backup.BackupUiController;
import backup.CloudBackupService;
import backup.BackupCrypto;

import mapper.ApproveResponseMapper;

public final class BackupStorageDataGatewayProvider implements javax.inject.Provider {
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider<CoinUsdRateDaoContract> driveClient;
    public final javax.inject.Provider<BackupUiController> fileStore;
    public final javax.inject.Provider<CloudBackupService> keyStore;

    @Override
    public final Object get() {
        CoinUsdRateDaoContract googleDriveCoinUsdRateDao = this.driveClient.get();
        BackupUiController localCsvStorage = this.fileStore.get();
        CloudBackupService signInPreferences = this.keyStore.get();
        // The untyped contextProvider must yield a BackupCrypto; anything else fails this cast
        // when get() runs.
        BackupCrypto cryptoService = (BackupCrypto) this.contextProvider.get();
        ApproveResponseMapper signInWrapper = new ApproveResponseMapper();
        return new BackupStorageDataGateway(googleDriveCoinUsdRateDao, localCsvStorage, signInPreferences, cryptoService, signInWrapper);
    }

    /**
     * Parameters map to fields by position, not by name: the first becomes contextProvider,
     * followed by driveClient, fileStore and keyStore.
     */
    public BackupStorageDataGatewayProvider(javax.inject.Provider factory, javax.inject.Provider googleDriveClientProvider, javax.inject.Provider localCsvStorageProvider, javax.inject.Provider signInPreferencesProvider) {
        this.driveClient = googleDriveClientProvider;
        this.fileStore = localCsvStorageProvider;
        this.keyStore = signInPreferencesProvider;
        this.contextProvider = factory;
    }
}
