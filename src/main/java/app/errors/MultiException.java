/*
 * Merges the stack traces of several throwables, and of each one's cause chain, into the single
 * trace of one exception. The constructor walks the list in order and hands each throwable to
 * appendCauses, which appends every frame of that throwable to a shared list and then recurses
 * into its cause. The first frame of each throwable carries a "Caused by:" header with the
 * message, so the merged trace still shows where each throwable begins.
 */
package app.errors;

import com.outline.text.builder.LogBuilder;

import java.util.ArrayList;
import java.util.List;

/*******************************************************************************
 * 把多个异常（含各自的 cause 链）的调用栈合并到一个异常里
 ******************************************************************************/
public class MultiException extends Exception {

    public MultiException(List<Throwable> throwableList) {
        // A null or empty list leaves the exception with the trace that Throwable filled in at
        // construction.
        if (throwableList == null || throwableList.isEmpty()) {
            return;
        }
        List<StackTraceElement> allElements = new ArrayList<StackTraceElement>();
        for (Throwable throwable : throwableList) {
            appendCauses(throwable, allElements);
        }
        StackTraceElement[] traceElements = new StackTraceElement[allElements.size()];
        setStackTrace(allElements.toArray(traceElements));
    }

    public final void appendCauses(Throwable throwable, List<StackTraceElement> elements) {
        if (throwable == null) {
            return;
        }
        StackTraceElement[] traceElements = throwable.getStackTrace();
        int length = traceElements.length;
        for (int i = 0; i < length; i++) {
            StackTraceElement elt = traceElements[i];
            if (i == 0) {
                String msg = throwable.getMessage();
                if (msg == null) {
                    msg = "";
                }
                // StackTraceElement has no slot for a message, so the header and message are
                // folded into the class name. A null message becomes an empty string.
                elements.add(new StackTraceElement(LogBuilder.builder("\b\b\b\nCaused by:")
                        .append(msg)
                        .append("\n\t")
                        .append(elt.getClassName()).toString(),
                        elt.getMethodName(),
                        elt.getFileName(),
                        elt.getLineNumber()));
            } else {
                elements.add(elt);
            }
        }
        // The recursion ends when getCause returns null.
        appendCauses(throwable.getCause(), elements);
    }
}
