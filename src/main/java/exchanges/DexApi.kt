package exchanges

/** The backend's DEX swap service, made by Retrofit (app.di4.ContextProvider kind 2); its calls come with their callers. */
interface DexApi
