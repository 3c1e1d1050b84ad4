package com;

import java.sql.Clob;

class ClobTypePredicate implements Mapper2<Class, Boolean> {
    ClobTypePredicate() {
    }

    @Override
    public Boolean map(Class cl) {
        return Boolean.valueOf(Clob.class.isAssignableFrom(cl));
    }
}
