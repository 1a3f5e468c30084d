/*
 * One method maps a URL to the name of its cached file.
 */
package app.cache;

/** Gives the file name under which a cached copy of a URL is stored. */
public interface FileNameStrategy {
    String generateName(String url);
}
