/*
 * Publishes one video as a feed post for each start request. onHandleIntent blocks the
 * IntentService worker on a latch while the main thread runs the steps: read the video Uri,
 * content and topic from the intent, make a thumbnail, upload thumbnail and video together, then
 * publish the joined upload paths. The latch is held in the shared field done. The missing-Uri,
 * thumbnail-failure, upload-failure and publish-result paths each end in finishWork, which counts
 * the latch down so the worker can return. Feedback reaches the user as toasts, or through the
 * error display, on the main thread.
 */
package com.renvelix.tm.ui.feed.photo;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.chat.MediaUploader;
import app.dialog.ThumbnailGenerator;
import app.json.ApiClient;
import app.json.ApiService;
import app.ui2.AppUtilsKt;
import kotlin.collections.CollectionsKt;
import toast.ToastUtils2;
import app.util.ui.ContextUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PushVideoFeedService extends IntentService {

    /**
     * Latch for the request now being handled. onHandleIntent writes it on the worker thread and
     * finishWork reads it from callback threads, so volatile makes the new latch visible there.
     */
    private volatile CountDownLatch done;

    public PushVideoFeedService() {
        super("PushVideoFeedService");
    }

    // 发布动态并处理回调
    private void postFeed(String videosJson, String content, String topic) {
        // 提前捕获this引用
        final PushVideoFeedService service = PushVideoFeedService.this;

        // mapResponse wraps the publish call and subscribe starts it. The first argument 1, the 0
        // and the nulls are passed unchanged. videosJson is the joined upload path string from
        // prepareAndPost. A result goes to onPostSuccess and an error to onPostError, each with
        // the captured service.
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().publishFeed(
                        1,
                        videosJson,
                        content,
                        topic,
                        0, null, null,
                        null, null, null,
                        null
                ))
                .subscribe(
                        result -> onPostSuccess(service,result),
                        error -> onPostError(service,error));
    }

    // 成功回调
    private static void onPostSuccess(final PushVideoFeedService service,Object users) {
        // The toast goes through nested hops: runOnMain, then ContextUtils.runOnUiThread, which
        // supplies the Context, then runOnMain again. The toast is shown on that supplied context.
        AppUtilsKt.runOnMain(null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ContextUtils.runOnUiThread(service, new Function1<Context, Unit>() {
                    @Override
                    public Unit invoke(Context ctx) {
                        final Context context = ctx;
                        AppUtilsKt.runOnMain(null, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                ToastUtils2.showToast(context, "发布成功", Toast.LENGTH_SHORT);
                                return Unit.INSTANCE;
                            }
                        });
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
        // The work ends as soon as the toast is scheduled, not after it shows. The toast uses the
        // context it was given.
        service.finishWork();
    }

    // 错误回调
    private static void onPostError(final PushVideoFeedService service, Throwable error) {
        AppUtilsKt.runOnMain(null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ContextUtils.runOnUiThread(service, new Function1<Context, Unit>() {
                    @Override
                    public Unit invoke(Context ctx) {
                        final Context context = ctx;
                        AppUtilsKt.runOnMain(null, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // showError receives the raw Throwable from the publish call, so
                                // the message shown depends on that helper.
                                AppUtilsKt.showError(context,error);
                                return Unit.INSTANCE;
                            }
                        });
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
        // As in the success path, the latch is released right after the message is scheduled,
        // before it appears.
        service.finishWork();
    }

    private void generateThumbnail(Context context, Uri videoUri, Function1<? super String, Unit> callback) {
        try {
            ThumbnailGenerator thumbnailGenerator = new ThumbnailGenerator();
            // Only the image path reaches the callback; the video path reported alongside it is
            // dropped.
            thumbnailGenerator.onVideoThumbnail(
                    context,
                    videoUri.toString(),
                    (videoPath, imagePath) -> {
                        callback.invoke(imagePath);
                    }

            );
        } catch (Exception e) {
            // An exception thrown while creating the generator or starting it becomes a null path,
            // which handleIntent treats as a failed thumbnail.
            callback.invoke(null);
        }
    }

    // 辅助方法：处理Intent逻辑
    private void handleIntent(Intent intent) {
        // 1. 获取参数
        Uri videoUri = intent != null ? intent.getParcelableExtra("paths") : null;
        // A null intent or a missing paths extra ends the request at once, with no toast and no
        // upload.
        if (videoUri == null) {
            finishWork();
            return;
        }
        // content and topic are null when absent, and they are passed on to the publish call as
        // they are.
        final String content = intent != null ? intent.getStringExtra("content") : null;
        final String topic = intent != null ? intent.getStringExtra("topic") : null;

        generateThumbnail(this, videoUri, thumbnailPath -> {
            // 3. 处理缩略图生成结果
            if (thumbnailPath == null || thumbnailPath.isEmpty()) {
                // A null or empty path, for example from the catch in generateThumbnail, gets a
                // toast and releases the latch; nothing is uploaded.
                AppUtilsKt.runOnMain(null, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        ContextUtils.runOnUiThread(PushVideoFeedService.this, new Function1<Context, Unit>() {
                            @Override
                            public Unit invoke(Context ctx) {
                                final Context context = ctx;
                                AppUtilsKt.runOnMain(null, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        ToastUtils2.showToast(context, "视频缩略图解析异常，请重新选择", Toast.LENGTH_LONG);
                                        return Unit.INSTANCE;
                                    }
                                });
                                return Unit.INSTANCE;
                            }
                        });
                        return Unit.INSTANCE;
                    }
                });
                finishWork();
                return Unit.INSTANCE;
            }

            // 4. 创建缩略图Uri并处理后续逻辑
            try {
                Uri thumbnailUri = Uri.fromFile(new File(thumbnailPath));
                // The list holds the thumbnail first and the video second, and both are uploaded
                // under the FEED auth type and TYPE_VIDEO.
                PushVideoFeedService.prepareAndPost(
                        this,
                        CollectionsKt.listOf(thumbnailUri, videoUri),
                        content,
                        topic
                );
                return Unit.INSTANCE;

            } catch (Exception e) {
                // Reached when building the Uri or starting the upload throws. Callbacks that
                // uploadMedia runs later are outside this catch.
                AppUtilsKt.runOnMain(null, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        ContextUtils.runOnUiThread(PushVideoFeedService.this, new Function1<Context, Unit>() {
                            @Override
                            public Unit invoke(Context ctx) {
                                final Context context = ctx;
                                AppUtilsKt.runOnMain(null, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        ToastUtils2.showToast(context, "获取视频信息失败，请重新选择", Toast.LENGTH_LONG);
                                        return Unit.INSTANCE;
                                    }
                                });
                                return Unit.INSTANCE;
                            }
                        });
                        return Unit.INSTANCE;
                    }
                });
                finishWork();
                return Unit.INSTANCE;
            }
        });
    }

    private static void prepareAndPost(PushVideoFeedService service, List<? extends Uri> uris, String content, String topic) {
        MediaUploader uploader = MediaUploader.INSTANCE;
        uploader.uploadMedia(
                MediaUploader.AuthResType.FEED,
                uris,
                MediaUploader.MediaType.TYPE_VIDEO,
                new MediaUploader.UploadCallback() {
                    @Override
                    public void onSuccess(List<String> paths) {
                        // joinToText merges the returned paths into one string, which postFeed
                        // sends as videosJson. The latch stays held until the publish result
                        // arrives.
                        String joinedPaths = AppUtilsKt.joinToText(paths);
                        PushVideoFeedService.postFeedVideos(service, joinedPaths, content, topic);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // After an upload failure the request ends once the toast is scheduled,
                        // and no publish call is made.
                        AppUtilsKt.runOnMain(null, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                ContextUtils.runOnUiThread(service, new Function1<Context, Unit>() {
                                    @Override
                                    public Unit invoke(Context ctx) {
                                        final Context context = ctx;
                                        AppUtilsKt.runOnMain(null, new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                ToastUtils2.showToast(context, "视频上传失败", Toast.LENGTH_LONG);
                                                return Unit.INSTANCE;
                                            }
                                        });
                                        return Unit.INSTANCE;
                                    }
                                });
                                return Unit.INSTANCE;
                            }
                        });

                        service.finishWork();
                    }
                }
        );
    }

    /**
     * Static bridge from the upload callback to the instance method postFeed.
     */
    private static void postFeedVideos(PushVideoFeedService service, String joinedPaths, String content, String topic) {
        service.postFeed(
                joinedPaths,
                content,
                topic);
    }

    private static void processIntent(PushVideoFeedService service, Intent intent) {
        // Static entry used by the main-thread task in onHandleIntent, so that the task calls
        // handleIntent on the given service.
        service.handleIntent(intent);
    }

    /**
     * Releases onHandleIntent; IntentService then stops itself unless another start waits, whose
     * video is published next.
     */
    private void finishWork() {
        // Reading the field once keeps the null check and countDown on the same latch. done is
        // null only before the first onHandleIntent. Extra calls after the first do nothing,
        // because countDown at zero has no effect.
        CountDownLatch latch = done;
        if (latch != null) {
            latch.countDown();
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A fresh latch with a count of one is made for each intent. IntentService handles intents
        // one at a time on its worker, so done points at the request being waited on.
        final CountDownLatch latch = new CountDownLatch(1);
        done = latch;
        AppUtilsKt.runOnMain(null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // onHandleIntent schedules the work and waits until an end path releases it, so
                // the upload and post run off the IntentService worker thread. Each end path below
                // releases it through finishWork.
                processIntent(PushVideoFeedService.this, intent);
                return Unit.INSTANCE;
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            // If the worker is interrupted, the flag is restored and onHandleIntent returns
            // without waiting any longer for the result.
            Thread.currentThread().interrupt();
        }
    }
}
