/*
 * Bookmark service that ignores collect and uncollect requests, leaving the handler and JSON
 * untouched, and returns a fresh empty Fragment whenever a bookmark screen is requested.
 */
package com.fenrozo.commonbusiness.service.bookmark;

import androidx.fragment.app.Fragment;

import tracking.page.TrackHandler;

import org.json.JSONObject;

public final class BookmarkServiceNoop implements IBookmarkService {
    @Override
    public void collectSolution(long solutionId, int subject, int source, int grade, Object traceIdRecord, JSONObject jsonObject, TrackHandler handler) {

    }

    @Override
    public void unCollectSolution(long solutionId, int subject, int source, int grade, Object traceIdRecord, JSONObject jsonObject, TrackHandler handler) {

    }

    @Override
    public Fragment getBookmarkFragment() {
        // A new instance on each call, so two hosts never share one; it has no layout of its own
        // and shows nothing.
        return new Fragment();
    }

    @Override
    public Fragment getBookmarkListFragment() {
        return new Fragment();
    }
}
