package app.search.submit;

/**
 * The camera search screen a search request was started from, for the handlers of its result.
 */
public final class OwnerHolder {
    public final SearchCameraFragment fragment;

    public OwnerHolder(SearchCameraFragment fragment) {
        this.fragment = fragment;
    }
}
