package com.drabefen.manager.util;

public class EnumUtils {

    /** The constant with the ordinal; throws IllegalArgumentException when there is none. */
    public static <E extends Enum<E>> E enumValueOf(Class<E> enumClass, int ordinal) {
        E[] constants = enumClass.getEnumConstants();
        if (ordinal < 0 || ordinal >= constants.length) {
            throw new IllegalArgumentException(enumClass.getSimpleName() + " has no value " + ordinal);
        }
        // The mapping follows declaration order, so reordering the constants changes what each
        // number means.
        return constants[ordinal];
    }
}
