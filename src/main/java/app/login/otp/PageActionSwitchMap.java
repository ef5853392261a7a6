/*
 * The array has one slot per BackTarget constant and is filled once, when the class is
 * initialized, using each constant's current ordinal as the index.
 */
package app.login.otp;

// Ordinal lookup table for switches over BackTarget.
public final class PageActionSwitchMap {
    public static final int[] $SwitchMap$app$login$otp$LoginRequestOtpFragment$PhoneRegionHelper$BackTarget = new int[LoginRequestOtpFragment.PhoneRegionHelper.BackTarget.values().length];

    static {
        // Any slot for a constant not assigned below keeps the int default of 0.
        $SwitchMap$app$login$otp$LoginRequestOtpFragment$PhoneRegionHelper$BackTarget[LoginRequestOtpFragment.PhoneRegionHelper.BackTarget.BACK_TO_PRE_FRAGMENT.ordinal()] = 1;
        $SwitchMap$app$login$otp$LoginRequestOtpFragment$PhoneRegionHelper$BackTarget[LoginRequestOtpFragment.PhoneRegionHelper.BackTarget.BACK_TO_PRE_PAGE.ordinal()] = 2;
        $SwitchMap$app$login$otp$LoginRequestOtpFragment$PhoneRegionHelper$BackTarget[LoginRequestOtpFragment.PhoneRegionHelper.BackTarget.SKIP_TO_MAIN_PAGE.ordinal()] = 3;
    }
}
