package app.rx.support

/**
 * The module instance that app.pairing.PairingFactory holds for its "well done" dialog binding: the factory only checks
 * it is there (as generated Dagger code checks a module) and reads no member.
 */
class ScriptType
