package macs

/** HMac under the name this package's importers use (org.bouncycastle.crypto.macs.HMac). */
typealias Hmac = org.bouncycastle.crypto.macs.HMac
