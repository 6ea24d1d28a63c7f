package liteclient

/** ton-kotlin's lite client (stand-in stubs/org/ton/lite/client), under the name send.SendDependencyProvider imports it by. */
typealias LiteClient = org.ton.lite.client.LiteClient
