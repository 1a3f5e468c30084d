/*
 * Abstract activity base that opens the PictureSelector gallery from inside
 * checkPermissionsForView callbacks and reports choices through empty hooks that subclasses
 * override. Plain images, mixed media, single items and video covers each get their own picker
 * setup and hand the result to a listener class or an anonymous callback. A single image can take
 * a crop path: prepareAndCrop checks the format on a task, re-encodes anything but JPEG or PNG
 * into the crop cache, startCrop launches UCrop, and onActivityResult reports the cropped Uri. The
 * selectType field is shared state: request methods store it and the later crop and cover
 * callbacks read it back.
 */
package com.renvelix.tm.base;

import static app.ui2.AppUtilsKt.logDebug;
import static app.ui2.AppUtilsKt.checkPermissionsForView;
import static app.ui2.AppUtilsKt.runSafely;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.renvelix.tm.internal.ImageCacheDirs;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.chat.LoadingDialogHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import picture.ImageEngine;
import app.dialog.PictureStyleKt;
import app.dialog.ThumbnailGenerator;

import thread.MainThreadUtils;

import toast.ToastUtils2;

/**
 * 图片/视频选择基类，支持压缩、裁剪
 */
public abstract class BasePictureSelectorActivity<V, P, VB extends ViewBinding> extends BaseActivity<V, P, VB> {
    /**
     * Request code handed to UCrop; onActivityResult returns early for any other code, so results
     * meant for other screens never reach onUrisSelected.
     */
    private final int requestCode = 93748;
    /**
     * Source Uri of the most recent crop launch, written by startCrop.
     */
    private Uri cropUri;
    /**
     * Caller-supplied tag for the pending request, kept in a field because crop and cover results
     * arrive after the request method has returned; each such callback reports whichever value the
     * latest request stored.
     */
    private int selectType;

    /**
     * Forwards false as activityComponentTransmit to the two-argument constructor.
     */
    public BasePictureSelectorActivity() {
        this(false);
    }

    public BasePictureSelectorActivity(boolean activityComponentTransmit) {
        super(activityComponentTransmit);
    }

    /**
     * The hooks below do nothing unless overridden. Here the int named height carries the cover
     * video's duration in whole seconds: a 12,900 ms clip arrives as 12 because the integer
     * division truncates.
     */
    public void onCoverSelected(@NotNull Uri uri, int height, int selectType) {
    }

    /**
     * Called by GalleryResultListener for a picked video; height again holds the duration in
     * seconds and coverPath the library's thumbnail path.
     */
    public void onVideoSelected(String videoPath, int height, String coverPath) {
    }

    /**
     * Receives the compressed image path from GalleryResultListener, and only when that path is
     * not blank.
     */
    public void onImageSelected(@NotNull String imgPath) {
    }

    /**
     * Receives uncropped picks, cropped results and each fallback of the crop path, tagged with
     * selectType.
     */
    public void onUrisSelected(@NotNull List<? extends Uri> list, int selectType) {
    }

    /**
     * Receives the LocalMedia list from requestImagePick, only when the picker returned at least
     * one item.
     */
    public void onMediaSelected(@NotNull List<? extends LocalMedia> list , int selectType) {
    }

    /**
     * Launches UCrop on a source that prepareAndCrop has already made JPEG or PNG. If the crop
     * cache directory is missing or the launch throws, the uncropped Uri goes straight to
     * onUrisSelected so the caller still gets an answer.
     */
    private void startCrop(Uri imageUri) {
        try {
            this.cropUri = imageUri;
            File cropDir = ImageCacheDirs.INSTANCE.getCropDir();
            if (cropDir == null) {
                logDebug(this, "开启裁剪，缓存目录为空");
                onUrisSelected(CollectionsKt.listOf(imageUri), selectType);
                return;
            }
            // Millisecond timestamp names give successive crops separate files in the cache
            // directory; the c_ prefix keeps them apart from the cs_ files that prepareAndCrop
            // writes there.
            File file = new File(cropDir, "c_" + System.currentTimeMillis() + ".jpg");
            Uri destinationUri = Uri.fromFile(file);
            UCrop uCrop = UCrop.of(imageUri, destinationUri);
            UCrop.Options options = new UCrop.Options();
            // Output is square and capped at 1080 by 1080, so a 4000 by 3000 source comes back no
            // larger than 1080 by 1080.
            options.withMaxResultSize(1080, 1080);
            options.withAspectRatio(1, 1);
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            options.setHideBottomControls(true);
            options.setCompressionQuality(90); // 设置质量
            // The cropped result arrives later in onActivityResult under requestCode, not here.
            uCrop.withOptions(options).start(this, requestCode);
        } catch (Exception e) {
            // 如果裁剪启动失败，返回处理后的uri
            logDebug(this, "开启裁剪失败：" +e.getMessage());
            onUrisSelected(CollectionsKt.listOf(imageUri), selectType);
        }
    }

    /**
     * selectType is stored only once the permission callback runs, just before the cover picker
     * opens, because that picker's result reads the field.
     */
    public void requestVideoCover(int selectType) {
        checkPermissionsForView(this, 0, "", null,() -> {
            this.selectType = selectType;
            openVideoCoverPickerView();
            return Unit.INSTANCE;
        });
    }

    /**
     * imageWidth is forwarded as the maximum selection count, and resContent chooses openType 0
     * when true or 1 when false. selectType is captured by the lambda rather than stored, so this
     * request leaves the field untouched.
     */
    public void requestImagePick(int imageWidth, int selectType, boolean resContent) {
        checkPermissionsForView(this, 0, "", null,() -> {
            pickImages(imageWidth, resContent ? 0 : 1, (List<? extends LocalMedia> list) -> {
                onMediaSelected(list, selectType);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /**
     * Opens a one-item picker over all media or only images; GalleryResultListener splits the
     * answer into onVideoSelected or onImageSelected, neither tagged with selectType.
     */
    public void requestGalleryOpen(boolean resContent) {
        checkPermissionsForView(this, 0, "", null,() -> {
            openGalleryPicker(resContent);
            return Unit.INSTANCE;
        });
    }

    /**
     * Sets the field and also captures selectType for the callback; imageWidth again serves as the
     * maximum count, and ImageUriListener drops non-image items before onUrisSelected.
     */
    public void requestMultipleImages(int imageWidth, int selectType) {
        checkPermissionsForView(this, 0, "", null,() -> {
            this.selectType = selectType;
            pickUriImages(imageWidth, uris -> {
                onUrisSelected(uris, selectType);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /**
     * Picks one image; with openCrop it goes through prepareAndCrop and ends in onActivityResult,
     * otherwise it goes straight to onUrisSelected. The field must be set here because the crop
     * path reads it after this method has returned.
     */
    public void requestSingleImageCrop(int selectType, boolean openCrop) {
        checkPermissionsForView(this, 0, "", null,() -> {
            this.selectType = selectType;
            pickSingleUri(uri -> {
                if (openCrop) {
                    logDebug(this, "需要裁剪");
                    prepareAndCrop(uri);
                } else {
                    logDebug(this, "不需要裁剪，直接返回");
                    onUrisSelected(CollectionsKt.listOf(uri), selectType);
                }
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }


    /**
     * Camera is disabled and at most one image and one video can be chosen; the size filter
     * receives 1024 * 100 = 102400 in the library's own unit.
     */
    private void openGalleryPicker(boolean resContent) {
        PictureSelectionModel model = PictureSelector.create(this)
                .openGallery(resContent ? SelectMimeType.ofAll() : SelectMimeType.ofImage())
                .setImageEngine(ImageEngine.get());
        model.isDisplayCamera(false); // 不需要拍照功能
        PictureStyleKt.applyPictureStyle(model, this)
                .setMaxSelectNum(1) // 最多选择1张
                .setMaxVideoSelectNum(1) // 最多选择1个视频
                .setFilterMaxFileSize(1024 * 100) // 最大选择100m
                .setVideoThumbnailListener(new ThumbnailGenerator())
                .forResult(new GalleryResultListener(this));
    }

    /**
     * Single-video picker for cover selection: clips are filtered to 5 through 15 seconds and a
     * size limit of 1024 * 30 = 30720, and image preview is on while video preview is off.
     */
    private void openVideoCoverPickerView() {
        PictureSelectionModel model = PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(ImageEngine.get());

        PictureStyleKt.applyPictureStyle(model, this)
                .setSelectionMode(1)
                .setLanguage(0)
                .isDisplayTimeAxis(false)
                .isDisplayCamera(false) // 不显示拍照按钮
                .isOpenClickSound(false)
                .isFastSlidingSelect(false)
                .isWithSelectVideoImage(false)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isPreviewVideo(false)
                .isPreviewAudio(false)
                .isMaxSelectEnabledMask(true)
                .setFilterVideoMinSecond(5)
                .setFilterVideoMaxSecond(15)
                .isDirectReturnSingle(false)
                .setMaxSelectNum(1)
                .setMaxVideoSelectNum(1)
                .setFilterMaxFileSize(1024 * 30)
                .setRecyclerAnimationMode(1)
                .isGif(false)
                .setVideoThumbnailListener(new ThumbnailGenerator())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Every returned item is logged, but only the first one is reported.
                        if (result != null) {
                            for (LocalMedia media : result) {
                                logDebug(this, "选择封面视频结果：path=" + media.getPath() + ", realPath=" + media.getRealPath());
                            }
                        }
                        if (result != null && !result.isEmpty()) {
                            // The path becomes a Uri through parseUri and the millisecond duration
                            // is cut to whole seconds, e.g. 7,500 becomes 7; selectType comes from
                            // the field set by requestVideoCover.
                            onCoverSelected(ImageCacheDirs.INSTANCE.parseUri(result.get(0).getPath()), (int) (result.get(0).getDuration()/1000), selectType);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Generic picker behind requestImagePick: openType goes unchanged to openGallery, maxCount
     * caps images while videos stay capped at one, and PictureResultListener forwards a non-empty
     * result to callback.
     */
    private void pickImages(int maxCount, int openType, Function1<? super List<? extends LocalMedia>, Unit> callback) {
        PictureSelectionModel model = PictureSelector.create(this)
                .openGallery(openType)
                .setImageEngine(ImageEngine.get());
        PictureStyleKt.applyPictureStyle(model, this)
                .setMaxSelectNum(maxCount)
                .setMaxVideoSelectNum(1)
                .setFilterMaxFileSize(1024 * 100) // 最大选择100m
                .isDisplayCamera(false)
                .forResult(new PictureResultListener(callback));
    }

    private void pickUriImages(int maxCount, Function1<? super List<? extends Uri>, Unit> callback) {
        // Always opens with type 1 and relies on ImageUriListener to keep only image items and
        // convert their paths to Uris.
        PictureSelectionModel model = PictureSelector.create(this).openGallery(1).setImageEngine(ImageEngine.get());
        PictureStyleKt.applyPictureStyle(model, this)
                .setFilterMaxFileSize(1024 * 15) // 15m
                .setMaxSelectNum(maxCount).isDisplayCamera(false)
                .setVideoThumbnailListener(new ThumbnailGenerator())
                .forResult(new ImageUriListener(callback));
    }

    private void pickSingleUri(Function1<? super Uri, Unit> callback) {
        // Same setup as pickUriImages but limited to one item; SingleUriListener passes the first
        // item's Uri to callback.
        PictureSelectionModel model = PictureSelector.create(this).openGallery(1).setImageEngine(ImageEngine.get());
        PictureStyleKt.applyPictureStyle(model, this)
                .setFilterMaxFileSize(1024 * 15) // 15m
                .setMaxSelectNum(1).isDisplayCamera(false)
                .setVideoThumbnailListener(new ThumbnailGenerator())
                .forResult(new SingleUriListener(callback));
    }

    /**
     * 准备图片并开启裁剪。
     */
    private void prepareAndCrop(final Uri uri) {
        // The dialog shown here is dismissed in both onSuccess and onError, so each outcome of the
        // task clears it.
        LoadingDialogHolder.instance.showDialog(this, false);
        MainThreadUtils.runTask(new MainThreadUtils.TaskCallback<Uri>() {
            @Override
            public Uri doInBackground() {
                try {
                    boolean isJpegOrPng = isJpegOrPng(uri);
                    if (isJpegOrPng) {
                        logDebug(this, "是JPG或PNG，直接开启裁剪");
                        // 如果是JPG或PNG，直接用原图裁剪
                        return uri;
                    } else {
                        logDebug(this, "不是JPG或PNG，需要先压缩成JPG");
                        // 如果不是JPG或PNG，先压缩成JPG
                        File cropDir = ImageCacheDirs.INSTANCE.getCropDir();
                        if (cropDir == null) {
                            logDebug(this, "缓存目录为空");
                            return null;
                        }

                        // The re-encoded copy goes into the crop cache with a cs_ prefix, so any
                        // other format that BitmapFactory can decode reaches UCrop as a JPEG file.
                        File jpegFile = new File(cropDir, "cs_" + System.currentTimeMillis() + ".jpg");
                        if (compressToJpeg(uri, jpegFile)) {
                            logDebug(this, "压缩成JPG成功");
                            return Uri.fromFile(jpegFile);
                        } else {
                            logDebug(this, "压缩成JPG失败");
                            return null;
                        }
                    }
                } catch (Exception e) {
                    logDebug(this, "准备裁剪异常：" + e.getMessage());
                    return null;
                }
            }

            @Override
            public void onSuccess(Uri result) {
                LoadingDialogHolder.instance.dismissDialog();
                // A null result covers a missing cache directory, a failed re-encode and any
                // exception caught in doInBackground; in each case the original pick is reported
                // uncropped.
                if (result == null) {
                    logDebug(this, "准备裁剪失败，直接返回");
                    // 准备失败，直接返回原uri
                    onUrisSelected(CollectionsKt.listOf(uri), selectType);
                    return;
                }

                logDebug(this, "准备裁剪成功，开始裁剪：" + result);
                // 开启裁剪
                startCrop(result);
            }
            // Reports the original Uri uncropped, matching the null-result fallback in onSuccess.
            @Override
            public void onError(Throwable e) {
                LoadingDialogHolder.instance.dismissDialog();
                logDebug(this, "准备裁剪任务失败："+(e==null? null : e.getMessage()));
                // 任务失败，直接返回原uri
                onUrisSelected(CollectionsKt.listOf(uri), selectType);
            }
        });
    }

    /**
     * 检查URI对应的图片文件是否为JPEG或PNG格式。
     */
    private boolean isJpegOrPng(Uri uri) {
        // The Ref holders are final, so the cleanup lambdas in finally can read the stream and
        // bitmap that are assigned inside try.
        Ref.ObjectRef<InputStream> inputStream = new Ref.ObjectRef<>();
        Ref.ObjectRef<Bitmap> bitmap = new Ref.ObjectRef<>();
        try {
            inputStream.element = getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 仅解码边界信息，不生成位图，以高效获取图片类型
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, decodeStream returns null and only fills options, so
            // bitmap stays null and the recycle below is skipped.
            bitmap.element = BitmapFactory.decodeStream(inputStream.element, null, options);

            // outMimeType is null when the header could not be decoded; each comparison then
            // yields false, so unreadable input is treated as needing re-encoding.
            String mimeType = options.outMimeType;
            // 不区分大小写的比较
            return StringsKt.equals("image/jpeg", mimeType, true) ||
                   StringsKt.equals("image/jpg", mimeType, true) ||
                   StringsKt.equals("image/png", mimeType, true);
        } catch (Exception e) {
            // 检查失败时视为非JPG/PNG
        } finally {
            // close() declares IOException, which this lambda cannot throw, so sneakyThrow passes
            // it on unchanged to runSafely.
            runSafely(null, () -> {
                try {
                    if (inputStream.element != null) {
                        inputStream.element.close();
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
                return Unit.INSTANCE;
            });
            runSafely(null, () -> {
                if (bitmap.element != null) {
                    bitmap.element.recycle();
                }
                return Unit.INSTANCE;
            });
        }
        // Reached only after the catch above swallowed an exception.
        return false;
    }

    /**
     * 将给定URI的图片压缩为JPEG格式并保存到指定文件。
     */
    private boolean compressToJpeg(Uri uri, File outputFile) {
        // Returns true once a decodable image has been written as quality-100 JPEG to outputFile,
        // false if the Uri cannot be opened or decoded.
        Ref.ObjectRef<InputStream> inputStream = new Ref.ObjectRef<>();
        Ref.ObjectRef<FileOutputStream> outputStream = new Ref.ObjectRef<>();
        Ref.ObjectRef<Bitmap> bitmap = new Ref.ObjectRef<>();
        try {
            inputStream.element = getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 使用RGB_565配置以节省内存
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // Full decode at RGB_565 takes two bytes per pixel instead of four, e.g. a 4000 by
            // 3000 image needs about 24 MB rather than 48 MB; the alpha channel is dropped, which
            // JPEG output could not keep anyway.
            bitmap.element = BitmapFactory.decodeStream(inputStream.element, null, options);

            // A null bitmap means the stream could not be decoded; control falls through to return
            // false without creating outputFile.
            if (bitmap.element != null) {
                outputStream.element = new FileOutputStream(outputFile);
                // 质量设置为100，尽量保持图片质量
                bitmap.element.compress(Bitmap.CompressFormat.JPEG, 100, outputStream.element);
                // The finally block still runs after this return and closes outputStream.
                return true;
            }
        } catch (Exception e) {
            // 忽略异常，返回false表示压缩失败
        } finally {
            // 确保所有资源都被正确关闭和释放
            runSafely(null, () -> {
                try {
                    if (inputStream.element != null) {
                        inputStream.element.close();
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
                return Unit.INSTANCE;
            });
            runSafely(null, () -> {
                try {
                    if (outputStream.element != null) {
                        outputStream.element.close();
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
                return Unit.INSTANCE;
            });
            runSafely(null, () -> {
                if (bitmap.element != null) {
                    bitmap.element.recycle();
                }
                return Unit.INSTANCE;
            });
        }
        // Reached when decoding gave null or an exception was swallowed.
        return false;
    }

    // 在不声明受检异常的回调中原样抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at each call site, letting a checked Throwable escape a lambda whose
        // signature does not declare it; the method never returns normally, and its
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    @Override
    protected void onActivityResult(int requestCodeCallback, int resultCode, @Nullable Intent data) {
        // super runs first so the base activity sees every result, including those for other
        // request codes.
        super.onActivityResult(requestCodeCallback, resultCode, data);
        // A missing Intent also stops here, so a crop that returns no data produces no hook call.
        if (requestCodeCallback != this.requestCode || data == null) {
            return;
        }
        // 图片裁剪返回
        if (resultCode == RESULT_OK) {
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri == null) {
                // A successful result without an output Uri produces only a toast; onUrisSelected
                // is not called.
                ToastUtils2.showToast(this, "图片异常，请选择其他图片", Toast.LENGTH_LONG);
            } else {
                onUrisSelected(CollectionsKt.listOf(resultUri), selectType);
            }
        } else {
            // 裁剪出错
            Throwable error = UCrop.getError(data);
            logDebug(this, "裁剪结果异常："+(error==null? null : error.getMessage()));
        }
    }
}
