/*
 * Fans out lines from one Printer to registered printers by each line's first character. Lines
 * starting with '>' reset lastEndTime to -1 and go to beginPrinters. Lines starting with '<' stamp
 * lastEndTime with uptime and go to endPrinters. Every non-null line is then also passed to
 * fallbackPrinter, unless that is the dispatcher itself.
 */
package npth.track;

import android.os.SystemClock;
import android.util.Printer;

import java.util.ArrayList;
import java.util.List;

import app.sdk.npth.util.FileUtils;

public class PrinterDispatcher {

    public static PrinterDispatcher instance;
    public static Printer fallbackPrinter;
    public long lastEndTime = -1;
    public boolean enabled;

    public final List<Printer> beginPrinters = new ArrayList<>();
    public final List<Printer> endPrinters = new ArrayList<>();

    public static final Printer dispatcher = new Printer() {
        @Override
        public void println(String x) {
            if (x == null) {
                return;
            }
            if (x.charAt(0) == '>') {
                PrinterDispatcher instance = getInstance();
                // -1 marks a message as in progress until dispatchEnd records a time.
                instance.lastEndTime = -1;
                try {
                    dispatch(instance.beginPrinters, x);
                } catch (Exception e) {
                    FileUtils.logError(e);
                }
            } else if (x.charAt(0) == '<') {
                getInstance().dispatchEnd(x);
            }
            // The identity check keeps the dispatcher from calling itself endlessly if it was
            // stored as its own fallback.
            if (fallbackPrinter != null && fallbackPrinter != dispatcher) {
                fallbackPrinter.println(x);
            }
        }
    };

    /**
     * Creates the single shared instance on first call and returns the same one afterwards.
     */
    public static PrinterDispatcher getInstance() {
        if (instance == null) {
            synchronized (PrinterDispatcher.class) {
                if (instance == null) {
                    instance = new PrinterDispatcher();
                }
            }
        }
        return instance;
    }

    public static void dispatch(List<? extends Printer> printers, String x) {
        if (printers == null || printers.isEmpty()) {
            return;
        }
        // An exception from one printer stops the remaining printers for that line and is only
        // logged.
        try {
            for(int i = 0, n = printers.size(); i < n; i++) {
                Printer printer = printers.get(i);
                // A null entry ends the pass, so the printers after it get nothing for this line.
                if (printer == null) {
                    return;
                }
                printer.println(x);
            }
        } catch (Throwable e) {
            FileUtils.logError(e);
        }
    }

    public synchronized void addBeginPrinter(Printer printer) {
        beginPrinters.add(printer);
    }

    public void dispatchEnd(final String x) {
        // Recorded before the end printers run, so they already see the new time.
        lastEndTime = SystemClock.uptimeMillis();
        try {
            dispatch(endPrinters, x);
        } catch (Exception e) {
            FileUtils.logWarn(e);
        }
    }
}
