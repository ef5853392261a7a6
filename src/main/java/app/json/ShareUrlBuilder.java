/*
 * Builds a share image URL string from a content type. Each of the four known types picks a fixed
 * spec string, and any other type reads the spec from the common share settings. The spec is
 * formatted into a URL and normalised through Uri parsing. INSTANCE holds no state, so calls need
 * no order.
 */
package app.json;

import android.net.Uri;

import app.media.image.ImageUrlResolver;

import com.fenrozo.commonbusiness.settings.ILegendCommonSettings;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;

public final class ShareUrlBuilder {
    public static final ShareUrlBuilder INSTANCE = new ShareUrlBuilder();

    /**
     * A switch on a String uses equals, so matching is case-sensitive, and a null specType throws
     * NullPointerException before any branch is taken.
     */
    public final String buildShareUrl(String specType) {
        String spec;
        switch (specType) {
            case "course":
                spec = "";
                break;
            case "master":
                spec = "";
                break;
            case "related":
                spec = "";
                break;
            case "knowledge":
                spec = "";
                break;
            default:
                // Other types take the value from the remote share settings.
                spec = f.b.w.a.b.e.a(ILegendCommonSettings.class).shareABDialogSettings().getShareImageTos();
                break;
        }
        // Only the settings branch can give a null spec; that skips formatting and falls through
        // to the empty-string return.
        if (spec != null) {
            // The image type is fixed to ORIGIN here, so the ORIGIN case supplies the format.
            ImageUrlResolver.ImageType imageType = ImageUrlResolver.ImageType.ORIGIN;
            String url;
            switch (imageType) {
                case THUMB: {
                    Object[] args = {"", spec};
                    url = String.format("", Arrays.copyOf(args, args.length));
                    break;
                }
                case ORIGIN: {
                    Object[] args = {"", spec};
                    url = String.format("", Arrays.copyOf(args, args.length));
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Round-tripping through Uri.parse returns the string form of the parsed URI; a null
            // result also falls back to the empty string.
            String result = Uri.parse(url).toString();
            if (result != null) {
                return result;
            }
        }
        return "";
    }
}
