package app.base.util.collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Small list helpers that the start-up task registry uses to fill its lists.
 */
public final class ListHelper {

    private ListHelper() {
    }

    /**
     * Puts the value under the key and hands back a new empty list for the next entry.
     */
    public static <K, V> ArrayList<String> putAndCreateList(Map<K, V> map, K key, V value) {
        map.put(key, value);
        return new ArrayList<>();
    }

    /**
     * Adds first to the first list and second to the second list, and hands back a new empty list.
     */
    public static ArrayList<String> addPairAndCreateList(List<String> firstList, String first,
                                                         List<String> secondList, String second) {
        firstList.add(first);
        secondList.add(second);
        return new ArrayList<>();
    }

    /**
     * Adds the strings to the list in the order given.
     */
    public static void addStrings(List<String> list, String... strings) {
        for (String string : strings) {
            list.add(string);
        }
    }
}
