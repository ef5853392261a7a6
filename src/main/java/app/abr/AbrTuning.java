/*
 * Process-wide mutable static settings that any code can overwrite. Integer levels run from
 * minLevel 0 to maxLevel 3 and start at 1, alongside double coefficients and float ratios. Nothing
 * here checks or bounds the values.
 */
package app.abr;

public class AbrTuning {
    public static double baseBitrate = 0.0d;
    public static double bitrateScale = 2.67952228E-5d;
    public static double bitrateOffset = 69.0106422d;
    public static double weightRatio = 0.151840652d;
    public static int startLevel = 1;
    public static int minLevel = 0;
    public static int maxLevel = 3;
    public static int stepLevel = 2;
    public static int fallbackLevel = 0;
    public static float smoothFactor = 0.9f;
    public static float upSwitchRatio = 9.0f;
    public static float downSwitchRatio = 2.0f;
    public static float holdRatio = 1.0f;
}
