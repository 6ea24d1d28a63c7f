package sdk

/** ML Kit's context under the name app.encoding.HashTableUtil's factory asks its container for. */
typealias SdkContext = com.google.mlkit.common.sdkinternal.MlKitContext
