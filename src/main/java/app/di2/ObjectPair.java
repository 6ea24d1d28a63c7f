/*
 * Holds two untyped final values whose meaning depends on which constructor filled them: two
 * counters, or a queue and a map chosen by an integer kind; a result value with its evaluator; or
 * parent dependency components. Callers must cast first and second back to the types their
 * constructor stored.
 */
package app.di2;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

import evaluation.EvaluationContext;
import evaluation.Evaluator;
import expressions.ExpressionTree;

public final class ObjectPair {
    public final Object first;
    public final Object second;

    // Kind 3 holds two counters; any other kind holds a queue and a map.
    public ObjectPair(int kind) {
        switch (kind) {
            case 3:
                first = new AtomicInteger();
                second = new AtomicInteger();
                return;
            default:
                first = new LinkedList<>();
                second = new HashMap<>();
                return;
        }
    }

    /**
     * first is the value and second is the evaluator, the reverse of the parameter order.
     */
    public ObjectPair(Evaluator evaluator, EvaluationContext evaluationContext, ExpressionTree expressionTree, Object value) {
        second = evaluator;
        first = value;
    }

    /**
     * first holds the app component and second holds the flow component.
     */
    public ObjectPair(AppComponent appComponent, ActivityComponent activityComponent, FlowComponent flowComponent,
            ConfirmComponentImpl confirmComponent) {
        first = appComponent;
        second = flowComponent;
    }
}
