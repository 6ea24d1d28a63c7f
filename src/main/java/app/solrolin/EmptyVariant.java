/*
 * BasePresenter subclass that adds no members of its own.
 */
package app.solrolin;

import app.base.BasePresenter;

public final class EmptyVariant extends BasePresenter {
}
