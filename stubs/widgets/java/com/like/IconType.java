// Stand-in for the LikeButton library's IconType (com.like), which no registry serves here: the
// icon a LikeButton shows when no drawables are given.
package com.like;

public enum IconType {
    Heart
}
