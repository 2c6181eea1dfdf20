package com.veltenia.util;

public final class StringUtil {
    // every occurrence of find in src is replaced by repl; a missing (null) text stays null
    public static String replace(String src, String find, String repl) {
        if (src == null) return null;

        StringBuffer result = new StringBuffer();
        int start = 0;
        int found;

        // find must not be empty: with "" indexOf returns start every time, so start never moves
        // and the loop never ends.
        while ((found = src.indexOf(find, start)) != -1) {
            result.append(src.substring(start, found)).append(repl);
            start = found + find.length();
        }
        result.append(src.substring(start));

        return result.toString();
    }
}
