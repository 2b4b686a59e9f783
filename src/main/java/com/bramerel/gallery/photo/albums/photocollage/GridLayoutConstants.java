/*
 * Lists drawable resource IDs for layout preview images in five groups keyed by the counts 2 to 6,
 * plus a combined frame array that repeats all five groups back to back in the same order.
 * getLayoutPreviewArray picks a group by count, and StickerAdapter shows whichever array it holds,
 * using each element's index as the item position it reports on a tap. Adding, removing or
 * reordering an ID therefore shifts every later position in that group and in frame, and both
 * lists have to change together to keep matching.
 */
package com.bramerel.gallery.photo.albums.photocollage;

import com.bramerel.gallery.photo.albums.R;

public class GridLayoutConstants {

    /**
     * 13 entries; the names skip layout_2_9, so index 8 is layout_2_10 and index 12 is
     * layout_2_14.
     */
    public static final int[] GRID_LAYOUT_2 = {R.drawable.layout_2_1,
            R.drawable.layout_2_2,
            R.drawable.layout_2_3,
            R.drawable.layout_2_4,
            R.drawable.layout_2_5,
            R.drawable.layout_2_6,
            R.drawable.layout_2_7,
            R.drawable.layout_2_8,
            R.drawable.layout_2_10,
            R.drawable.layout_2_11,
            R.drawable.layout_2_12,
            R.drawable.layout_2_13,
            R.drawable.layout_2_14

    };

    /**
     * 24 entries starting at layout_3_2. layout_3_21 is listed before layout_3_20, so position 16
     * shows layout_3_21 and position 17 shows layout_3_20. The trailing comma after the last entry
     * adds no element.
     */
    public static final int[] GRID_LAYOUT_3 = {R.drawable.layout_3_2,
            R.drawable.layout_3_3,
            R.drawable.layout_3_4,
            R.drawable.layout_3_5,
            R.drawable.layout_3_6,
            R.drawable.layout_3_7,
            R.drawable.layout_3_8,
            R.drawable.layout_3_9,
            R.drawable.layout_3_10,
            R.drawable.layout_3_11,
            R.drawable.layout_3_12,
            R.drawable.layout_3_13,
            R.drawable.layout_3_14,
            R.drawable.layout_3_15,
            R.drawable.layout_3_16,
            R.drawable.layout_3_17,
            R.drawable.layout_3_21,
            R.drawable.layout_3_20,
            R.drawable.layout_3_22,
            R.drawable.layout_3_23,
            R.drawable.layout_3_24,
            R.drawable.layout_3_25,
            R.drawable.layout_3_26,
            R.drawable.layout_3_27,
    };

    /**
     * 33 entries; the names skip 12, 13 and 16, so index 11 is layout_4_14 and the last index, 32,
     * is layout_4_36.
     */
    public static final int[] GRID_LAYOUT_4 = {R.drawable.layout_4_1,
            R.drawable.layout_4_2,
            R.drawable.layout_4_3,
            R.drawable.layout_4_4,
            R.drawable.layout_4_5,
            R.drawable.layout_4_6,
            R.drawable.layout_4_7,
            R.drawable.layout_4_8,
            R.drawable.layout_4_9,
            R.drawable.layout_4_10,
            R.drawable.layout_4_11,
            R.drawable.layout_4_14,
            R.drawable.layout_4_15,
            R.drawable.layout_4_17,
            R.drawable.layout_4_18,
            R.drawable.layout_4_19,
            R.drawable.layout_4_20,
            R.drawable.layout_4_21,
            R.drawable.layout_4_22,
            R.drawable.layout_4_23,
            R.drawable.layout_4_24,
            R.drawable.layout_4_25,
            R.drawable.layout_4_26,
            R.drawable.layout_4_27,
            R.drawable.layout_4_28,
            R.drawable.layout_4_29,
            R.drawable.layout_4_30,
            R.drawable.layout_4_31,
            R.drawable.layout_4_32,
            R.drawable.layout_4_33,
            R.drawable.layout_4_34,
            R.drawable.layout_4_35,
            R.drawable.layout_4_36
    };

    /**
     * 31 entries; there is no layout_5_7, so index 6 is layout_5_8 and index 30 is layout_5_32.
     */
    public static final int[] GRID_LAYOUT_5 = {
            R.drawable.layout_5_1,
            R.drawable.layout_5_2,
            R.drawable.layout_5_3,
            R.drawable.layout_5_4,
            R.drawable.layout_5_5,
            R.drawable.layout_5_6,
            R.drawable.layout_5_8,
            R.drawable.layout_5_9,
            R.drawable.layout_5_10,
            R.drawable.layout_5_11,
            R.drawable.layout_5_12,
            R.drawable.layout_5_13,
            R.drawable.layout_5_14,
            R.drawable.layout_5_15,
            R.drawable.layout_5_16,
            R.drawable.layout_5_17,
            R.drawable.layout_5_18,
            R.drawable.layout_5_19,
            R.drawable.layout_5_20,
            R.drawable.layout_5_21,
            R.drawable.layout_5_22,
            R.drawable.layout_5_23,
            R.drawable.layout_5_24,
            R.drawable.layout_5_25,
            R.drawable.layout_5_26,
            R.drawable.layout_5_27,
            R.drawable.layout_5_28,
            R.drawable.layout_5_29,
            R.drawable.layout_5_30,
            R.drawable.layout_5_31,
            R.drawable.layout_5_32
    };

    /**
     * 17 entries; there is no layout_6_16, so index 15 is layout_6_17 and index 16 is layout_6_18.
     */
    public static final int[] GRID_LAYOUT_6 = {
            R.drawable.layout_6_1,
            R.drawable.layout_6_2,
            R.drawable.layout_6_3,
            R.drawable.layout_6_4,
            R.drawable.layout_6_5,
            R.drawable.layout_6_6,
            R.drawable.layout_6_7,
            R.drawable.layout_6_8,
            R.drawable.layout_6_9,
            R.drawable.layout_6_10,
            R.drawable.layout_6_11,
            R.drawable.layout_6_12,
            R.drawable.layout_6_13,
            R.drawable.layout_6_14,
            R.drawable.layout_6_15,
            R.drawable.layout_6_17,
            R.drawable.layout_6_18


    };

    /**
     * Holds 13 + 24 + 33 + 31 + 17 = 118 entries. Group 3 starts at index 13, group 4 at 37, group
     * 5 at 70 and group 6 at 101. Subtracting that offset gives the position within a group: 75 is
     * layout_5_6, index 5 of GRID_LAYOUT_5. Unlike the groups, this field is not final, so the
     * reference itself can be replaced; each StickerAdapter reads it when constructed.
     */
    public static int[] frame =
            {
                    R.drawable.layout_2_1,
                    R.drawable.layout_2_2,
                    R.drawable.layout_2_3,
                    R.drawable.layout_2_4,
                    R.drawable.layout_2_5,
                    R.drawable.layout_2_6,
                    R.drawable.layout_2_7,
                    R.drawable.layout_2_8,
                    R.drawable.layout_2_10,
                    R.drawable.layout_2_11,
                    R.drawable.layout_2_12,
                    R.drawable.layout_2_13,
                    R.drawable.layout_2_14,


                    R.drawable.layout_3_2,
                    R.drawable.layout_3_3,
                    R.drawable.layout_3_4,
                    R.drawable.layout_3_5,
                    R.drawable.layout_3_6,
                    R.drawable.layout_3_7,
                    R.drawable.layout_3_8,
                    R.drawable.layout_3_9,
                    R.drawable.layout_3_10,
                    R.drawable.layout_3_11,
                    R.drawable.layout_3_12,
                    R.drawable.layout_3_13,
                    R.drawable.layout_3_14,
                    R.drawable.layout_3_15,
                    R.drawable.layout_3_16,
                    R.drawable.layout_3_17,
                    R.drawable.layout_3_21,
                    R.drawable.layout_3_20,
                    R.drawable.layout_3_22,
                    R.drawable.layout_3_23,
                    R.drawable.layout_3_24,
                    R.drawable.layout_3_25,
                    R.drawable.layout_3_26,
                    R.drawable.layout_3_27,


                    R.drawable.layout_4_1,
                    R.drawable.layout_4_2,
                    R.drawable.layout_4_3,
                    R.drawable.layout_4_4,
                    R.drawable.layout_4_5,
                    R.drawable.layout_4_6,
                    R.drawable.layout_4_7,
                    R.drawable.layout_4_8,
                    R.drawable.layout_4_9,
                    R.drawable.layout_4_10,
                    R.drawable.layout_4_11,
                    R.drawable.layout_4_14,
                    R.drawable.layout_4_15,
                    R.drawable.layout_4_17,
                    R.drawable.layout_4_18,
                    R.drawable.layout_4_19,
                    R.drawable.layout_4_20,
                    R.drawable.layout_4_21,
                    R.drawable.layout_4_22,
                    R.drawable.layout_4_23,
                    R.drawable.layout_4_24,
                    R.drawable.layout_4_25,
                    R.drawable.layout_4_26,
                    R.drawable.layout_4_27,
                    R.drawable.layout_4_28,
                    R.drawable.layout_4_29,
                    R.drawable.layout_4_30,
                    R.drawable.layout_4_31,
                    R.drawable.layout_4_32,
                    R.drawable.layout_4_33,
                    R.drawable.layout_4_34,
                    R.drawable.layout_4_35,
                    R.drawable.layout_4_36,


                    R.drawable.layout_5_1,
                    R.drawable.layout_5_2,
                    R.drawable.layout_5_3,
                    R.drawable.layout_5_4,
                    R.drawable.layout_5_5,
                    R.drawable.layout_5_6,
                    R.drawable.layout_5_8,
                    R.drawable.layout_5_9,
                    R.drawable.layout_5_10,
                    R.drawable.layout_5_11,
                    R.drawable.layout_5_12,
                    R.drawable.layout_5_13,
                    R.drawable.layout_5_14,
                    R.drawable.layout_5_15,
                    R.drawable.layout_5_16,
                    R.drawable.layout_5_17,
                    R.drawable.layout_5_18,
                    R.drawable.layout_5_19,
                    R.drawable.layout_5_20,
                    R.drawable.layout_5_21,
                    R.drawable.layout_5_22,
                    R.drawable.layout_5_23,
                    R.drawable.layout_5_24,
                    R.drawable.layout_5_25,
                    R.drawable.layout_5_26,
                    R.drawable.layout_5_27,
                    R.drawable.layout_5_28,
                    R.drawable.layout_5_29,
                    R.drawable.layout_5_30,
                    R.drawable.layout_5_31,
                    R.drawable.layout_5_32,

                    R.drawable.layout_6_1,
                    R.drawable.layout_6_2,
                    R.drawable.layout_6_3,
                    R.drawable.layout_6_4,
                    R.drawable.layout_6_5,
                    R.drawable.layout_6_6,
                    R.drawable.layout_6_7,
                    R.drawable.layout_6_8,
                    R.drawable.layout_6_9,
                    R.drawable.layout_6_10,
                    R.drawable.layout_6_11,
                    R.drawable.layout_6_12,
                    R.drawable.layout_6_13,
                    R.drawable.layout_6_14,
                    R.drawable.layout_6_15,
                    R.drawable.layout_6_17,
                    R.drawable.layout_6_18

            };

    /**
     * Returns the group for counts 2 to 6 and null for any other value, including 0 and 1, so a
     * caller that then reads length, as StickerAdapter's getItemCount does, throws
     * NullPointerException. The result is the shared static array rather than a copy, and final
     * fixes only the reference, so writing an element changes it for every user.
     */
    public static int[] getLayoutPreviewArray(int type) {
        switch (type) {
            case 2:
                return GRID_LAYOUT_2;
            case 3:
                return GRID_LAYOUT_3;
            case 4:
                return GRID_LAYOUT_4;
            case 5:
                return GRID_LAYOUT_5;
            case 6:
                return GRID_LAYOUT_6;

            default:
                return null;
        }
    }

}
