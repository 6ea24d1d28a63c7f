/*
 * Holds a TransactionRepository and a SchedulerProvider and offers a static check of a value's
 * length against a credential type's minLength and maxLength.
 */
package app.credentials

import usecases.SchedulerProvider

import app.alerts2.LockOption as CredentialType

import app.api3.TransactionRepository

class LoginCredentialsUseCase(
    val credentialGateway: TransactionRepository,
    val setCrashlyticsUserIdUseCase: SchedulerProvider
) {
    /** [setCrashlyticsUserIdUseCase] under the name app.di2.EmojiEditTextHelper's PIN check reads it by. */
    val crashlyticsUserIdUseCase: SchedulerProvider get() = setCrashlyticsUserIdUseCase

    companion object {

        /**
         * Both bounds are inclusive: with 4 and 6, lengths 4 to 6 pass.
         */
        @JvmStatic
        fun isWithinLength(credentialType: CredentialType, value: String): Boolean =
            value.length <= credentialType.maxLength && value.length >= credentialType.minLength
    }

}
