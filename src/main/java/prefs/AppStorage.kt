package prefs

/** storage.AppStorage (the stored assets' mapper) under the name the EVM gateway (evm.EvmDataGateway) imports. */
typealias AppStorage = storage.AppStorage
