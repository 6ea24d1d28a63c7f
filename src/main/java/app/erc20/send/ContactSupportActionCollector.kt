package app.erc20.send

/** Suspends until the model's repository returns the support email (MultiFunctionAdapter kind 1 opens it in the mail app). */
class ContactSupportActionCollector(private val viewModel: ContactSupportViewModel) {
    suspend operator fun invoke() = viewModel.confirmRepository.getSupportLink()
}
