/*
 * Layout sizes for one to nine photos, each constant carrying its count.
 */
package com.am.fate.castercamera.puzzle.jigsaw.entity;

public enum PhotoCount {
    ONE_PHOTO(1),
    TWO_PHOTO(2),
    THREE_PHOTO(3),
    FOUR_PHOTO(4),
    FIVE_PHOTO(5),
    SIX_PHOTO(6),
    SEVEN_PHOTO(7),
    EIGHT_PHOTO(8),
    NINE_PHOTO(9);
    private int count;

    private PhotoCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    /**
     * Maps a count to its constant. For example, 4 gives FOUR_PHOTO and 12 gives NINE_PHOTO, while
     * 0 or any negative count gives null.
     */
    public static PhotoCount fromCount(int count) {
        for (PhotoCount photoCount : values()) {
            // This returns on the first pass for counts above 9, so the loop only matters for 1 to
            // 9.
            if (count > 9) {
                return NINE_PHOTO;
            }
            if (photoCount.getCount() == count) {
                return photoCount;
            }
        }
        return null;
    }
}
