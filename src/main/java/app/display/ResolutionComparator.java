package app.display;

import com.ss.ttvideoengine.Resolution;

import java.util.Comparator;
import kotlin.collections.ArraysKt;

public final class ResolutionComparator implements Comparator<Resolution> {
    @Override
    public int compare(Resolution resolution1, Resolution resolution2) {
        // Orders by subtracting the ArraysKt.indexOf values each resolution gets against
        // getAllResolutions().
        return ArraysKt.indexOf(Resolution.getAllResolutions(), resolution1) - ArraysKt.indexOf(Resolution.getAllResolutions(), resolution2);
    }
}
