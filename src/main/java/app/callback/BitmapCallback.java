package app.callback;

/**
 * Declares no methods; FormulaImageSpan's anonymous instance adds onBitmapLoaded itself.
 */
public interface BitmapCallback { }
