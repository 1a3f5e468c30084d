/*
 * Streams an HTTP response body into the file dirPath/fileName and returns that File as the parsed
 * result. parseResponse delegates to download, which copies the body in 2048-byte chunks and posts
 * a progress update after each chunk through the shared delivery executor. It closes the body and
 * both streams whether the copy succeeds or throws.
 */
package app.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileDownloadCallback extends DownloadCallback<File> {
    private String dirPath;
    private String fileName;

    public FileDownloadCallback(String dirPath, String fileName) {
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    @Override
    public File parseResponse(Response response, int id) throws Exception {
        return download(response, id);
    }

    /**
     * Creates any missing directories in dirPath and overwrites an existing file of the same name.
     * Read and write exceptions propagate to the caller; only failures while closing are
     * swallowed.
     */
    public File download(Response response, int id) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;

        try {
            is = response.body().byteStream();
            final long total = response.body().contentLength();

            long sum = 0;

            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                // A fresh final copy is needed because the Runnable may run later, after sum has
                // grown. For example, after chunks of 2048 and 1000 bytes of a 4096-byte body it
                // reports 3048 / 4096 ≈ 0.744.
                final long finalSum = sum;
                // Progress is reported through the shared callback executor
                com.zhy.http.okhttp.OkHttpUtils.getInstance().getDelivery().execute(new Runnable() {
                    @Override
                    public void run() {
                        FileDownloadCallback.this.onProgress(finalSum * 1.0f / total, total, id);
                    }
                });
            }
            fos.flush();

            return file;

        } finally {
            try {
                response.body().close();
                if (is != null) is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
            }

        }
    }
}
