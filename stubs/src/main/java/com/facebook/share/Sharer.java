/*
 * Stand-in for the Facebook SDK's sharer interface (com.facebook.share.Sharer) and its result.
 */
package com.facebook.share;

/** Something that shares content. */
public interface Sharer {
    /** Result of a share: the id of the post. */
    final class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }
    }
}
