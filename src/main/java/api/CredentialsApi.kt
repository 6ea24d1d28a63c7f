package api

/**
 * The wallet backend's credentials endpoints, as Retrofit builds them (CredentialsApiFactory); the
 * settings screen builds its credentials repository on it.
 */
interface CredentialsApi
