/*
 * A Runnable that calls startScan on the QRCodeView passed to its constructor each time it runs.
 */
package app.camera.view;

import com.ss.android.lark.fastqrcode.widget.QRCodeView;

public class ScanStartTask implements Runnable {
  public final QRCodeView view;

  public ScanStartTask(QRCodeView view) {
    this.view = view;
  }

  @Override
  public void run() {
    view.startScan();
  }
}
