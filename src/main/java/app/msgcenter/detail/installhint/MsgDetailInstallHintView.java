/*
 * Contract the install-hint presenter uses to push loaded data or a failure into its screen.
 */
package app.msgcenter.detail.installhint;

import androidx.fragment.app.Fragment;

import app.base.ui.mvp.ViewMarker;

public interface MsgDetailInstallHintView extends ViewMarker {

    void showData(InstallHintData install_hint);

    void showError();

    Fragment asFragment();
}
