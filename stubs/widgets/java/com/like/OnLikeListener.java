// Stand-in for the LikeButton library's OnLikeListener (com.like), which no registry serves here:
// told when the user taps a LikeButton on or off.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
