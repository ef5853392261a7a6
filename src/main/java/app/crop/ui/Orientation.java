package app.crop.ui;

/**
 * Screen orientation together with its rotation angle in degrees.
 */
public enum Orientation {
  /**
   * UNKNOWN shares angle 0 with VERTICAL, so the angle alone cannot tell them apart.
   * LEFT_HORIZONTAL uses -90, not 270.
   */
  VERTICAL(0), LEFT_HORIZONTAL(-90), RIGHT_HORIZONTAL(90), VERTICAL_INVERSE(180), UNKNOWN(0);

  Orientation(int angle) {
    this.angle = angle;
  }

  public final int angle;
}
