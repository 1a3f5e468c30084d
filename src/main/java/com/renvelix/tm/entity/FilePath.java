/*
 * Immutable wrapper for one path string; the constructor throws on a null path, so getPath never
 * returns null.
 */
package com.renvelix.tm.entity;

import kotlin.jvm.internal.Intrinsics;

public final class FilePath {
    private final String path;

    public FilePath(String path) {
        Intrinsics.checkNotNullParameter(path,"path");
        this.path = path;
    }

    public final String getPath() {
        return this.path;
    }
}
