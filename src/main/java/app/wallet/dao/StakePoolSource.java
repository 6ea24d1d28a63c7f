/*
 * Contract for observing every stake pool row as one RxJava stream.
 */
package app.wallet.dao;

import io.reactivex.rxjava3.core.Flowable;

public interface StakePoolSource {
  Flowable observeAll();
}
