package app.util

/**
 * The address utilities that the first commit's address module provides (app.di4.ChainDaoFactory kind 3); no built
 * caller asks anything of them.
 */
class AddressUtils
