/*
 * Orders VideoInfo objects by the position of their resolution in Resolution.getAllResolutions(),
 * earliest first.
 */
package app.video.control;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoInfo;

import java.util.Comparator;
import kotlin.collections.ArraysKt;

public final class ResolutionComparator implements Comparator {
   @Override
   public int compare(Object first, Object second) {
      // indexOf gives -1 for a resolution missing from that array, so such entries sort first;
      // arguments that are not VideoInfo fail the cast.
      return ArraysKt.indexOf(Resolution.getAllResolutions(), ((VideoInfo)first).getResolution()) - ArraysKt.indexOf(Resolution.getAllResolutions(), ((VideoInfo)second).getResolution());
   }
}
