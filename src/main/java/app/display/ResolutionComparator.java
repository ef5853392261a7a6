package app.display;

import com.ss.ttvideoengine.Resolution;

import java.util.Comparator;

public final class ResolutionComparator implements Comparator<Resolution> {
    @Override
    public int compare(Resolution resolution1, Resolution resolution2) {
        // Orders by subtracting the k2.a.t.a.b values each resolution gets against
        // getAllResolutions().
        return k2.a.t.a.b(Resolution.getAllResolutions(), resolution1) - k2.a.t.a.b(Resolution.getAllResolutions(), resolution2);
    }
}
