package app.imageload;

/** Indicates a preferred type of Bitmap to use when decoding images. */
public enum DecodePreference {
  /** Decode images with {@link android.graphics.Bitmap.Config#ARGB_8888}. */
  PREFER_ARGB_8888,

  /**
   * Prefer the lower-quality {@link android.graphics.Bitmap.Config#RGB_565} config where
   * possible.
   */
  PREFER_RGB_565;

  /**
   * The default is the higher-quality ARGB_8888 config.
   */
  public static final DecodePreference DEFAULT_PREFERENCE = PREFER_ARGB_8888;
}
