/*
 * Immutable backup screen state; defaults mean not loading, mnemonic not backed up, Google Drive
 * available.
 */
package backup2

data class SecurityWalletBackupUiState(
    val loading: Boolean = false,
    val mnemonicState: MnemonicState = MnemonicState.NotBackedUp,
    val googleDriveStatus: GoogleDriveStatus = GoogleDriveStatus.Available
) {
    fun copyWithLoading(loading: Boolean) = copy(loading = loading)
}
