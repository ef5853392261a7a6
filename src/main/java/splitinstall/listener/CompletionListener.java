/*
 * No-argument callback that ImmediateInstallTask hands to its request through a weak reference.
 */
package splitinstall.listener;

public interface CompletionListener {
    void onComplete();
}
