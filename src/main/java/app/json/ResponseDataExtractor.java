/*
 * Lets an Rx chain unwrap ApiResponse data with map, so that a failed answer becomes the stream's
 * error.
 */
package app.json;

import io.reactivex.rxjava3.functions.Function;

/**
 * Rx map step from an ApiResponse to its data; a failed answer is thrown as an ApiException.
 */
public final class ResponseDataExtractor<T> implements Function<ApiResponse<T>, T> {
    @Override
    public T apply(ApiResponse<T> response) {
        return response.requireData();
    }
}
