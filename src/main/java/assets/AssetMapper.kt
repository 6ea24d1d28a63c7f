package assets

/** The stored asset rows' mapper to the app's Asset (storage.AppStorage), under the name app.wallet5.WalletHelper calls it by. */
typealias AssetMapper = storage.AppStorage
