/*
 * Builds the app's Room database. get resolves an Android Context through the ContextProvider
 * module, then takes a CipherService and nineteen migration instances from their providers. It
 * registers every migration on a Room builder, builds the AppDatabase, and stores the
 * CipherService in the static AppDatabase.keystoreGateway before returning. The migration
 * providers are InstanceFactory wrappers, so each get returns the instance it was created with.
 */
package app.di4

import android.content.Context
import androidx.room.Room
import io.noone.androidwallet.data.database.AppDatabase
import app.buy.Holder
import app.wallet3.CipherService
import app.db.migrations.CredentialsTableMigration as Migration1To2
import app.db.migrations.WalletTablesMigration as Migration2To3
import app.db.migrations.WalletSchemaMigration as Migration3To4
import app.db.migrations.TronSchemaMigration as Migration4To5
import app.db.migrations.AssetStatusMigration as Migration5To6
import app.db.migrations.AssetFamilyNameMigration as Migration6To7
import app.db.migrations.Migration7To8
import app.db.migrations.Migration8To9
import app.db.migrations.EvmTransactionsMigration as Migration9To10
import app.db.migrations.AtmsTableMigration as Migration10To11
import app.db.migrations.RippleTablesMigration as Migration11To12
import app.db.migrations.CryptoPresetDataMigration as Migration12To13
import app.db.migrations.BitcoinTablesMigration as Migration13To14
import app.db.migrations.FiatCurrenciesMigration as Migration14To15
import app.db.migrations.TonTablesMigration as Migration15To16
import app.db.migrations.TronTransactionsMigration as Migration16To17
import app.db.migrations.CredentialBackupGoogleMigration as Migration17To18
import app.db.migrations.CredentialBackupResetMigration as Migration18To19
import app.db.migrations.BnbAndTonTokensMigration as Migration19To20
import factory.Factory
import dagger.internal.InstanceFactory
import provider.Provider
import binaryfield.ModuleMarker

/**
 * Each migration provider supplies one schema step. Adding a schema version means adding a
 * constructor parameter, reading it in get and passing it to addMigrations; otherwise Room cannot
 * upgrade older databases to the new version.
 */
public class RoomDatabaseProvider(
  moduleMarker: ModuleMarker,
  public val module: ContextProvider,
  public val gatewayProvider: Provider<CipherService>,
  public val migration1to2Provider: InstanceFactory<Migration1To2>,
  public val migration2to3Provider: InstanceFactory<Migration2To3>,
  public val migration3to4Provider: InstanceFactory<Migration3To4>,
  public val migration4to5Provider: InstanceFactory<Migration4To5>,
  public val migration5to6Provider: InstanceFactory<Migration5To6>,
  public val migration6to7Provider: InstanceFactory<Migration6To7>,
  public val migration7to8Provider: InstanceFactory<Migration7To8>,
  public val migration8to9Provider: InstanceFactory<Migration8To9>,
  public val migration9to10Provider: InstanceFactory<Migration9To10>,
  public val migration10to11Provider: InstanceFactory<Migration10To11>,
  public val migration11to12Provider: InstanceFactory<Migration11To12>,
  public val migration12to13Provider: InstanceFactory<Migration12To13>,
  public val migration13to14Provider: InstanceFactory<Migration13To14>,
  public val migration14to15Provider: InstanceFactory<Migration14To15>,
  public val migration15to16Provider: InstanceFactory<Migration15To16>,
  public val migration16to17Provider: InstanceFactory<Migration16To17>,
  public val migration17to18Provider: InstanceFactory<Migration17To18>,
  public val migration18to19Provider: InstanceFactory<Migration18To19>,
  public val migration19to20Provider: InstanceFactory<Migration19To20>
) : Factory<AppDatabase> {
  // Every call runs a fresh databaseBuilder and returns a new AppDatabase object, so having one
  // shared database depends on this factory being called once or being wrapped by a caching
  // provider.
  public override fun `get`(): AppDatabase {
    val contextProvider: ContextProvider = this@RoomDatabaseProvider.module
    // The module's dependency must be a Holder; any other type makes this cast throw before
    // anything is built.
    val holder: Holder = contextProvider.dependency as Holder
    val context: Context = ContextProvider.provideContext(holder)
    // The CipherService is fetched before the build, but it only reaches AppDatabase after build
    // returns.
    val gateway: CipherService = this@RoomDatabaseProvider.gatewayProvider.
        get()
    // Room looks up migrations by their start and end versions, not by list position, so neither
    // the fetch order here nor the argument order below decides the upgrade path. If a step is
    // missing between an installed version and the current one, Room throws when the database is
    // first opened.
    val migration1to2: Migration1To2 = this@RoomDatabaseProvider.migration1to2Provider.get()
    val migration2to3: Migration2To3 = this@RoomDatabaseProvider.migration2to3Provider.get()
    val migration3to4: Migration3To4 = this@RoomDatabaseProvider.migration3to4Provider.get()
    val migration4to5: Migration4To5 = this@RoomDatabaseProvider.migration4to5Provider.get()
    val migration5to6: Migration5To6 = this@RoomDatabaseProvider.migration5to6Provider.get()
    val migration6to7: Migration6To7 = this@RoomDatabaseProvider.migration6to7Provider.get()
    val migration7to8: Migration7To8 = this@RoomDatabaseProvider.migration7to8Provider.get()
    val migration8to9: Migration8To9 = this@RoomDatabaseProvider.migration8to9Provider.get()
    val migration9to10: Migration9To10 = this@RoomDatabaseProvider.migration9to10Provider.get()
    val migration10to11: Migration10To11 = this@RoomDatabaseProvider.migration10to11Provider.get()
    val migration11to12: Migration11To12 = this@RoomDatabaseProvider.migration11to12Provider.get()
    val migration12to13: Migration12To13 = this@RoomDatabaseProvider.migration12to13Provider.get()
    val migration13to14: Migration13To14 = this@RoomDatabaseProvider.migration13to14Provider.get()
    val migration14to15: Migration14To15 = this@RoomDatabaseProvider.migration14to15Provider.get()
    val migration15to16: Migration15To16 = this@RoomDatabaseProvider.migration15to16Provider.get()
    val migration16to17: Migration16To17 = this@RoomDatabaseProvider.migration16to17Provider.get()
    val migration17to18: Migration17To18 = this@RoomDatabaseProvider.migration17to18Provider.get()
    val migration18to19: Migration18To19 = this@RoomDatabaseProvider.migration18to19Provider.get()
    val migration19to20: Migration19To20 = this@RoomDatabaseProvider.migration19to20Provider.get()
    // Room instantiates the generated AppDatabase implementation with every schema migration.
    val database: AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java,
        "graphite_db")
        .addMigrations(migration1to2, migration2to3, migration3to4, migration4to5, migration5to6,
            migration6to7, migration7to8, migration8to9, migration9to10, migration10to11,
            migration11to12, migration12to13, migration13to14, migration14to15, migration15to16,
            migration16to17, migration17to18, migration18to19, migration19to20)
        .build()
    // Room's build does not open the database file, and migrations run on first access, so this
    // static is set before any query on the returned object. Each later get call overwrites it
    // with that call's CipherService.
    AppDatabase.keystoreGateway = gateway
    return database
  }
}
