/*
 * Binary search over an int array sorted ascending, returning an index holding the value (any one
 * of duplicates) or -1 when absent.
 */
package com.veltenia.util;

public final class ArraySearch {
    // binary search
    public static int search(int[] d,
                             int v) {
        int Bot = 0;
        int Top = d.length - 1;
        int Mid;

        while (Bot <= Top) {

            // For example, Bot 0 and Top 6 give Mid 3.
            Mid = (Bot + Top) >> 1;
            if (d[Mid] > v) Top = Mid - 1;
            else if (d[Mid] < v) Bot = Mid + 1;
            else {
                return Mid;
            }
        }

        // Reached once Bot passes Top, and at once for an empty array, where Top starts at -1.
        return -1;
    }
}
