package component

/**
 * The ML Kit common component that app.encoding.HashTableUtil's factory hands out once the ML Kit context is
 * available; nothing reads a member of it.
 */
class CommonComponent
