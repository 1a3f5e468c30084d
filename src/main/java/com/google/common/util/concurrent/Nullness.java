/*
 * Generic helpers that return null, or their argument unchanged, as any type.
 */
package com.google.common.util.concurrent;

import javax.annotation.CheckForNull;

final class Nullness {
  static <T> T nullValue() {
    return null;
  }

  static <T> T identity(@CheckForNull T value) {
    return value;
  }
}
