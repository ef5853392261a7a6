/*
 * Names the five states that each detect state reports through getState.
 */
package app.cpu.detect;

public enum DetectState {
    PROCESS_DETECT,
    PROCESS_DOUBLE_DETECT,
    THREAD_DETECT,
    COOL_DOWN,
    IDLE,
}
