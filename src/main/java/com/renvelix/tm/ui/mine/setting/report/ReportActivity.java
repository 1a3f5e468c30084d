/*
 * Collects a report: a reason from a fixed list, up to three images and an optional description.
 * It then compresses and uploads the images and submits the report. initView2 reads the report
 * type and target from the intent and seeds the image grid with the add-image uri shown as the add
 * tile. submit validates the input, and uploadAndReport compresses the images and hands them to
 * MediaUploader. Its ImageUploadCallback then calls sendReport with the joined paths, and on
 * success a toast shows and the screen finishes. onUrisSelected and onRemoveClick change the
 * images and then rerun updateSubmitState.
 */
package com.renvelix.tm.ui.mine.setting.report;

import org.jetbrains.anko.internals.AnkoInternals;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import toast.ToastUtils2;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.renvelix.tm.base.BasePictureSelectorActivity;
import com.renvelix.tm.internal.ImageCompressor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.ui.binding.FrameImageTextBinding;
import app.ui.binding.SearchListBinding2;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import app.json.ApiClient;

import app.chat.MediaUploader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ReportActivity extends BasePictureSelectorActivity<Void, Void, SearchListBinding2> implements ReportImageAdapter.ImageActionListener {
   public static final ReportActivity.ReportLauncher Companion = new ReportActivity.ReportLauncher((DefaultConstructorMarker)null);
   /**
    * Holds the picked image uris plus, while there is room, the add-image uri. Every method here
    * filters that uri out before counting or uploading.
    */
   private final ReportImageAdapter imageAdapter = new ReportImageAdapter();
   private final ReasonAdapter reasonAdapter = new ReasonAdapter();
   /**
    * Target type taken from the "user" int extra, and read only when reportType is not 4.
    */
   private int userType;
   /**
    * Set from the "user" string extra only for reportType 4. Otherwise it stays empty but is still
    * sent with the report.
    */
   private String userId = "";
   /**
    * Read from the "type" extra with default 0. The value 4 makes "user" a string id and forces
    * user type 1 in sendReport.
    */
   private int reportType;

   public ReportActivity() {
      super(false);
   }

   /**
    * Static accessor that gives RemoveImageAction access to the private image adapter.
    */
   public static final ReportImageAdapter accessImageAdapter(ReportActivity activity) {
      return activity.imageAdapter;
   }

   @Override
   protected void initView2() {
      SearchListBinding2 binding = (SearchListBinding2)this.getBinding();
      FrameImageTextBinding toolbar;
      ImageView backView;
      if (binding != null) {
         toolbar = binding.toolbar;
         if (toolbar != null) {
            backView = toolbar.iconImage;
         } else {
            backView = null;
         }
      } else {
         backView = null;
      }

      ClickUtils.setOnViewClick(backView, new Function0<Unit>() {
         @Override
         public final Unit invoke() {
            ReportActivity.this.finish();
            return Unit.INSTANCE;
         }
      });
      binding = (SearchListBinding2)this.getBinding();
      TextView titleView;
      if (binding != null) {
         toolbar = binding.toolbar;
         if (toolbar != null) {
            titleView = toolbar.labelText;
         } else {
            titleView = null;
         }
      } else {
         titleView = null;
      }

      if (titleView != null) {
         titleView.setText(this.getString(2131951909));
      }

      // The launcher stores userId as any Object, so callers must pass a String for type 4 and an
      // Int otherwise. If they don't, getStringExtra yields null, which becomes "", or getIntExtra
      // yields 0.
      this.reportType = this.getIntent().getIntExtra("type", 0);
      String userExtra;
      if (this.reportType == 4) {
         userExtra = this.getIntent().getStringExtra("user");
         if (userExtra == null) {
            userExtra = "";
         }

         this.userId = userExtra;
      } else {
         this.userType = this.getIntent().getIntExtra("user", 0);
      }

      binding = (SearchListBinding2)this.getBinding();
      ClickUtils.setOnViewClick(binding != null ? binding.submitButton : null, new Function0<Unit>() {
         @Override
         public final Unit invoke() {
            ReportActivity.this.submit();
            return Unit.INSTANCE;
         }
      });
      binding = (SearchListBinding2)this.getBinding();
      RecyclerView recyclerView;
      if (binding != null) {
         recyclerView = binding.resultList;
      } else {
         recyclerView = null;
      }

      if (recyclerView != null) {
         recyclerView.setNestedScrollingEnabled(false);
      }

      binding = (SearchListBinding2)this.getBinding();
      if (binding != null) {
         recyclerView = binding.resultList;
      } else {
         recyclerView = null;
      }

      if (recyclerView != null) {
         // The three grid columns match the three-image limit enforced in onAddClick.
         recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
      }

      binding = (SearchListBinding2)this.getBinding();
      if (binding != null) {
         recyclerView = binding.resultList;
      } else {
         recyclerView = null;
      }

      if (recyclerView != null) {
         recyclerView.setAdapter(this.imageAdapter);
      }

      this.imageAdapter.setListener(this);
      // The reasons are fixed strings, and the selected one is sent as text, not as an index.
      String[] reasons = new String[]{"色情低俗", "头像资料不雅/作假", "广告推广", "欺诈", "恶意辱骂", "其他"};
      this.reasonAdapter.setReasons(CollectionsKt.mutableListOf(reasons));
      // Picking or changing a reason reruns updateSubmitState so the submit button's look follows
      // the choice.
      this.reasonAdapter.setOnChanged(new Function0<Unit>() {
         @Override
         public final Unit invoke() {
            ReportActivity.this.updateSubmitState();
            return Unit.INSTANCE;
         }
      });
      binding = (SearchListBinding2)this.getBinding();
      if (binding != null) {
         recyclerView = binding.tagList;
      } else {
         recyclerView = null;
      }

      if (recyclerView != null) {
         recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
      }

      binding = (SearchListBinding2)this.getBinding();
      if (binding != null) {
         recyclerView = binding.tagList;
      } else {
         recyclerView = null;
      }

      if (recyclerView != null) {
         recyclerView.setAdapter(this.reasonAdapter);
      }

      // The placeholder uri shows the "add image" tile in the image grid.
      ReportImageAdapter adapter = this.imageAdapter;
      Uri addUri = Uri.parse("content://add_image");
      Intrinsics.checkNotNullExpressionValue(addUri, "parse(this)");
      // The grid starts with only the add tile, so updateSubmitState sees no images until the user
      // picks one.
      adapter.setNewData(CollectionsKt.mutableListOf(new Uri[]{addUri}));
   }

   @Override
   public boolean shouldSkipPaddedViews() {
      return true;
   }

   @Override
   protected SearchListBinding2 createBinding(LayoutInflater layoutInflater) {
      Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
      SearchListBinding2 binding = SearchListBinding2.inflate(layoutInflater);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return binding;
   }

   @Override
   protected Void createPresenter() {
      return null;
   }

   private final void submit() {
      // The reason is checked before the images, so when both are missing only the reason toast
      // appears.
      if (StringsKt.isBlank(this.reasonAdapter.getSelectedReason())) {
         ToastUtils2.showToast(this, "请选择理由");
      } else {
         Iterable<Uri> data = (Iterable)this.imageAdapter.getData();
         List images = new ArrayList();
         Iterator<Uri> iterator = data.iterator();

         while(iterator.hasNext()) {
            Uri uri = iterator.next();
            // The add-image uri is dropped by comparing text. For example, data [img1, add] yields
            // images [img1].
            if (!Intrinsics.areEqual(uri.toString(), "content://add_image")) {
               images.add(uri);
            }
         }

         if (images.isEmpty()) {
            ToastUtils2.showToast(this, this.getString(2131952896));
         } else {
            int user = this.userType;
            SearchListBinding2 binding = (SearchListBinding2)this.getBinding();
            String description;
            // If the binding, input or text is missing, the description sent is null; otherwise
            // the text is sent, and it may be empty.
            if (binding != null) {
               EditText input = binding.searchInput;
               if (input != null) {
                  Editable text = input.getText();
                  if (text != null) {
                     description = text.toString();
                     this.uploadAndReport(user, images, description);
                     return;
                  }
               }
            }

            description = null;
            this.uploadAndReport(user, images, description);
         }
      }

   }

   public final void uploadAndReport(final int userType, List<? extends Uri> mediums, final String description) {
      Intrinsics.checkNotNullParameter(mediums, "mediums");
      // Compression runs first, and its callback uploads the compressed list as report images.
      // userType and description travel into ImageUploadCallback because sendReport needs them
      // once the upload is done.
      ImageCompressor.INSTANCE.compressList(mediums, new Function1<List<? extends Uri>, Unit>() {
         @Override
         public Unit invoke(List<? extends Uri> list) {
            Intrinsics.checkNotNullParameter(list, "list");
            MediaUploader.INSTANCE.uploadMedia(MediaUploader.AuthResType.REPORT, (Collection)list, MediaUploader.MediaType.TYPE_IMAGE, new ImageUploadCallback(ReportActivity.this, userType, description));
            return Unit.INSTANCE;
         }
      });
   }

   /**
    * Shows a success toast, then closes the screen.
    */
   private static final void onSubmitSuccess(ReportActivity activity, Object result) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      ToastUtils2.showToast(activity, activity.getString(2131952913));
      activity.finish();
   }

   private static final void onSubmitError(ReportActivity activity, Throwable error) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // The error is asserted non-null and handed to the activity's onError.
      Intrinsics.checkNotNull(error);
      activity.onError(error);
   }

   public final void sendReport(int userType, String mediums, String description) {
      Intrinsics.checkNotNullParameter(mediums, "mediums");
      // For type 4 the user argument is always 1, whatever userType was captured; other types pass
      // the captured value through.
      int user = this.reportType == 4 ? 1 : userType;
      ReportActivity activity = this;
      // mediums is the joined path text built by ImageUploadCallback. The subscription only routes
      // the result to onSubmitSuccess or onSubmitError.
      AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().submitReport(user, this.reportType, mediums, this.reasonAdapter.getSelectedReason(), description, this.userId))
         .subscribe(result -> onSubmitSuccess(activity, result), error -> onSubmitError(activity, error));
   }

   /**
    * maxCount is how many more images fit. For example, one picked image gives 3 - 1 = 2, while
    * three images show the limit toast instead of opening the picker. The request code passed here
    * is the one onUrisSelected checks.
    */
   @Override
   public void onAddClick() {
      Iterable<Uri> data = (Iterable)this.imageAdapter.getData();
      List images = new ArrayList();
      Iterator<Uri> iterator = data.iterator();

      while(iterator.hasNext()) {
         Uri uri = iterator.next();
         if (!Intrinsics.areEqual("content://add_image", uri.toString())) {
            images.add(uri);
         }
      }

      int maxCount = 3 - images.size();
      if (maxCount <= 0) {
         ToastUtils2.showToast(this, "最多上传3张图片");
      } else {
         this.requestMultipleImages(maxCount, 137463);
      }

   }

   @Override
   public void onRemoveClick(int position) {
      // The removal runs inside runSafely, and updateSubmitState then reflects the changed list.
      AppUtilsKt.runSafely(null, new RemoveImageAction(position, this));
      this.updateSubmitState();
   }

   @Override
   public void onUrisSelected(List<? extends Uri> list, int requestCode) {
      Intrinsics.checkNotNullParameter(list, "list");
      // Results carrying any other request code are ignored.
      if (requestCode == 137463) {
         this.imageAdapter.setImages(list);
         this.updateSubmitState();
      }

   }

   // Submitting needs at least one real image and a selected reason.
   private final void updateSubmitState() {
      Iterable<Uri> data = (Iterable)this.imageAdapter.getData();
      boolean noImages;
      // Scans until the first uri that is not the add tile, which sets noImages to false. An empty
      // list, or one holding only the add tile, leaves it true.
      if (data instanceof Collection && ((Collection)data).isEmpty()) {
         noImages = true;
      } else {
         Iterator<Uri> iterator = data.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               noImages = true;
               break;
            }

            Uri uri = iterator.next();
            if (!Intrinsics.areEqual(uri.toString(), "content://add_image")) {
               noImages = false;
               break;
            }
         }
      }

      boolean enabled;
      if (noImages) {
         enabled = false;
      } else {
         enabled = !StringsKt.isBlank(this.reasonAdapter.getSelectedReason());
      }

      SearchListBinding2 binding = (SearchListBinding2)this.getBinding();
      View submitButton;
      if (binding != null) {
         submitButton = binding.submitButton;
      } else {
         submitButton = null;
      }

      // Only the alpha changes: 1.0 when ready and 0.5 otherwise. The button stays clickable, and
      // submit repeats both checks itself.
      if (submitButton != null) {
         float alpha;
         if (enabled) {
            alpha = 1.0F;
         } else {
            alpha = 0.5F;
         }

         submitButton.setAlpha(alpha);
      }

   }

   public static final class ReportLauncher {
      private ReportLauncher() {
      }

      /**
       * Default-argument helper in which bit 4 of mask marks type as omitted and replaces it with
       * 0. For example, mask 4 launches with type 0 whatever type holds.
       */
      public static void launch$default(ReportActivity.ReportLauncher launcher, Context context, Object userId, Integer type, int mask, Object marker) {
         launcher.launch(context, userId, (mask & 4) != 0 ? Integer.valueOf(0) : type);
      }

      public final void launch(Context context, Object userId, Integer type) {
         // userId must be non-null, and it is sent as the "user" extra next to "type". A null
         // context starts nothing.
         Intrinsics.checkNotNullParameter(userId, "userId");
         if (context != null) {
            AnkoInternals.internalStartActivity(context, ReportActivity.class, new Pair[]{TuplesKt.to("user", userId), TuplesKt.to("type", type)});
         }

      }

      public ReportLauncher(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
