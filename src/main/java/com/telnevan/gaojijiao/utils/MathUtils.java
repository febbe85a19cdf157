package com.telnevan.gaojijiao.utils;

import java.math.BigDecimal;

public class MathUtils {

    /** Exact decimal sum of two numbers given as text; null or empty counts as 0. "0" + "12.50" gives "12.50". */
    public static String add(String a, String b) {
        return toDecimal(a).add(toDecimal(b)).toPlainString();
    }

    private static BigDecimal toDecimal(String s) {
        return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }
}
