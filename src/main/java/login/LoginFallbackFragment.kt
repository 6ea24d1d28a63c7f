/*
 * Reuses LoginFragment unchanged as a separate fragment class with no overrides.
 */
package login

class LoginFallbackFragment : LoginFragment()
