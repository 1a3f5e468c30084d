/*
 * Defines the callback contract for a download request. It has hooks for start, whether to
 * continue, progress, errors and success, plus parseResponse, which turns the raw OkHttp response
 * into a result of type T.
 */
package app.download;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;

public abstract class DownloadCallback<T> {

    public void onStart(int id) {
    }

    /**
     * Returns true only for 2xx status codes, through OkHttp's isSuccessful, unless a subclass
     * overrides it.
     */
    public boolean shouldContinue(Response response, int id) {
        return response.isSuccessful();
    }
    public void onResponse(Request response, int id) {
    }

    public abstract void onProgress(float progress, long total, int id);

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onSuccess(T response, int id);

    public abstract T parseResponse(Response response, int id) throws Exception;

    /**
     * A raw-typed instance whose methods do nothing and whose parseResponse returns null.
     */
    public static DownloadCallback NO_OP = new DownloadCallback() {
        @Override
        public void onProgress(float progress, long total, int id) {

        }

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public Object parseResponse(Response response, int id) {
            return null;
        }

        @Override
        public void onSuccess(Object response, int id) {

        }
    };
}
