/*
 * A single instance, reached through get(); the private constructor stops any other from being
 * made.
 */
package picture;

/**
 * The app's engine for the picture selector; one shared instance, handed to every selection.
 */
public final class ImageEngine implements com.luck.picture.lib.engine.ImageEngine {
    private static final ImageEngine INSTANCE = new ImageEngine();

    private ImageEngine() {
    }

    public static ImageEngine get() {
        return INSTANCE;
    }
}
