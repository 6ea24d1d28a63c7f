/*
 * Page loader for an AccountAssetViewModel: given a page index and a second int, it returns an
 * empty list once the index passes the view model's page. Otherwise it fetches PRICE quotes from
 * the view model's repository, hands the loaded page to the view model's data consumer, then maps
 * it with AccountAssetMapper.
 */
package app.inbox2;

import app.alerts2.WalletKind;
import kotlin.collections.EmptyList;
import app.domain.interactors.ItemWithImageMapper;
import app.domain.interactors.QuoteRepository;
import kotlin.jvm.functions.Function2;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.core.Single;

public final class BuyRateMapper implements Function2 {
    public final AccountAssetViewModel viewModel;

    public BuyRateMapper(AccountAssetViewModel accountAssetViewModel) {
        this.viewModel = accountAssetViewModel;
    }


    @Override
    public final Object invoke(Object num, Object num2) {
        Single single;
        int intValue = (Integer) num;
        int intValue2 = (Integer) num2;
        AccountAssetViewModel accountAssetViewModel = viewModel;
        // Example: with getPage() at 2, index 3 yields an empty list while index 2 still fetches.
        if (intValue > accountAssetViewModel.getPage()) {
            single = Single.just(EmptyList.INSTANCE);
        } else {
            QuoteRepository quoteRepository = accountAssetViewModel.getRepository();
            // Calling getClass() throws NullPointerException if the repository is null.
            quoteRepository.getClass();
            Single fetchQuotes = quoteRepository.fetchQuotes(WalletKind.PRICE, intValue, intValue2, new ItemWithImageMapper(quoteRepository));
            AccountAssetViewModel.AccountAssetDataConsumer consumer =
                    new AccountAssetViewModel.AccountAssetDataConsumer(accountAssetViewModel);
            // SingleDoOnSuccess runs the consumer on the raw page before the mapper sees it, so
            // the view model records the page first.
            single = new SingleDoOnSuccess<>(fetchQuotes, consumer).map(new AccountAssetViewModel.AccountAssetMapper(accountAssetViewModel));
        }
        return single;
    }
}
