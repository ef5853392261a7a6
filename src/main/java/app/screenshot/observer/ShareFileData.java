/*
 * Screenshot share parameters: the image file, link and log params go to ShareParams, and the
 * image width and height are added here. Each bit of dft nulls one argument: 1 the file, 2 the log
 * params, 4 the link, 8 the width and 16 the height.
 */
package app.screenshot.observer;

import app.share2.ShareParams;

import java.io.File;

import tracking.page.EventParams;

public final class ShareFileData extends ShareParams {

    public final Integer width;

    public final Integer height;

    public ShareFileData(File file, EventParams shareParams, String link, Integer width, Integer height, int dft) {
        super(null, null, (dft & 2) != 0 ? null : shareParams, (dft & 4) != 0 ? null : link, (dft & 1) != 0 ? null : file, 3);
        Integer widthValue = (dft & 8) != 0 ? null : width;
        Integer heightValue = (dft & 16) != 0 ? null : height;
        this.width = widthValue;
        this.height = heightValue;
    }

    public ShareFileData() {
        // 31 sets all five bits, so every field is null.
        this(null, null, null, null, null, 31);
    }

}
