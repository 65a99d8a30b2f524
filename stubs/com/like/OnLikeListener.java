package com.like;

/**
 * Part of the like-button stand-in (the library is not served by any registry): liked() is a like,
 * unLiked() an unlike.
 */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
