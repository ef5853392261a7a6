/*
 * Enumerates scan-page outcomes: search button click, successful recognition and cancel.
 */
package app.scan;

public enum ScanResultEvent {
    SCAN_RESULT_BTN_CLICK,      // 点击扫描页搜索按钮
    SCAN_RESULT_SCAN_SUCCESS,   // 扫一扫识别成功了
    SCAN_RESULT_SCAN_CANCEL     // 取消扫描页搜索
}
