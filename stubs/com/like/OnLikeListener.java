package com.like;

/**
 * Part of the like-button stand-in (the library is not served by any registry): a() is a like,
 * b() an unlike.
 */
public interface OnLikeListener {
    void a(LikeButton likeButton);

    void b(LikeButton likeButton);
}
