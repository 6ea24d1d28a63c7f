/*
 * SQLDelight transacter over the given driver that exposes one query reading every pairing and
 * response topic pair from AuthenticateResponseTopicDao.
 */
package app.errors4;

import app.cash.sqldelight.Query;
import app.cash.sqldelight.QueryKt;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.TransacterImpl;

public final class WalletError extends TransacterImpl {
    public WalletError(SqlDriver errorsApi) {
        super(errorsApi);
    }

    /**
     * Every stored pairing topic with the topic its authenticate response comes on.
     */
    public Query<TopicPair> getListOfTopics() {
        // Rows are mapped through PairingTopicCursorMapper with TopicPairFactory.instance; the key
        // array ties listener notification to changes in that table.
        return QueryKt.Query(-1739512207, new String[]{"AuthenticateResponseTopicDao"}, getDriver(), "AuthenticateResponseTopicDao.sq",
                "getListOfTopics", "SELECT pairingTopic, responseTopic\nFROM AuthenticateResponseTopicDao",
                new PairingTopicCursorMapper(TopicPairFactory.instance));
    }
}
