package app.download;

import p7.C_2;
import p7.E_2;
import p7.e_2;

public abstract class DownloadCallback<T> {

    /**
     * Hooks with empty bodies are optional; subclasses must implement progress, error, success and
     * parsing.
     */
    public void onStart(int id) {
    }

    /**
     * By default, whether to go on depends only on the response's own x() result.
     */
    public boolean shouldContinue(E_2 response, int id) {
        return response.x();
    }
    public void onResponse(C_2 response, int id) {
    }

    /**
     * progress is a fraction of total; 512 of 2048 bytes gives 0.25.
     */
    public abstract void onProgress(float progress, long total, int id);

    public abstract void onError(e_2 call, Exception e, int id);

    public abstract void onSuccess(T response, int id);

    public abstract T parseResponse(E_2 response, int id) throws Exception;

    /**
     * Every callback does nothing, and parseResponse returns null.
     */
    public static DownloadCallback NO_OP = new DownloadCallback() {
        @Override
        public void onProgress(float progress, long total, int id) {

        }

        @Override
        public void onError(e_2 call, Exception e, int id) {

        }

        @Override
        public Object parseResponse(E_2 response, int id) {
            return null;
        }

        @Override
        public void onSuccess(Object response, int id) {

        }
    };
}
