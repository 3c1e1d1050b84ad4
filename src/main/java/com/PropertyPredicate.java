package com;

/**
 * A JSON path filter on one property of each item: that it is there and not null, or that it
 * compares with a value by one of the {@link Comparison2} operators.
 */
class PropertyPredicate implements TriPredicate {
    private final String name;
    private final long hash;
    private final Comparison2 operator;
    private final Object operand;

    PropertyPredicate(String name, Comparison2 operator, Object operand) {
        this.name = name;
        this.hash = JsonUtils.hash64(name);
        this.operator = operator;
        this.operand = operand;
    }

    @Override
    public boolean test(Comparison path, Object root, Object current, Object item) {
        Object value = path.getPropertyValue(item, name, hash);
        if (operator == null) {
            return value != null;
        }
        if (value == null || operand == null) {
            boolean same = value == operand;
            return operator == Comparison2.EQ ? same : operator == Comparison2.NE && !same;
        }
        int order = Comparison.compare(value, operand);
        switch (ComparisonSwitchMap.comparisonOrdinals[operator.ordinal()]) {
            case 1:
                return order == 0;
            case 2:
                return order != 0;
            case 3:
                return order >= 0;
            case 4:
                return order > 0;
            case 5:
                return order <= 0;
            default:
                return order < 0;
        }
    }
}
