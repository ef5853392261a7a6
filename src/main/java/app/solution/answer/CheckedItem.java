/*
 * Immutable value that pairs a feedback type with a list of checked indices and extra text, with
 * value-based equality, hashing and a readable string form.
 */
package app.solution.answer;

import java.util.List;

public final class CheckedItem {

    public final List<Integer> checkedList;
    public final String extraStr;

    public final int feedBackType;

    public CheckedItem(int feedBackType, List<Integer> checkedList, String extraStr) {
        this.feedBackType = feedBackType;
        this.checkedList = checkedList;
        this.extraStr = extraStr;
    }

    public final List<Integer> getCheckedList() {
        return checkedList;
    }

    public final String getExtraStr() {
        return extraStr;
    }


    @Override
    public String toString() {
        return "CheckedItem(feedBackType=" + feedBackType + ", checkedList=" + checkedList + ", extraStr=" + extraStr + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CheckedItem)) return false;
        CheckedItem item = (CheckedItem) o;
        if (feedBackType != item.feedBackType) return false;
        List<Integer> list = this.checkedList;
        List<Integer> list2 = item.checkedList;
        // Lists compare by content and two null lists are equal, but a null list and an empty list
        // are not.
        if (list != null ? !list.equals(list2) : list2 != null) return false;
        String str = this.extraStr;
        String str2 = item.extraStr;
        if (str != null ? !str.equals(str2) : str2 != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as ((type*31)+listHash)*31+textHash, with a null field contributing
        // 0; type 2 with both fields null gives (62+0)*31+0 = 1922. Because it uses the same
        // fields as equals, equal items always hash alike.
        int result = Integer.hashCode(feedBackType);
        List<Integer> list = this.checkedList;
        int itemHashCode = 0;
        int result2 = result * 31;
        int listHashCode = list != null ? list.hashCode() : 0;

        result = (result2 + listHashCode) * 31;
        String str = this.extraStr;
        if (str != null) {
            itemHashCode = str.hashCode();
        }
        return result + itemHashCode;
    }
}
