/*
 * Page loader for a LiveInboxDetailsPm: given a page index and a second int, it returns an empty
 * list once the index passes the model's page. Otherwise it fetches GENERAL quotes through the
 * model's quote repository, lets InboxDetailsLoadHandler see the loaded page, then maps it with
 * InboxItemMapper.
 */
package app.inbox2;

import app.alerts2.WalletKind;
import kotlin.collections.EmptyList;
import app.domain.interactors.ItemWithImageAltMapper;
import app.domain.interactors.QuoteRepository;
import kotlin.jvm.functions.Function2;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.core.Single;

public final class SellRateMapper implements Function2 {
    public final LiveInboxDetailsPm pm;

    public SellRateMapper(LiveInboxDetailsPm liveInboxDetailsPm) {
        this.pm = liveInboxDetailsPm;
    }


    @Override
    public final Object invoke(Object num, Object num2) {
        Single single;
        int intValue = (Integer) num;
        int intValue2 = (Integer) num2;
        LiveInboxDetailsPm liveInboxDetailsPm = pm;
        // Example: with getPage() at 4, index 5 yields an empty list while index 4 still fetches.
        if (intValue > liveInboxDetailsPm.getPage()) {
            single = Single.just(EmptyList.INSTANCE);
        } else {
            QuoteRepository quoteRepository = liveInboxDetailsPm.getFiatRates();
            // Calling getClass() throws NullPointerException if the repository is null.
            quoteRepository.getClass();
            Single fetchQuotes = quoteRepository.fetchQuotes(WalletKind.GENERAL, intValue, intValue2, new ItemWithImageAltMapper(quoteRepository));
            InboxDetailsLoadHandler consumer =
                    new InboxDetailsLoadHandler(liveInboxDetailsPm);
            // The load handler runs on success before InboxItemMapper transforms the page.
            single = new SingleDoOnSuccess<>(fetchQuotes, consumer).map(new InboxItemMapper(liveInboxDetailsPm));
        }
        return single;
    }
}
