/*
 * Holds four fixed int ID arrays of seven, three, one and two entries; the private constructor
 * stops instantiation.
 */
package com.pelnoza.akb48mail.activity;

/**
 * 生成コードです！
 */
public final class ThemeAttrIds {
    /**
     * Values within each array are in ascending order, and some IDs are shared between arrays. For
     * example, 2130969456 appears here and in twoAttrIds.
     */
    public static final int[] sevenAttrIds = new int[]{
            2130968815,
            2130968978,
            2130968998,
            2130969015,
            2130969170,
            2130969456,
            2130969466
    };

    public static final int[] threeAttrIds = new int[]{
            2130968714,
            2130968815,
            2130969416
    };

    public static final int[] singleAttrIds = new int[]{
            2130968693
    };

    public static final int[] twoAttrIds = new int[]{
            2130969199, 2130969456
    };

    private ThemeAttrIds() {
    }
}
