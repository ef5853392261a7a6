/*
 * Sorts MethodItems by durTime descending, e.g. 12 ms before 5 ms.
 */
package app.apm.tree;

import app.apm.trace.MethodItem;

import java.util.Comparator;

/**
 * Orders traced methods longest first.
 */
public class MethodComparator implements Comparator<MethodItem> {
    @Override
    public int compare(MethodItem first, MethodItem second) {
        // Swapped arguments reverse the order; Integer.compare avoids subtraction overflow.
        return Integer.compare(second.durTime, first.durTime);
    }
}
