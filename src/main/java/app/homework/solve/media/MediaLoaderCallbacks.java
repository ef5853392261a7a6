/*
 * Queries the device media store for images, videos or both, groups the rows into albums and
 * reports the result to a listener. Building the object starts loader id 0 at once. The loader
 * manager then calls onCreateLoader, which signals the start and builds the query from the config.
 * It later calls onLoadFinished with the cursor, which turns each row into an ImageModel in a flat
 * list and in its album. It then puts an album of all items first, sorts the albums by size and
 * hands both lists to the listener.
 */
package app.homework.solve.media;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import app.homework.solve.R;

import app.selector.ui.SelectConfig;
import app.homework.solve.media.model.ImageAlbum;
import app.homework.solve.media.model.ImageModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 *  内存卡中的媒体文件加载回调
 */
public final class MediaLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * May be null; every use checks it before calling.
     */
    public final MediaListener callback;

    public final SelectConfig config;

    public final FragmentActivity fragment;

    /**
     * The column order is relied on: onLoadFinished reads the columns by index 0 to 8, and index
     * 6, date_modified, sets the sort order.
     */
    public final String[] projection;

    public MediaLoaderCallbacks(FragmentActivity fragment, SelectConfig config, MediaListener callback) {
        this.fragment = fragment;
        this.config = config;
        this.callback = callback;
        this.projection = new String[]{"_data", "width", "height", "_size", "media_type", "mime_type", "date_modified", "duration", "bucket_display_name"};
        LoaderManager loaderManager = LoaderManager.getInstance(this.fragment);
        // Loader callbacks begin only after this call, so every field must already be set.
        // initLoader reuses an existing loader with id 0 if there is one.
        loaderManager.initLoader(0, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        MediaListener callback = this.callback;
        if (callback != null) {
            callback.onLoadStart();
        }
        FragmentActivity fragment = this.fragment;
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection = this.projection;
        String sortOrder;
        String[] selectionArgs;
        String selection;
        // The '?' placeholders are filled from selectionArgs in order. GIFs are left out of
        // images, and _size>0 drops empty files.
        switch (this.config.selectMediaType) {
            case TYPE_IMAGE:
                selection = "media_type=?  AND mime_type!='image/gif' AND _size>0";
                break;
            case TYPE_VIDEO:
                selection = "media_type=?  AND _size>0";
                break;
            case TYPE_ALL:
                selection = "((media_type=?  AND mime_type!='image/gif') OR media_type=? ) AND _size>0";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The values follow MediaStore media_type, where 1 is image and 3 is video. For TYPE_ALL,
        // "1" fills the first placeholder (images without GIFs) and "3" fills the second.
        switch (this.config.selectMediaType) {
            case TYPE_IMAGE:
                selectionArgs = new String[]{"1"};
                break;
            case TYPE_VIDEO:
                selectionArgs = new String[]{"3"};
                break;
            case TYPE_ALL:
                selectionArgs = new String[]{"1", "3"};
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        int loadLimit = this.config.loadLimit;
        // Index 6 is date_modified, so the newest items come first.
        sortOrder = this.projection[6] + " DESC";
        // The media store takes the limit as a uri parameter; from Android 11 it refuses a LIMIT in the sort order.
        if (loadLimit != -1) {
            uri = uri.buildUpon().appendQueryParameter("limit", String.valueOf(loadLimit)).build();
        }
        return new CursorLoader(fragment,
                uri,
                projection,
                selection,
                selectionArgs,
                sortOrder);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        Cursor allImages = data;
        List<ImageAlbum> allAlbums = new ArrayList<>();
        List<ImageModel> allImagesList = new ArrayList<>();
        // A null cursor leaves both lists empty, but the listener is still called with them.
        if (allImages != null) {
            Cursor cursor = allImages;
            allAlbums.clear();
            allImagesList.clear();
            // Reading stops early if the cursor has been closed.
            while (!cursor.isClosed() && cursor.moveToNext()) {
              try {
                  String url = cursor.getString(cursor.getColumnIndex(projection[0]));
                  int width = cursor.getInt(cursor.getColumnIndex(projection[1]));
                  int height = cursor.getInt(cursor.getColumnIndex(projection[2]));
                  long size = cursor.getLong(cursor.getColumnIndex(projection[3]));
                  int mediaType = cursor.getInt(cursor.getColumnIndex(projection[4]));
                  String mimeType = cursor.getString(cursor.getColumnIndex(projection[5]));
                  String albumName = cursor.getString(cursor.getColumnIndex(projection[8]));
                  long duration = cursor.getLong(cursor.getColumnIndex(projection[7]));
                  if (albumName == null) albumName = "";
                  // Null and blank bucket names both end up in a single album named "".
                  if (StringsKt.isBlank(albumName)) albumName = "";
                  ImageAlbum matchedAlbum = null;
                  // A linear, case-insensitive search, so "Camera" and "camera" merge into one
                  // album; the cost grows with rows times albums.
                  Iterator<ImageAlbum> allAlbumsIterator = allAlbums.iterator();
                  while (allAlbumsIterator.hasNext()) {
                      ImageAlbum album = allAlbumsIterator.next();
                      if (StringsKt.equals(album.albumName, albumName, true)) {
                          matchedAlbum = album;
                          break;
                      }
                  }

                  ImageModel image;
                  if (matchedAlbum != null) {
                      // Mask 384 is 0x80 plus 0x100, which forces isSelected to false and
                      // isSelectEnable to true. The two false arguments are therefore ignored.
                      image = new ImageModel(url, width, height, size, mediaType, mimeType, duration, false, false, 384);
                      matchedAlbum.images.add(image);
                  } else {
                      List<ImageModel> images = new ArrayList<>();
                      image = new ImageModel(url, width, height, size, mediaType, mimeType, duration, false, false, 384);
                      images.add(image);
                      // The first row of a new album becomes its cover; with the newest-first
                      // order, that is the album's newest item.
                      allAlbums.add(new ImageAlbum(albumName, url, images));
                  }

                  // The same instance sits in both its album and the flat list, so a change to one
                  // is seen in both.
                  allImagesList.add(image);
              } catch (Exception  exception) {
                  // 读取失败的记录直接跳过
              }
            }
        }

        // The all-items album is added only when at least one row was read. It shares
        // allImagesList itself and takes the newest item as its cover.
        if (!allImagesList.isEmpty()) {
            String allAlbumName = this.fragment.getString(R.string.lj);
            String coverUrl = CollectionsKt.first(allImagesList).url;
            allAlbums.add(0, new  ImageAlbum(allAlbumName, coverUrl, allImagesList));

            // Collections.sort is stable, and the all-items album holds at least as many images as
            // any other. It therefore stays at index 0 even on a tie, such as when all images
            // share one album.
            if (allAlbums.size() > 1) {
                Comparator comparator;
                comparator = new AlbumSizeComparator();
                if (allAlbums.size() > 1) {
                    // 图片多的相册排在前面
                    Collections.sort(allAlbums, comparator);
                }
            }
        }

        Pair result = new Pair<>(allImagesList, allAlbums);
        MediaListener listener = this.callback;
        if (listener != null) {
            listener.onMediaLoaded((List) result.first, (List) result.second);
        }

    }


    /**
     * onLoadStart runs from onCreateLoader and onMediaLoaded from onLoadFinished; the lists passed
     * hold no reference to the cursor.
     */
    public static interface MediaListener {

        public void onLoadStart();

        public void onMediaLoaded(List<ImageModel> images, List<ImageAlbum> albums);
    }
}
