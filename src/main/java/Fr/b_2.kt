package Fr

/**
 * The class whose loader app.wallet.id.AddressParser.loadClassByName tries first: BouncyCastle's
 * ClassUtil (the served bcprov), whose loadClass that function is (a reading: the short name is
 * obfuscated; any class of the library has the same loader).
 */
typealias b_2 = org.bouncycastle.jcajce.provider.symmetric.util.ClassUtil
