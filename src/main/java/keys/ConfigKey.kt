package keys

/** The key under which a state store (state.StateStore.states) records a configuration's enabled or disabled state. */
interface ConfigKey
