package app.video.control;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoInfo;

import java.util.Comparator;

public final class ResolutionComparator implements Comparator {
   @Override
   public int compare(Object first, Object second) {
      // Both arguments must be VideoInfo, or the casts throw ClassCastException.
      return k2.a.t.a.b(Resolution.getAllResolutions(), ((VideoInfo)first).getResolution()) - k2.a.t.a.b(Resolution.getAllResolutions(), ((VideoInfo)second).getResolution());
   }
}
