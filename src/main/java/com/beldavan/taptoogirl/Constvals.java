package com.beldavan.taptoogirl;

/**
 * Shared image tables and unlock flags, held in static fields and read by the adapters by index.
 */
public class Constvals {
    /**
     * Twenty-seven images, three blocks of nine; AdapterBind reads index pos plus 0, 9 or 18
     * depending on the level.
     */
    public static Integer[] imageList = {Integer.valueOf(R.drawable.tuch1), Integer.valueOf(R.drawable.tuch2), Integer.valueOf(R.drawable.tuch3), Integer.valueOf(R.drawable.tuch4), Integer.valueOf(R.drawable.tuch5), Integer.valueOf(R.drawable.tuch6), Integer.valueOf(R.drawable.tuch7), Integer.valueOf(R.drawable.tuch8), Integer.valueOf(R.drawable.tuch9), Integer.valueOf(R.drawable.tuch10), Integer.valueOf(R.drawable.tuch11), Integer.valueOf(R.drawable.tuch12), Integer.valueOf(R.drawable.tuch13), Integer.valueOf(R.drawable.tuch14), Integer.valueOf(R.drawable.tuch15), Integer.valueOf(R.drawable.tuch16), Integer.valueOf(R.drawable.tuch17), Integer.valueOf(R.drawable.tuch18), Integer.valueOf(R.drawable.tuch19), Integer.valueOf(R.drawable.tuch20), Integer.valueOf(R.drawable.tuch21), Integer.valueOf(R.drawable.tuch22), Integer.valueOf(R.drawable.tuch23), Integer.valueOf(R.drawable.tuch24), Integer.valueOf(R.drawable.tuch25), Integer.valueOf(R.drawable.tuch26), Integer.valueOf(R.drawable.tuch27)};
    // 1 marks an unlocked image, 0 a locked one
    public static Integer[] openimageList = {0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Each image list must stay as long as its open list, since the adapters index both with the
     * same position.
     */
    public static Integer[] foriengngirllist = {Integer.valueOf(R.drawable.tuch1), Integer.valueOf(R.drawable.tuch2), Integer.valueOf(R.drawable.tuch3), Integer.valueOf(R.drawable.tuch4), Integer.valueOf(R.drawable.tuch5), Integer.valueOf(R.drawable.tuch6), Integer.valueOf(R.drawable.tuch7), Integer.valueOf(R.drawable.tuch8), Integer.valueOf(R.drawable.tuch9)};
    /**
     * Replaced as a whole array when saved state is restored, so code holding the old array
     * reference would see stale flags.
     */
    public static Integer[] foriegnopenimageList = {0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static Integer[] japangirllist = {Integer.valueOf(R.drawable.tuch1), Integer.valueOf(R.drawable.tuch2), Integer.valueOf(R.drawable.tuch3), Integer.valueOf(R.drawable.tuch4), Integer.valueOf(R.drawable.tuch5), Integer.valueOf(R.drawable.tuch6), Integer.valueOf(R.drawable.tuch7), Integer.valueOf(R.drawable.tuch8), Integer.valueOf(R.drawable.tuch9)};
    public static Integer[] japanopenimageList = {0, 0, 0, 0, 0, 0, 0, 0, 0};
}
