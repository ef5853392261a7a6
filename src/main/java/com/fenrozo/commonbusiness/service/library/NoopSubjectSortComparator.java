/*
 * Comparator over Integer subject ids that treats any two values as equal. It is shared through
 * one raw-typed INSTANCE.
 */
package com.fenrozo.commonbusiness.service.library;

import java.util.Comparator;

public final class NoopSubjectSortComparator<T> implements Comparator<Integer> {

    public static final NoopSubjectSortComparator INSTANCE = new NoopSubjectSortComparator();

    @Override
    public int compare(Integer o1, Integer o2) {
        // Returning 0 for every pair means a stable sort such as List.sort leaves the input order
        // unchanged.
        return 0;
    }
}
