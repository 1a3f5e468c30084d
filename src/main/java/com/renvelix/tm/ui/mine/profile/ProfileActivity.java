/*
 * Edits the signed-in user's profile. initView2 copies the session User into string fields and
 * bound views, then wires click handlers that open pickers, a text editor, an interest selector,
 * an image cropper or the video authentication screen. Results come back by three routes: picker
 * callbacks, onActivityResult and onUrisSelected. pickerType records which field a pending text
 * result belongs to before applyResult stores it. Profession, education, income, nature, emotion
 * and dating live only in their views, and submitProfile reads them back from there. Presenter
 * callbacks change the session user's gallery or avatar, redraw the album slots and request a user
 * refresh; a successful save posts ProfileUpdateEvent and closes the screen.
 */
package com.renvelix.tm.ui.mine.profile;


import app.ui2.AppUtilsKt;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.base.BasePictureSelectorActivity;
import com.renvelix.tm.entity.InterestTags;
import com.renvelix.tm.entity.MediaItem;
import com.renvelix.tm.entity.OptionPicker;
import com.renvelix.tm.entity.Tag;
import com.renvelix.tm.entity.User;
import com.renvelix.tm.ui.TextEditorActivity;
import com.renvelix.tm.ui.mine.profile.interest.InterestSelectActivity;
import com.renvelix.tm.ui.mine.videoauth.VideoAuthActivity;
import com.renvelix.tm.view.AlbumView;
import com.renvelix.tm.view.ProfileView;

import app.ui.binding.AlbumLayoutBinding;

import event.ProfileUpdateEvent;

import app.ui2.ClickUtils;
import app.ui2.PopupDialogs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import org.jetbrains.anko.internals.AnkoInternals;

import app.chat.PickerUtil;
import app.chat.LoadingDialogHolder;
import app.chat.UserSession;

import mvp.ProfileContractView;
import mvp.ProfilePresenter;

import org.greenrobot.eventbus.EventBus;

import toast.ToastUtils2;

import app.util.ClickThrottle;

import app.ui.ImageLoaderKt;

/**
 * The generic arguments tie the base picture-selector activity to the ProfileContractView
 * interface this class implements, to the ProfilePresenter built in createPresenter and to the
 * AlbumLayoutBinding inflated in createBinding.
 */
public final class ProfileActivity extends BasePictureSelectorActivity<ProfileContractView, ProfilePresenter, AlbumLayoutBinding> implements ProfileContractView {
    /**
     * Static entry point used as ProfileActivity.LAUNCHER.start(context) to open this screen.
     */
    public static final Launcher LAUNCHER = new Launcher(null);
    /**
     * Holds which field a pending result belongs to, and applyResult switches on it: 1002
     * nickname, 1003 birthday, 1004 height, 1005 role, 1006 hometown, 1008 weight.
     * openInterestSelect also stores interest types 1-6 here, and applyResult ignores those.
     */
    private int pickerType = 1002;
    /**
     * Edited values held in memory. initView2 seeds them from the session user and applyResult
     * overwrites them. Height and weight keep their unit suffix, e.g. "170cm". The birthday is
     * expected as yyyy-MM-dd because pickBirthday slices it by character position.
     */
    private String nickname = "";
    private String birthday = "";
    private String height = "";
    private String weight = "";
    private String role = "";
    /**
     * Province and city are stored separately but shown joined with no separator, e.g. province
     * "A" and city "B" show as "AB".
     */
    private String homeProvince = "";
    private String homeCity = "";
    private String intro = "";
    /**
     * emotionalState, nature, dating and income are only used to fill their views in initView2;
     * submitProfile reads these values back from the views instead.
     */
    private String emotionalState = "";
    private String nature = "";
    private String dating = "";
    private String income = "";
    /**
     * One list per interest category, numbered 1 sport through 6 travel in openInterestSelect and
     * showInterests. submitProfile concatenates all six to build the interest id string.
     */
    private ArrayList<Tag> sportTags = new ArrayList<>();
    private ArrayList<Tag> foodTags = new ArrayList<>();
    private ArrayList<Tag> musicTags = new ArrayList<>();
    private ArrayList<Tag> movieTags = new ArrayList<>();
    private ArrayList<Tag> pastimeTags = new ArrayList<>();
    private ArrayList<Tag> travelTags = new ArrayList<>();

    public ProfileActivity() {
        super(false);
    }

    /**
     * Static bridge that lets SubmitProfileAction, a separate class, reach the private
     * submitProfile.
     */
    public static final void callSubmitProfile(ProfileActivity activity) {
        activity.submitProfile();
    }

    /**
     * Validates the three required fields, gathers the rest from fields and views, and hands
     * everything to the presenter. Nickname, birthday and height are checked in that order. The
     * first blank one shows a toast with that field's label and stops the save; a value made only
     * of spaces counts as blank.
     */
    private final void submitProfile() {
        if (StringsKt.isBlank(this.nickname)) {
            ToastUtils2.showToast(this, getString(2131951852, "昵称"));
            return;
        }
        if (StringsKt.isBlank(this.birthday)) {
            ToastUtils2.showToast(this, getString(2131951852, "生日"));
            return;
        }
        if (StringsKt.isBlank(this.height)) {
            ToastUtils2.showToast(this, getString(2131951852, "身高"));
            return;
        }
        // Nature, emotion and dating are sent as positions in the same string arrays their pickers
        // offer, found by matching the trimmed view text. For example, if the view shows the third
        // array entry, the index sent is 2.
        String[] natureArray = getResources().getStringArray(2130903049);
        AlbumLayoutBinding binding = getBinding();
        TextView natureView;
        CharSequence natureText;
        String natureValue;
        // A missing binding, view or text gives an empty string, which matches no array entry.
        if (binding == null || (natureView = binding.fourthBlockValue) == null || (natureText = natureView.getText()) == null) {
            natureValue = "";
        } else {
            natureValue = StringsKt.trim((CharSequence) natureText.toString()).toString();
        }
        // indexOf returns -1 when the text is not in the array, e.g. an empty view or text that
        // differs from every entry.
        int natureIndex = ArraysKt.indexOf(natureArray, natureValue);
        String[] emotionArray = getResources().getStringArray(2130903047);
        AlbumLayoutBinding binding2 = getBinding();
        TextView emotionView;
        CharSequence emotionText;
        String emotionValue;
        if (binding2 == null || (emotionView = binding2.fifthBlockValue) == null || (emotionText = emotionView.getText()) == null) {
            emotionValue = "";
        } else {
            emotionValue = StringsKt.trim((CharSequence) emotionText.toString()).toString();
        }
        int emotionIndex = ArraysKt.indexOf(emotionArray, emotionValue);
        String[] datingArray = getResources().getStringArray(2130903045);
        AlbumLayoutBinding binding3 = getBinding();
        TextView datingView;
        CharSequence datingText;
        String datingValue;
        // The dating text is read from fourthRowLabel, the same view that pickDating and initView2
        // write to.
        if (binding3 == null || (datingView = binding3.fourthRowLabel) == null || (datingText = datingView.getText()) == null) {
            datingValue = "";
        } else {
            datingValue = StringsKt.trim((CharSequence) datingText.toString()).toString();
        }
        int datingIndex = ArraysKt.indexOf(datingArray, datingValue);
        // With no presenter the save is skipped silently after validation passes.
        ProfilePresenter presenter = getPresenter();
        if (presenter != null) {
            String nicknameString = this.nickname;
            String birthdayString = this.birthday;
            String heightString = this.height;
            String weightString = this.weight;
            String provinceString = this.homeProvince;
            String cityString = this.homeCity;
            AlbumLayoutBinding binding4 = getBinding();
            TextView professionView;
            CharSequence professionText;
            String profession;
            if (binding4 == null || (professionView = binding4.firstBlockValue) == null
                    || (professionText = professionView.getText()) == null) {
                profession = "";
            } else {
                profession = StringsKt.trim((CharSequence) professionText.toString()).toString();
            }
            AlbumLayoutBinding binding5 = getBinding();
            TextView educationView;
            CharSequence educationText;
            String education;
            if (binding5 == null || (educationView = binding5.secondBlockValue) == null
                    || (educationText = educationView.getText()) == null) {
                education = "";
            } else {
                education = StringsKt.trim((CharSequence) educationText.toString()).toString();
            }
            // Negative indexes become null, so the presenter receives no value instead of -1.
            Integer natureEnum = natureIndex < 0 ? null : Integer.valueOf(natureIndex);
            Integer emotionEnum = emotionIndex < 0 ? null : Integer.valueOf(emotionIndex);
            Integer datingEnum = datingIndex < 0 ? null : Integer.valueOf(datingIndex);
            // Concatenated in a fixed order: sport, food, music, movie, pastime, travel. Tags that
            // appear in two categories are kept twice.
            List<Tag> allTags = CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(
                    CollectionsKt.plus(this.sportTags, this.foodTags), this.musicTags), this.movieTags),
                    this.pastimeTags), this.travelTags);
            // The list is presized to the tag count; the 10 is only a fallback for inputs that are
            // not collections. Each tag id is then turned into a string.
            Collection<String> tagIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allTags, 10));
            for (Tag tag : allTags) {
                tagIds.add(String.valueOf(tag.getTagId()));
            }
            // The id strings are joined into one value by the AppUtilsKt helper, which defines the
            // separator.
            String interest = AppUtilsKt.joinToText(tagIds);
            AlbumLayoutBinding binding6 = getBinding();
            TextView incomeView;
            CharSequence incomeText;
            String incomeValue;
            if (binding6 == null || (incomeView = binding6.thirdBlockValue) == null || (incomeText = incomeView.getText()) == null) {
                incomeValue = "";
            } else {
                incomeValue = StringsKt.trim((CharSequence) incomeText.toString()).toString();
            }
            // Profession, education and income go as trimmed display text, unlike the three
            // indexed fields; the first argument is passed as null.
            presenter.saveProfile(null, nicknameString, birthdayString, heightString, weightString, provinceString,
                    cityString, profession, education, natureEnum, emotionEnum, datingEnum, interest, incomeValue);
        }
    }

    /**
     * Opens the interest selector for one category and passes that category's current tags; any
     * type outside 1-6 passes an empty list. The type is handed to the starter twice.
     * onActivityResult routes request codes 1-6 to showInterests for the matching category.
     */
    private final void openInterestSelect(int type) {
        ArrayList<Tag> tags;
        switch (type) {
            case 1:
                tags = this.sportTags;
                break;
            case 2:
                tags = this.foodTags;
                break;
            case 3:
                tags = this.musicTags;
                break;
            case 4:
                tags = this.movieTags;
                break;
            case 5:
                tags = this.pastimeTags;
                break;
            case 6:
                tags = this.travelTags;
                break;
            default:
                tags = new ArrayList<>();
                break;
        }
        this.pickerType = type;
        InterestSelectActivity.INSTANCE_COMPANION.start(this, type, type, tags);
    }

    /**
     * Stores a picker or editor result in the field chosen by pickerType and mirrors it into that
     * field's view. result[0] is the value; only hometown (1006) reads result[1] as the city, so
     * that case needs two values. If the binding or view is missing, the field is still updated
     * but nothing is shown. Any other pickerType, including interest types 1-6, does nothing.
     */
    @SuppressLint("SetTextI18n")
    private final void applyResult(String... result) {
        AlbumLayoutBinding binding = getBinding();
        TextView view = null;
        switch (this.pickerType) {
            case 1002:
                this.nickname = result[0];
                if (binding != null) {
                    view = binding.firstRowValue;
                }
                if (view == null) {
                    return;
                }
                view.setText(this.nickname);
                return;
            case 1003:
                this.birthday = result[0];
                if (binding != null) {
                    view = binding.firstLineText;
                }
                if (view == null) {
                    return;
                }
                view.setText(this.birthday);
                return;
            case 1004:
                this.height = result[0];
                if (binding != null) {
                    view = binding.secondLineText;
                }
                if (view == null) {
                    return;
                }
                view.setText(this.height);
                return;
            case 1005:
                this.role = result[0];
                if (binding != null) {
                    view = binding.fourthLineText;
                }
                if (view == null) {
                    return;
                }
                view.setText(this.role);
                return;
            case 1006:
                this.homeProvince = result[0];
                this.homeCity = result[1];
                if (binding != null) {
                    view = binding.fourthRowValueText;
                }
                if (view == null) {
                    return;
                }
                view.setText(this.homeProvince + this.homeCity);
                return;
            case 1008:
                this.weight = result[0];
                if (binding != null) {
                    view = binding.thirdLineText;
                }
                if (view == null) {
                    return;
                }
                view.setText(this.weight);
                return;
            default:
                return;
        }
    }

    /**
     * Redraws the five album slots from the session user's gallery. The first video item goes to
     * albumView5, and the first four non-video items, in gallery order, go to albumView1-4. Slots
     * with no matching item are bound to null; e.g. with two photos, slots 3 and 4 get null.
     */
    private final void refreshAlbums() {
        User user = UserSession.INSTANCE.getUser();
        MediaItem video = null;
        ArrayList<MediaItem> gallery;
        if (user != null && (gallery = user.getGallery()) != null) {
            int size = gallery.size();
            int index = 0;
            // Only the first video found is used; the break skips any later ones.
            while (index < size) {
                MediaItem item = gallery.get(index);
                index++;
                if (item.isVideo()) {
                    video = item;
                    break;
                }
            }
        }
        AlbumLayoutBinding binding = getBinding();
        if (binding != null) {
            AlbumView videoView = binding.albumView5;
            if (videoView != null) {
                // The video slot is bound with true as the second flag; the photo slots below pass
                // false.
                videoView.bindData(video, true, false);
            }
        }
        User user2 = UserSession.INSTANCE.getUser();
        ArrayList<MediaItem> gallery2;
        List<MediaItem> photos;
        if (user2 != null && (gallery2 = user2.getGallery()) != null) {
            photos = new ArrayList<>();
            int size = gallery2.size();
            int index = 0;
            while (index < size) {
                MediaItem item = gallery2.get(index);
                index++;
                if (!item.isVideo()) {
                    photos.add(item);
                }
            }
        } else {
            photos = null;
        }
        // Four photo slots. A missing gallery or a short photo list binds null to the remaining
        // slots.
        for (int i = 0; i < 4; i++) {
            MediaItem photo;
            if (photos != null) {
                photo = photos.size() > i ? photos.get(i) : null;
            } else {
                photo = null;
            }
            AlbumLayoutBinding photoBinding = getBinding();
            AlbumView photoView = null;
            if (i == 0) {
                if (photoBinding != null) {
                    photoView = photoBinding.albumView1;
                }
            } else if (i == 1) {
                if (photoBinding != null) {
                    photoView = photoBinding.albumView2;
                }
            } else if (i == 2) {
                if (photoBinding != null) {
                    photoView = photoBinding.albumView3;
                }
            } else if (i == 3) {
                if (photoBinding != null) {
                    photoView = photoBinding.albumView4;
                }
            }
            if (photoView != null) {
                AlbumView.bindData$default(photoView, photo, false, false, 6, null);
            }
        }
    }

    /**
     * Opens the date dialog preset to the stored birthday, or to today moved back 25 years when
     * none is set. Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
     * zero-based, so month text "07" sets 6. The substrings require a birthday of at least 10
     * characters with digits at those positions; otherwise substring or parseInt throws.
     */
    private final void pickBirthday() {
        Calendar selectedDate = Calendar.getInstance();
        if (StringsKt.isBlank(this.birthday)) {
            selectedDate.set(1, selectedDate.get(1) - 25);
        } else {
            String year = this.birthday.substring(0, 4);
            selectedDate.set(1, Integer.parseInt(year));
            String month = this.birthday.substring(5, 7);
            selectedDate.set(2, Integer.parseInt(month) - 1);
            String day = this.birthday.substring(8, 10);
            selectedDate.set(5, Integer.parseInt(day));
        }
        ProfileActivity activity = this;
        // The chosen date reaches applyResult through onBirthdaySelected. pickerType must already
        // be 1003, which the birthday row's click handler sets before calling this method.
        PickerUtil.INSTANCE.showTimeDialog(this, selectedDate, (date, view) -> onBirthdaySelected(activity, date, view));
    }

    private static final void onBirthdaySelected(ProfileActivity activity, Date date, View view) {
        // Formats as yyyy-MM-dd with the China locale, the same layout pickBirthday slices.
        activity.applyResult(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
    }

    /**
     * The dating, nature, education, emotion, profession and income pickers write the choice
     * straight into their view. They never touch pickerType or the string fields; submitProfile
     * reads those views later.
     */
    private final void pickDating() {
        PickerUtil dialogManager = PickerUtil.INSTANCE;
        // This is the same array submitProfile searches for the dating index, so the shown text
        // must stay an exact entry of it.
        String[] stringArray = getResources().getStringArray(2130903045);
        List<String> options = ArraysKt.toList(stringArray);
        OptionPicker datingPicker = new OptionPicker(options);
        datingPicker.setTitle("接收约会");
        dialogManager.showSingleDialog(this, datingPicker, item -> {
            AlbumLayoutBinding binding = getBinding();
            TextView tv = binding != null ? binding.fourthRowLabel : null;
            if (tv != null) {
                tv.setText(item);
            }
            return Unit.INSTANCE;
        });
    }

    private final void pickNature() {
        PickerUtil dialogManager = PickerUtil.INSTANCE;
        // Must be the same array submitProfile uses for the nature index, or the lookup returns
        // -1.
        String[] stringArray = getResources().getStringArray(2130903049);
        List<String> options = ArraysKt.toList(stringArray);
        OptionPicker natureOptionPicker = new OptionPicker(options);
        natureOptionPicker.setTitle("性格");
        dialogManager.showSingleDialog(this, natureOptionPicker, item -> {
            AlbumLayoutBinding binding = getBinding();
            TextView tv = binding != null ? binding.fourthBlockValue : null;
            if (tv != null) {
                tv.setText(item);
            }
            return Unit.INSTANCE;
        });
    }

    private final void pickEducation() {
        PickerUtil dialogManager = PickerUtil.INSTANCE;
        // Education is sent as plain text, so this array only supplies the options.
        String[] stringArray = getResources().getStringArray(2130903046);
        List<String> options = ArraysKt.toList(stringArray);
        OptionPicker educationOptionPicker = new OptionPicker(options);
        educationOptionPicker.setTitle("学历");
        dialogManager.showSingleDialog(this, educationOptionPicker, item -> {
            AlbumLayoutBinding binding = getBinding();
            TextView tv = binding != null ? binding.secondBlockValue : null;
            if (tv != null) {
                tv.setText(item);
            }
            return Unit.INSTANCE;
        });
    }

    private final void pickEmotion() {
        PickerUtil dialogManager = PickerUtil.INSTANCE;
        // Must match the array submitProfile searches for the emotion index.
        String[] stringArray = getResources().getStringArray(2130903047);
        List<String> options = ArraysKt.toList(stringArray);
        OptionPicker emotionOptionPicker = new OptionPicker(options);
        emotionOptionPicker.setTitle("情感状态");
        dialogManager.showSingleDialog(this, emotionOptionPicker, item -> {
            AlbumLayoutBinding binding = getBinding();
            TextView tv = binding != null ? binding.fifthBlockValue : null;
            if (tv != null) {
                tv.setText(item);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Offers 150cm to 220cm, 71 entries; position 25 of this list is "175cm". setCurrentStr passes
     * the stored height, e.g. "170cm", which is an entry of the list. The chosen string, unit
     * included, goes through applyResult under pickerType 1004.
     */
    private final void pickHeight() {
        List<String> data = new ArrayList<>();
        for (int value = 150; value < 221; value++) {
            data.add(value + "cm");
        }
        PickerUtil dialogManager = PickerUtil.INSTANCE;
        OptionPicker heightPicker = new OptionPicker(data);
        heightPicker.setTitle("选择身高");
        heightPicker.setDefaultP(25);
        heightPicker.setCurrentStr(this.height);
        dialogManager.showSingleDialog(this, heightPicker, item -> {
            applyResult(item);
            return Unit.INSTANCE;
        });
    }

    private final void pickIncome() {
        PickerUtil dialogManager = PickerUtil.INSTANCE;
        String[] stringArray = getResources().getStringArray(2130903048);
        List<String> options = ArraysKt.toList(stringArray);
        OptionPicker incomeOptionPicker = new OptionPicker(options);
        incomeOptionPicker.setTitle("年收入");
        AlbumLayoutBinding binding = getBinding();
        TextView incomeView;
        CharSequence text;
        String currentIncome;
        // Unlike the other block pickers, income passes the view's current text to the picker. It
        // passes null when the binding, view or text is missing.
        if (binding != null && (incomeView = binding.thirdBlockValue) != null && (text = incomeView.getText()) != null) {
            currentIncome = text.toString();
        } else {
            currentIncome = null;
        }
        incomeOptionPicker.setCurrentStr(currentIncome);
        dialogManager.showSingleDialog(this, incomeOptionPicker, item -> {
            AlbumLayoutBinding binding2 = getBinding();
            TextView tv = binding2 != null ? binding2.thirdBlockValue : null;
            if (tv != null) {
                tv.setText(item);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * The city dialog returns province and city, which applyResult stores under pickerType 1006 as
     * two separate fields.
     */
    private final void pickHomeLocation() {
        PickerUtil.INSTANCE.showCityDialog(this, (province, city) -> {
            applyResult(province, city);
            return Unit.INSTANCE;
        });
    }

    private final void pickProfession() {
        PickerUtil dialogManager = PickerUtil.INSTANCE;
        // Profession is sent as text, like education, so no index lookup depends on this array.
        String[] stringArray = getResources().getStringArray(2130903053);
        List<String> options = ArraysKt.toList(stringArray);
        OptionPicker professionOptionPicker = new OptionPicker(options);
        professionOptionPicker.setTitle("职业");
        dialogManager.showSingleDialog(this, professionOptionPicker, item -> {
            AlbumLayoutBinding binding = getBinding();
            TextView tv = binding != null ? binding.firstBlockValue : null;
            if (tv != null) {
                tv.setText(item);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Offers 40kg to 220kg, 181 entries; position 20 is "60kg". The result goes through
     * applyResult under pickerType 1008.
     */
    private final void pickWeight() {
        List<String> data = new ArrayList<>();
        for (int value = 40; value < 221; value++) {
            data.add(value + "kg");
        }
        PickerUtil dialogManager = PickerUtil.INSTANCE;
        OptionPicker weightPicker = new OptionPicker(data);
        weightPicker.setTitle("选择体重");
        weightPicker.setDefaultP(20);
        weightPicker.setCurrentStr(this.weight);
        dialogManager.showSingleDialog(this, weightPicker, item -> {
            applyResult(item);
            return Unit.INSTANCE;
        });
    }

    /**
     * Acts on an album slot action by its type code. Code 0 deletes the item through the
     * presenter. Codes 11 and 12 on the video slot open video authentication with request code
     * 100001. Code 11 on a photo slot starts a single cropped image pick under key 1011, which
     * onUrisSelected uploads. Code 12 on a photo slot with a view opens a viewer on the item's
     * cover. Other codes do nothing.
     */
    private final void handleAlbumAction(ImageView targetView, int type, MediaItem photo, boolean isAuthVideo) {
        if (type != 0) {
            if (type == 11) {
                if (isAuthVideo) {
                    VideoAuthActivity.companion.start(this, 100001);
                    return;
                }
                requestSingleImageCrop(1011, true);
                return;
            }
            if (type == 12) {
                if (isAuthVideo) {
                    VideoAuthActivity.companion.start(this, 100001);
                    return;
                }
                if (targetView != null) {
                    String cover;
                    // A missing photo or cover falls back to an empty string, so the viewer list
                    // always has one entry.
                    if (photo == null || (cover = photo.getCover()) == null) {
                        cover = "";
                    }
                    // Start position 0 and a callback that does nothing: the viewer shows just
                    // this one image.
                    PopupDialogs.showImageVideoViewer(this, targetView, 0, CollectionsKt.listOf(cover), (popupView, position) -> {
                    });
                    return;
                }
            }
        } else {
            ProfilePresenter presenter = getPresenter();
            if (presenter != null) {
                Long coverId;
                long photoId;
                // The delete uses cover_id as the photo id and falls back to 0 when the item or
                // its id is missing. onPhotoDeleted later removes the gallery entry with the same
                // cover_id.
                if (photo != null && (coverId = photo.getCover_id()) != null) {
                    photoId = coverId;
                } else {
                    photoId = 0L;
                }
                presenter.deletePhoto(photoId);
            }
        }
    }

    /**
     * Replaces one category's tag list and rebuilds its flow layout. Type 1, and any unknown type,
     * goes to sport through the default branch. A null list is stored as an empty list, and the
     * layout is hidden for null or empty and shown otherwise. Categories are not paired with
     * layouts in order: food uses firstFlow, movie secondFlow, music thirdFlow, pastime
     * fourthFlow, sport fifthFlow and travel sixthFlow, matching the frames clicked in initView2.
     */
    private final void showInterests(ArrayList<Tag> tags, int type) {
        switch (type) {
            case 2:
                // The passed list object itself is stored, not a copy, so submitProfile sends
                // whatever it holds at save time.
                this.foodTags = tags == null ? new ArrayList<>() : tags;
                break;
            case 3:
                this.musicTags = tags == null ? new ArrayList<>() : tags;
                break;
            case 4:
                this.movieTags = tags == null ? new ArrayList<>() : tags;
                break;
            case 5:
                this.pastimeTags = tags == null ? new ArrayList<>() : tags;
                break;
            case 6:
                this.travelTags = tags == null ? new ArrayList<>() : tags;
                break;
            default:
                this.sportTags = tags == null ? new ArrayList<>() : tags;
                break;
        }
        AlbumLayoutBinding binding = getBinding();
        ViewGroup layout = null;
        if (binding != null) {
            switch (type) {
                case 2:
                    layout = binding.firstFlow;
                    break;
                case 3:
                    layout = binding.thirdFlow;
                    break;
                case 4:
                    layout = binding.secondFlow;
                    break;
                case 5:
                    layout = binding.fourthFlow;
                    break;
                case 6:
                    layout = binding.sixthFlow;
                    break;
                default:
                    layout = binding.fifthFlow;
                    break;
            }
        }
        if (layout != null) {
            // Old chips are removed first, so repeated calls for a category do not stack tags.
            layout.removeAllViews();
        }
        if (tags != null && !tags.isEmpty()) {
            if (layout != null) {
                AppUtilsKt.showView(layout);
            }
        } else if (layout != null) {
            AppUtilsKt.hideView(layout);
        }
        if (tags != null) {
            int size = tags.size();
            int index = 0;
            while (index < size) {
                Tag tag = tags.get(index);
                index++;
                if (layout != null) {
                    // Each tag becomes a ProfileView whose second argument is type + 3, e.g. 4 for
                    // sport and 9 for travel.
                    layout.addView(new ProfileView(this, type + 3, tag.getName(), false, 8, null));
                }
            }
        }
    }

    /**
     * Presenter callback after a photo upload. With removeOne set, the item is given status 1 and
     * put at the front of the gallery; otherwise it is appended. Either way the slots are redrawn
     * and a session refresh is requested. refreshAlbums shows only the first four non-video items,
     * so an appended photo is not shown if four photos come before it.
     */
    @Override
    public void onPhotoAdded(MediaItem photoCard, boolean removeOne) {
        if (removeOne) {
            User user = UserSession.INSTANCE.getUser();
            if (user != null) {
                ArrayList<MediaItem> gallery = user.getGallery();
                if (gallery != null) {
                    photoCard.setStatus(1);
                    gallery.add(0, photoCard);
                }
            }
            refreshAlbums();
        } else {
            User user2 = UserSession.INSTANCE.getUser();
            if (user2 != null) {
                ArrayList<MediaItem> gallery2 = user2.getGallery();
                if (gallery2 != null) {
                    gallery2.add(photoCard);
                }
            }
            refreshAlbums();
        }
        UserSession.INSTANCE.requestUserRefresh();
    }

    /**
     * Presenter callback after an avatar upload. It shows the tip, passing 1 as the toast's third
     * argument when status is 2 and 0 otherwise. It writes url and status into the session user,
     * reloads the avatar and updates the status badge. Status 1 and 2 show their badge texts; any
     * other value, including null, hides the badge.
     */
    @Override
    public void onAvatarUploaded(String url, int status, String tip) {
        ToastUtils2.showToast(this, tip, status == 2 ? 1 : 0);
        UserSession instance = UserSession.INSTANCE;
        User user = instance.getUser();
        if (user != null) {
            user.setAvatar(url);
            user.setAvatarStatus(status);
        }
        AlbumLayoutBinding binding = getBinding();
        if (binding != null) {
            RoundedImageView avatarView = binding.coverImage;
            if (avatarView != null) {
                User user2 = instance.getUser();
                AppUtilsKt.loadImage(avatarView, user2 != null ? user2.getAvatar() : null, true);
            }
        }
        AlbumLayoutBinding binding2 = getBinding();
        if (binding2 != null) {
            TextView statusText = binding2.creatorText;
            if (statusText != null) {
                User user3 = instance.getUser();
                Integer avatarStatus = user3 != null ? user3.getAvatarStatus() : null;
                if (avatarStatus != null && avatarStatus.intValue() == 1) {
                    statusText.setText("审核中");
                    AppUtilsKt.showView(statusText);
                } else if (avatarStatus != null && avatarStatus.intValue() == 2) {
                    statusText.setText("未通过");
                    AppUtilsKt.showView(statusText);
                } else {
                    AppUtilsKt.hideView(statusText);
                }
            }
        }
        // Asks the session to reload the user after the local change.
        instance.requestUserRefresh();
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView2() {
        AlbumLayoutBinding binding = getBinding();
        ClickUtils.setOnViewClick(binding != null ? binding.expandCollapse : null, () -> {
            onBackPressed();
            return Unit.INSTANCE;
        });
        AlbumLayoutBinding binding2 = getBinding();
        TextView titleView = binding2 != null ? binding2.titleText : null;
        if (titleView != null) {
            ImageLoaderKt.setTextRes(titleView, 2131952871);
        }
        UserSession instance = UserSession.INSTANCE;
        User user = instance.getUser();
        if (user != null) {
            this.nickname = user.getNick();
            String birth = user.getBirth();
            this.birthday = birth == null ? "" : birth;
            // Height is kept with its unit so it matches the picker entries, e.g. 170 becomes
            // "170cm".
            this.height = user.getHeight() + "cm";
            String weightText;
            // A weight of null or 0 leaves the field empty; any other value gets the kg suffix,
            // e.g. 60 becomes "60kg".
            if (user.getWeight() != null) {
                Integer userWeight = user.getWeight();
                if (userWeight == null || userWeight.intValue() != 0) {
                    weightText = user.getWeight() + "kg";
                } else {
                    weightText = "";
                }
            } else {
                weightText = "";
            }
            this.weight = weightText;
            this.role = user.getRole();
            String province = user.getHomeProvince();
            this.homeProvince = province == null ? "" : province;
            String city = user.getHomeCity();
            this.homeCity = city == null ? "" : city;
            String userIntro = user.getIntro();
            this.intro = userIntro != null ? userIntro : "";
            this.emotionalState = user.emotionalStr();
            this.nature = user.natureStr();
            this.dating = user.dateStr();
            this.income = user.getIncomeStr();
            AlbumLayoutBinding binding3 = getBinding();
            TextView educationView = binding3 != null ? binding3.secondBlockValue : null;
            if (educationView != null) {
                educationView.setText(user.getEducation());
            }
            AlbumLayoutBinding binding4 = getBinding();
            TextView professionView = binding4 != null ? binding4.firstBlockValue : null;
            if (professionView != null) {
                professionView.setText(user.getProfession());
            }
            // Interests are loaded through showInterests so both the tag lists and their layouts
            // are filled; with no interest object the lists stay empty.
            InterestTags interest = user.getInterest();
            if (interest != null) {
                showInterests(interest.getSport(), 1);
                showInterests(interest.getFood(), 2);
                showInterests(interest.getMusic(), 3);
                showInterests(interest.getMovie(), 4);
                showInterests(interest.getPastime(), 5);
                showInterests(interest.getTravel(), 6);
            }
        }
        AlbumLayoutBinding binding5 = getBinding();
        TextView genderView = binding5 != null ? binding5.feeText : null;
        if (genderView != null) {
            // The gender view shows one of two string resources, chosen by the session's isFemale
            // flag.
            genderView.setText(getString(instance.isFemale() ? 2131952399 : 2131952398));
        }
        AlbumLayoutBinding binding6 = getBinding();
        TextView nicknameView = binding6 != null ? binding6.firstRowValue : null;
        if (nicknameView != null) {
            nicknameView.setText(this.nickname);
        }
        AlbumLayoutBinding binding7 = getBinding();
        TextView birthdayView = binding7 != null ? binding7.firstLineText : null;
        if (birthdayView != null) {
            birthdayView.setText(this.birthday);
        }
        AlbumLayoutBinding binding8 = getBinding();
        TextView heightView = binding8 != null ? binding8.secondLineText : null;
        if (heightView != null) {
            heightView.setText(this.height);
        }
        AlbumLayoutBinding binding9 = getBinding();
        TextView weightView = binding9 != null ? binding9.thirdLineText : null;
        if (weightView != null) {
            weightView.setText(this.weight);
        }
        AlbumLayoutBinding binding10 = getBinding();
        TextView roleView = binding10 != null ? binding10.fourthLineText : null;
        if (roleView != null) {
            roleView.setText(this.role);
        }
        AlbumLayoutBinding binding11 = getBinding();
        TextView hometownView = binding11 != null ? binding11.fourthRowValueText : null;
        if (hometownView != null) {
            hometownView.setText(this.homeProvince + this.homeCity);
        }
        AlbumLayoutBinding binding12 = getBinding();
        TextView emotionView = binding12 != null ? binding12.fifthBlockValue : null;
        if (emotionView != null) {
            emotionView.setText(this.emotionalState);
        }
        AlbumLayoutBinding binding13 = getBinding();
        TextView natureView = binding13 != null ? binding13.fourthBlockValue : null;
        if (natureView != null) {
            natureView.setText(this.nature);
        }
        AlbumLayoutBinding binding14 = getBinding();
        TextView datingView = binding14 != null ? binding14.fourthRowLabel : null;
        if (datingView != null) {
            datingView.setText(this.dating);
        }
        AlbumLayoutBinding binding15 = getBinding();
        TextView incomeView = binding15 != null ? binding15.thirdBlockValue : null;
        if (incomeView != null) {
            incomeView.setText(this.income);
        }
        // The slots are drawn here; their action handlers are attached further down.
        refreshAlbums();
        AlbumLayoutBinding binding16 = getBinding();
        if (binding16 != null) {
            RoundedImageView avatarView = binding16.coverImage;
            if (avatarView != null) {
                User user2 = instance.getUser();
                AppUtilsKt.loadImage(avatarView, user2 != null ? user2.getAvatar() : null, true, false, false, false);
            }
        }
        AlbumLayoutBinding binding17 = getBinding();
        if (binding17 != null) {
            TextView statusText = binding17.creatorText;
            if (statusText != null) {
                User user3 = instance.getUser();
                Integer avatarStatus = user3 != null ? user3.getAvatarStatus() : null;
                // Same badge rule as onAvatarUploaded: 1 and 2 show text, anything else hides the
                // view.
                if (avatarStatus != null && avatarStatus.intValue() == 1) {
                    statusText.setText("审核中");
                    AppUtilsKt.showView(statusText);
                } else if (avatarStatus != null && avatarStatus.intValue() == 2) {
                    statusText.setText("未通过");
                    AppUtilsKt.showView(statusText);
                } else {
                    AppUtilsKt.hideView(statusText);
                }
            }
        }
        // Photo slots pass isAuthVideo false and the video slot passes true, which makes
        // handleAlbumAction send actions 11 and 12 on the video slot to video authentication.
        AlbumLayoutBinding binding18 = getBinding();
        AlbumView photoOne = binding18 != null ? binding18.albumView1 : null;
        if (photoOne != null) {
            photoOne.setItemAction((imageView, actionType, item) -> {
                handleAlbumAction(imageView, actionType, item, false);
                return Unit.INSTANCE;
            });
        }
        AlbumLayoutBinding binding19 = getBinding();
        AlbumView photoTwo = binding19 != null ? binding19.albumView2 : null;
        if (photoTwo != null) {
            photoTwo.setItemAction((imageView, actionType, item) -> {
                handleAlbumAction(imageView, actionType, item, false);
                return Unit.INSTANCE;
            });
        }
        AlbumLayoutBinding binding20 = getBinding();
        AlbumView photoThree = binding20 != null ? binding20.albumView3 : null;
        if (photoThree != null) {
            photoThree.setItemAction((imageView, actionType, item) -> {
                handleAlbumAction(imageView, actionType, item, false);
                return Unit.INSTANCE;
            });
        }
        AlbumLayoutBinding binding21 = getBinding();
        AlbumView photoFour = binding21 != null ? binding21.albumView4 : null;
        if (photoFour != null) {
            photoFour.setItemAction((imageView, actionType, item) -> {
                handleAlbumAction(imageView, actionType, item, false);
                return Unit.INSTANCE;
            });
        }
        AlbumLayoutBinding binding22 = getBinding();
        AlbumView videoView = binding22 != null ? binding22.albumView5 : null;
        if (videoView != null) {
            videoView.setItemAction((imageView, actionType, item) -> {
                handleAlbumAction(imageView, actionType, item, true);
                return Unit.INSTANCE;
            });
        }
        AlbumLayoutBinding binding23 = getBinding();
        // Tapping the avatar starts a single cropped image pick under key 1001, which
        // onUrisSelected uploads as the avatar.
        ClickUtils.setOnViewClick(binding23 != null ? binding23.coverImage : null, () -> {
            requestSingleImageCrop(1001, true);
            return Unit.INSTANCE;
        });
        AlbumLayoutBinding binding24 = getBinding();
        // Sets pickerType 1002 and passes it to the text editor with the current nickname text.
        // The edited text comes back through onActivityResult's default branch into applyResult.
        ClickUtils.setOnViewClick(binding24 != null ? binding24.firstRow : null, () -> {
            this.pickerType = 1002;
            AlbumLayoutBinding editorBinding = getBinding();
            TextView currentNicknameView;
            CharSequence currentNicknameText;
            String currentNickname;
            if (editorBinding == null || (currentNicknameView = editorBinding.firstRowValue) == null
                    || (currentNicknameText = currentNicknameView.getText()) == null) {
                currentNickname = "";
            } else {
                currentNickname = currentNicknameText.toString();
            }
            TextEditorActivity.Launcher.start(this, this.pickerType, "昵称", currentNickname, 2, 8, null);
            return Unit.INSTANCE;
        });
        AlbumLayoutBinding binding25 = getBinding();
        // Each of these rows sets pickerType before opening its picker, because applyResult reads
        // it when the choice arrives.
        ClickUtils.setOnViewClick(binding25 != null ? binding25.firstLine : null, () -> {
            this.pickerType = 1003;
            pickBirthday();
            return Unit.INSTANCE;
        });
        AlbumLayoutBinding binding26 = getBinding();
        ClickUtils.setOnViewClick(binding26 != null ? binding26.secondLine : null, () -> {
            this.pickerType = 1004;
            pickHeight();
            return Unit.INSTANCE;
        });
        AlbumLayoutBinding binding27 = getBinding();
        ClickUtils.setOnViewClick(binding27 != null ? binding27.thirdLine : null, () -> {
            this.pickerType = 1008;
            pickWeight();
            return Unit.INSTANCE;
        });
        AlbumLayoutBinding binding28 = getBinding();
        ClickUtils.setOnViewClick(binding28 != null ? binding28.fourthLine : null, () -> {
            // The role row only shows a toast; nothing on this screen edits the role.
            ToastUtils2.showToast(this, 2131952900);
            return Unit.INSTANCE;
        });
        AlbumLayoutBinding binding29 = getBinding();
        ClickUtils.setOnViewClick(binding29 != null ? binding29.fourthRow : null, () -> {
            this.pickerType = 1006;
            pickHomeLocation();
            return Unit.INSTANCE;
        });
        AlbumLayoutBinding binding30 = getBinding();
        // These block rows open pickers that write to their view directly, so pickerType is left
        // as it was.
        ClickUtils.setOnViewClick(binding30 != null ? binding30.firstBlock : null, () -> {
            pickProfession();
            return Unit.INSTANCE;
        });
        AlbumLayoutBinding binding31 = getBinding();
        ClickUtils.setOnViewClick(binding31 != null ? binding31.secondBlock : null, () -> {
            pickEducation();
            return Unit.INSTANCE;
        });
        AlbumLayoutBinding binding32 = getBinding();
        ClickUtils.setOnViewClick(binding32 != null ? binding32.thirdBlock : null, () -> {
            pickIncome();
            return Unit.INSTANCE;
        });
        AlbumLayoutBinding binding33 = getBinding();
        ClickUtils.setOnViewClick(binding33 != null ? binding33.fourthBlock : null, () -> {
            pickNature();
            return Unit.INSTANCE;
        });
        AlbumLayoutBinding binding34 = getBinding();
        ClickUtils.setOnViewClick(binding34 != null ? binding34.fifthBlock : null, () -> {
            pickEmotion();
            return Unit.INSTANCE;
        });
        AlbumLayoutBinding binding35 = getBinding();
        ClickUtils.setOnViewClick(binding35 != null ? binding35.fourthRowValue : null, () -> {
            pickDating();
            return Unit.INSTANCE;
        });
        AlbumLayoutBinding binding36 = getBinding();
        // The interest frames open categories 1-6, using the same frame pairing as showInterests.
        ClickUtils.setOnViewClick(binding36 != null ? binding36.fifthFlowFrame : null, () -> {
            openInterestSelect(1);
            return Unit.INSTANCE;
        });
        AlbumLayoutBinding binding37 = getBinding();
        ClickUtils.setOnViewClick(binding37 != null ? binding37.firstFlowFrame : null, () -> {
            openInterestSelect(2);
            return Unit.INSTANCE;
        });
        AlbumLayoutBinding binding38 = getBinding();
        ClickUtils.setOnViewClick(binding38 != null ? binding38.thirdFlowFrame : null, () -> {
            openInterestSelect(3);
            return Unit.INSTANCE;
        });
        AlbumLayoutBinding binding39 = getBinding();
        ClickUtils.setOnViewClick(binding39 != null ? binding39.secondFlowFrame : null, () -> {
            openInterestSelect(4);
            return Unit.INSTANCE;
        });
        AlbumLayoutBinding binding40 = getBinding();
        ClickUtils.setOnViewClick(binding40 != null ? binding40.fourthFlowFrame : null, () -> {
            openInterestSelect(5);
            return Unit.INSTANCE;
        });
        AlbumLayoutBinding binding41 = getBinding();
        ClickUtils.setOnViewClick(binding41 != null ? binding41.sixthFlowFrame : null, () -> {
            openInterestSelect(6);
            return Unit.INSTANCE;
        });
        AlbumLayoutBinding binding42 = getBinding();
        ClickUtils.setOnViewClick(binding42 != null ? binding42.noteText : null, () -> {
            // Save is routed through ClickThrottle.throttle with a SubmitProfileAction, which
            // calls submitProfile when invoked.
            ClickThrottle.instance.throttle(new SubmitProfileAction(this));
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    protected AlbumLayoutBinding createBinding(LayoutInflater inflater) {
        AlbumLayoutBinding binding = AlbumLayoutBinding.inflate(inflater);
        return binding;
    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }

    /**
     * Presenter callback after a delete. It finds the first gallery item whose cover_id equals
     * photoId, removes it, then redraws and requests a refresh. If nothing matches, nothing is
     * removed but the redraw and refresh still run. With no user or gallery the method does
     * nothing.
     */
    @Override
    public void onPhotoDeleted(long photoId) {
        User user = UserSession.INSTANCE.getUser();
        if (user != null) {
            ArrayList<MediaItem> gallery = user.getGallery();
            if (gallery != null) {
                int size = gallery.size();
                // foundIndex counts the items passed over. It ends at the match position, or is
                // set to -1 when the loop runs off the end; e.g. a match at the third item leaves
                // foundIndex at 2.
                int foundIndex = 0;
                int index = 0;
                while (true) {
                    if (index >= size) {
                        foundIndex = -1;
                        break;
                    }
                    MediaItem item = gallery.get(index);
                    index++;
                    Long coverId = item.getCover_id();
                    if (coverId != null && coverId.longValue() == photoId) {
                        break;
                    }
                    foundIndex++;
                }
                if (foundIndex >= 0) {
                    gallery.remove(foundIndex);
                }
                refreshAlbums();
                UserSession.INSTANCE.requestUserRefresh();
            }
        }
    }

    @Override
    public void onProfileSaved() {
        // Posts ProfileUpdateEvent on the default EventBus, then closes this screen.
        EventBus.getDefault().post(new ProfileUpdateEvent());
        finish();
    }

    @Override
    public void onUrisSelected(List<? extends Uri> uris, int requestKey) {
        if (requestKey != 1001) {
            if (requestKey == 1011) {
                LoadingDialogHolder.instance.showDialog(this, false);
                ProfilePresenter presenter = getPresenter();
                if (presenter != null) {
                    presenter.uploadImage(uris.get(0), false);
                }
            }
        } else {
            LoadingDialogHolder.instance.showDialog(this, false);
            ProfilePresenter presenter2 = getPresenter();
            if (presenter2 != null) {
                presenter2.uploadImage(uris.get(0), true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode != 100001) {
                switch (requestCode) {
                    case 1: {
                        // A missing intent or extra gives null, which showInterests stores as an
                        // empty list while hiding the layout.
                        ArrayList<Tag> tags = data != null ? data.getParcelableArrayListExtra("content") : null;
                        showInterests(tags, 1);
                        return;
                    }
                    case 2: {
                        ArrayList<Tag> tags = data != null ? data.getParcelableArrayListExtra("content") : null;
                        showInterests(tags, 2);
                        return;
                    }
                    case 3: {
                        ArrayList<Tag> tags = data != null ? data.getParcelableArrayListExtra("content") : null;
                        showInterests(tags, 3);
                        return;
                    }
                    case 4: {
                        ArrayList<Tag> tags = data != null ? data.getParcelableArrayListExtra("content") : null;
                        showInterests(tags, 4);
                        return;
                    }
                    case 5: {
                        ArrayList<Tag> tags = data != null ? data.getParcelableArrayListExtra("content") : null;
                        showInterests(tags, 5);
                        return;
                    }
                    case 6: {
                        ArrayList<Tag> tags = data != null ? data.getParcelableArrayListExtra("content") : null;
                        showInterests(tags, 6);
                        return;
                    }
                    default: {
                        String content;
                        // A missing intent or extra becomes an empty string, which applyResult
                        // still stores.
                        if (data == null || (content = data.getStringExtra("content")) == null) {
                            content = "";
                        }
                        applyResult(content);
                        return;
                    }
                }
            }
            // Only the video slot is rebound after video authentication; the photo slots keep
            // their current binding.
            MediaItem video = null;
            User user = UserSession.INSTANCE.getUser();
            if (user != null) {
                ArrayList<MediaItem> gallery = user.getGallery();
                if (gallery != null) {
                    int size = gallery.size();
                    int index = 0;
                    while (index < size) {
                        MediaItem item = gallery.get(index);
                        index++;
                        if (item.isVideo()) {
                            video = item;
                            break;
                        }
                    }
                }
            }
            AlbumLayoutBinding binding = getBinding();
            if (binding != null) {
                AlbumView videoView = binding.albumView5;
                if (videoView != null) {
                    videoView.bindData(video, true, false);
                }
            }
        }
    }

    /**
     * Starter for this screen. start does nothing for a null context and otherwise launches
     * ProfileActivity with no extras.
     */
    public static final class Launcher {
        /**
         * Ignores its argument and delegates to the private constructor; LAUNCHER is built through
         * it.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        private Launcher() {
        }

        public final void start(Context context) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, ProfileActivity.class, new Pair[0]);
            }
        }
    }
}
