// Stand-in for PictureSelector 3 PictureSelectionModel: the options of one selection. forResult opens the system's
// picker (ACTION_GET_CONTENT) for the chosen kind of media, keeps what passes the count, size, duration and GIF limits,
// has a cover made for each video by the thumbnail listener, and hands the LocalMedia list to the listener. Options
// that only style the library's own screens are kept without effect.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.interfaces.OnVideoThumbnailEventListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionModel {
    private static final int SINGLE = 1;
    private final Activity activity;
    private final int mimeType;
    private int selectionMode = 2;
    private int maxSelectNum = 9;
    private int maxVideoSelectNum = 1;
    private long filterMaxFileSizeKb;
    private int filterVideoMinSecond, filterVideoMaxSecond;
    private boolean gif = true;
    private OnVideoThumbnailEventListener thumbnailListener;
    private ImageEngine imageEngine;
    private PictureSelectorStyle style;
    private boolean displayCamera, displayTimeAxis, openClickSound, fastSlidingSelect, withSelectVideoImage;
    private boolean previewFullScreenMode, previewZoomEffect, previewImage, previewVideo, previewAudio;
    private boolean maxSelectEnabledMask, directReturnSingle;
    private int language, recyclerAnimationMode;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setSelectorUIStyle(PictureSelectorStyle style) {
        this.style = style;
        return this;
    }

    /** 1 picks one item, 2 several. */
    public PictureSelectionModel setSelectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int num) {
        maxSelectNum = num;
        return this;
    }

    public PictureSelectionModel setMaxVideoSelectNum(int num) {
        maxVideoSelectNum = num;
        return this;
    }

    /** Largest file in KB; 0 for no limit. */
    public PictureSelectionModel setFilterMaxFileSize(long kb) {
        filterMaxFileSizeKb = kb;
        return this;
    }

    public PictureSelectionModel setFilterVideoMinSecond(int seconds) {
        filterVideoMinSecond = seconds;
        return this;
    }

    public PictureSelectionModel setFilterVideoMaxSecond(int seconds) {
        filterVideoMaxSecond = seconds;
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    public PictureSelectionModel setVideoThumbnailListener(OnVideoThumbnailEventListener listener) {
        thumbnailListener = listener;
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean display) {
        // forResult never reads this flag, so no camera entry is offered, unlike the library's own
        // grid.
        displayCamera = display;
        return this;
    }

    public PictureSelectionModel setLanguage(int language) {
        this.language = language;
        return this;
    }

    public PictureSelectionModel isDisplayTimeAxis(boolean display) {
        displayTimeAxis = display;
        return this;
    }

    public PictureSelectionModel isOpenClickSound(boolean open) {
        openClickSound = open;
        return this;
    }

    public PictureSelectionModel isFastSlidingSelect(boolean fast) {
        fastSlidingSelect = fast;
        return this;
    }

    public PictureSelectionModel isWithSelectVideoImage(boolean with) {
        withSelectVideoImage = with;
        return this;
    }

    public PictureSelectionModel isPreviewFullScreenMode(boolean full) {
        previewFullScreenMode = full;
        return this;
    }

    public PictureSelectionModel isPreviewZoomEffect(boolean zoom) {
        previewZoomEffect = zoom;
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean preview) {
        previewImage = preview;
        return this;
    }

    public PictureSelectionModel isPreviewVideo(boolean preview) {
        previewVideo = preview;
        return this;
    }

    public PictureSelectionModel isPreviewAudio(boolean preview) {
        previewAudio = preview;
        return this;
    }

    public PictureSelectionModel isMaxSelectEnabledMask(boolean mask) {
        maxSelectEnabledMask = mask;
        return this;
    }

    public PictureSelectionModel isDirectReturnSingle(boolean direct) {
        directReturnSingle = direct;
        return this;
    }

    public PictureSelectionModel setRecyclerAnimationMode(int mode) {
        recyclerAnimationMode = mode;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        switch (mimeType) {
            case SelectMimeType.TYPE_IMAGE:
                intent.setType("image/*");
                break;
            case SelectMimeType.TYPE_VIDEO:
                intent.setType("video/*");
                break;
            case SelectMimeType.TYPE_AUDIO:
                intent.setType("audio/*");
                break;
            default:
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        // The system picker gets only an allow-multiple flag, so it does not stop the user at
        // maxSelectNum the way the library's grid does.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode != SINGLE && maxSelectNum > 1);
        ResultFragment.launch(activity, intent, (resultCode, data) -> {
            List<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            if (uris.isEmpty()) {
                listener.onCancel();
                return;
            }
            Context context = activity.getApplicationContext();
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                ArrayList<LocalMedia> result = filter(context, uris);
                main.post(() -> makeThumbnails(context, result, listener));
            }).start();
        });
    }

    private ArrayList<LocalMedia> filter(Context context, List<Uri> uris) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        int videos = 0;
        for (Uri uri : uris) {
            LocalMedia media = LocalMedia.from(context, uri);
            String type = media.getMimeType();
            boolean video = PictureMimeType.isHasVideo(type);
            boolean wanted = mimeType == SelectMimeType.TYPE_IMAGE ? PictureMimeType.isHasImage(type)
                    : mimeType == SelectMimeType.TYPE_VIDEO ? video
                    : mimeType == SelectMimeType.TYPE_AUDIO ? type != null && type.startsWith("audio")
                    : video || PictureMimeType.isHasImage(type);
            // GIFs and items of the wrong kind are removed only after the user picked them, while
            // the library leaves them out of its grid.
            if (!wanted || (!gif && PictureMimeType.isHasGif(type))) continue;
            if (filterMaxFileSizeKb > 0 && media.getSize() > filterMaxFileSizeKb * 1024) continue;
            if (video) {
                long seconds = media.getDuration() / 1000;
                if (filterVideoMinSecond > 0 && seconds < filterVideoMinSecond) continue;
                if (filterVideoMaxSecond > 0 && seconds > filterVideoMaxSecond) continue;
                if (mimeType == SelectMimeType.TYPE_ALL && videos >= maxVideoSelectNum) continue;
                videos++;
            }
            int limit = selectionMode == SINGLE ? 1 : (mimeType == SelectMimeType.TYPE_VIDEO ? Math.max(maxSelectNum, maxVideoSelectNum) : maxSelectNum);
            // Items past the limit are dropped silently after the picker returns; the library
            // keeps the user from selecting them in the first place.
            if (result.size() >= limit) break;
            result.add(media);
        }
        return result;
    }

    /** Asks the thumbnail listener for each video's cover, then hands the list over. */
    private void makeThumbnails(Context context, ArrayList<LocalMedia> result, OnResultCallbackListener<LocalMedia> listener) {
        List<LocalMedia> videos = new ArrayList<>();
        for (LocalMedia media : result) if (PictureMimeType.isHasVideo(media.getMimeType())) videos.add(media);
        if (thumbnailListener == null || videos.isEmpty()) {
            // When every picked item fails the filters, onResult gets an empty list here, whereas
            // the library's confirm step returns only items the user could select.
            listener.onResult(result);
            return;
        }
        int[] pending = {videos.size()};
        Handler main = new Handler(Looper.getMainLooper());
        for (LocalMedia media : videos) {
            thumbnailListener.onVideoThumbnail(context, media.getRealPath(), (src, cover) -> main.post(() -> {
                media.setVideoThumbnailPath(cover);
                if (--pending[0] == 0) listener.onResult(result);
            }));
        }
    }

    interface ResultHandler {
        void onResult(int resultCode, Intent data);
    }

    /** Headless fragment that starts the picker and receives its result. */
    public static class ResultFragment extends Fragment {
        private static final int REQUEST = 0x5e1;
        private Intent intent;
        private ResultHandler handler;

        static void launch(Activity activity, Intent intent, ResultHandler handler) {
            ResultFragment fragment = new ResultFragment();
            fragment.intent = intent;
            fragment.handler = handler;
            FragmentManager manager = activity.getFragmentManager();
            manager.beginTransaction().add(fragment, "picture_selector_result").commitAllowingStateLoss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                finish(Activity.RESULT_CANCELED, null);
                return;
            }
            try {
                startActivityForResult(intent, REQUEST);
            } catch (ActivityNotFoundException e) {
                finish(Activity.RESULT_CANCELED, null);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST) finish(resultCode, data);
        }

        private void finish(int resultCode, Intent data) {
            ResultHandler h = handler;
            handler = null;
            if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (h != null) h.onResult(resultCode, data);
        }
    }
}
