/*
 * Predicate that answers true when the given class is java.sql.Clob or a subtype of it.
 */
package com;

import java.sql.Clob;

class ClobTypePredicate implements Mapper2<Class, Boolean> {
    ClobTypePredicate() {
    }

    @Override
    public Boolean apply(Class cl) {
        return Boolean.valueOf(Clob.class.isAssignableFrom(cl));
    }
}
