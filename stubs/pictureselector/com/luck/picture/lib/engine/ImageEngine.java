// Stand-in for PictureSelector 3 ImageEngine: the app's image loader for the picker's own screens. This stand-in
// hands the picking to the system picker, which shows its own thumbnails, so it asks nothing of the engine.
package com.luck.picture.lib.engine;

/**
 * Declares no methods, unlike the library's ImageEngine, which declares the picker's image loading
 * calls.
 */
public interface ImageEngine {
}
