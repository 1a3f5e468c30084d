/*
 * Pairs a user id with an image URL. The URL must be non-null, and neither value can change after
 * construction.
 */
package com.renvelix.tm.entity;

import kotlin.jvm.internal.Intrinsics;

public final class UserAvatar {
    private final int user_id;
    private final String image_url;

    public UserAvatar(int user_id, String image_url) {
        Intrinsics.checkNotNullParameter(image_url, "image_url");
        this.user_id = user_id;
        this.image_url = image_url;
    }

    public final String getImage_url() {
        return image_url;
    }

    public final int getUser_id() {
        return user_id;
    }
}
