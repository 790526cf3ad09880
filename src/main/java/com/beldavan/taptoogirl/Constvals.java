/*
 * Holds the picture lists and unlock flags as mutable static arrays shared by the adapters and
 * activities. The main list has 27 pictures that AdapterBind reads in three blocks of nine, and
 * the foreign and Japan lists have nine each with their own flags. TouchGirl_ActivityUnlockForiegn
 * replaces foriegnopenimageList with saved data, and TouchGirl_ActivityLevelCompelted zeroes
 * openimageList.
 */
package com.beldavan.taptoogirl;

public class Constvals {
    public static Integer[] imageList = {R.drawable.tuch1, R.drawable.tuch2, R.drawable.tuch3, R.drawable.tuch4, R.drawable.tuch5, R.drawable.tuch6, R.drawable.tuch7, R.drawable.tuch8, R.drawable.tuch9, R.drawable.tuch10, R.drawable.tuch11, R.drawable.tuch12, R.drawable.tuch13, R.drawable.tuch14, R.drawable.tuch15, R.drawable.tuch16, R.drawable.tuch17, R.drawable.tuch18, R.drawable.tuch19, R.drawable.tuch20, R.drawable.tuch21, R.drawable.tuch22, R.drawable.tuch23, R.drawable.tuch24, R.drawable.tuch25, R.drawable.tuch26, R.drawable.tuch27};
    // 1 marks an unlocked image, 0 a locked one
    public static Integer[] openimageList = {0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Each flags array must stay as long as its picture list, since adapters index both with one
     * position.
     */
    public static Integer[] foriengngirllist = {R.drawable.tuch1, R.drawable.tuch2, R.drawable.tuch3, R.drawable.tuch4, R.drawable.tuch5, R.drawable.tuch6, R.drawable.tuch7, R.drawable.tuch8, R.drawable.tuch9};
    public static Integer[] foriegnopenimageList = {0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static Integer[] japangirllist = {R.drawable.tuch1, R.drawable.tuch2, R.drawable.tuch3, R.drawable.tuch4, R.drawable.tuch5, R.drawable.tuch6, R.drawable.tuch7, R.drawable.tuch8, R.drawable.tuch9};
    public static Integer[] japanopenimageList = {0, 0, 0, 0, 0, 0, 0, 0, 0};
}
