/*
 * Combines two predicates into one, answering with their conjunction or their disjunction
 * according to a flag fixed at construction. Both predicates receive the same comparison type,
 * cell value and two operands. Evaluation stops as soon as one answer decides the result.
 */
package com;

import java.util.ArrayList;
import java.util.List;

class CompositePredicate implements TriPredicate {
    private List<TriPredicate> predicates = new ArrayList<TriPredicate>(2);
    /**
     * True requires every predicate to pass; false is satisfied by any one.
     */
    private boolean requireAll;

    public CompositePredicate(TriPredicate predicate1, TriPredicate predicate2, boolean requireAll) {
        this.predicates.add(predicate1);
        this.predicates.add(predicate2);
        this.requireAll = requireAll;
    }

    public boolean test(Comparison type, Object valueInCell, Object value, Object value2) {
        boolean result;
        String[] guards = TableException.getStrings();
        if (requireAll) {
            for (TriPredicate tp : predicates) {
                result = tp.test(type, valueInCell, value, value2);
                if (guards == null)
                    return result;
                // The first false settles a conjunction, so the remaining predicate is not
                // evaluated.
                if (!result)
                    return false;
                if (guards == null)
                    break;
            }
            // Reached only after every predicate returned true.
            result = true;
        } else {
            for (TriPredicate tp : predicates) {
                result = tp.test(type, valueInCell, value, value2);
                if (guards == null)
                    return result;
                if (result)
                    return true;
                if (guards == null)
                    break;
            }
            // Reached only after no predicate returned true.
            result = false;
        }
        return result;
    }
}
