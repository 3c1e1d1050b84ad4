package com;

/** Names of classes as the class-file format writes them. */
public final class ClassNames {

    private ClassNames() {
    }

    /** The type descriptor of a class, such as {@code Ljava/lang/String;}. */
    public static String nameOf(Class<?> type) {
        return "L" + type.getName().replace('.', '/') + ";";
    }
}
