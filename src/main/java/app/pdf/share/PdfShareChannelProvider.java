/*
 * Allows every share channel for PDF shares except saving to the album; the data object and the
 * flag are ignored.
 */
package app.pdf.share;

import com.fenrozo.commonbusiness.service.share.IShareChannelProvider;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

public final class PdfShareChannelProvider implements IShareChannelProvider {
   @Override
   public boolean supportChannel(Object data, ShareChannel channel, boolean flag) {
      return channel != ShareChannel.SAVE_ALBUM;
   }
}
