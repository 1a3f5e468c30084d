/*
 * Forwards the outcome of a media upload to a ReportActivity. On success it joins the uploaded
 * paths into one text and sends the report with the user type and description captured at
 * creation. On failure it hands the error to the activity's onError.
 */
package com.renvelix.tm.ui.mine.setting.report;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.AppUtilsKt;

import app.chat.MediaUploader;

import java.util.Collection;
import java.util.List;

public final class ImageUploadCallback implements MediaUploader.UploadCallback {
   final ReportActivity activity;
   final int userType;
   final String description;

   ImageUploadCallback(ReportActivity activity, int userType, String description) {
      this.activity = activity;
      this.userType = userType;
      this.description = description;
   }

   @Override
   public void onSuccess(List<String> paths) {
      Intrinsics.checkNotNullParameter(paths, "paths");
      this.activity.sendReport(this.userType, AppUtilsKt.joinToText((Collection)paths), this.description);
   }

   @Override
   public void onFailure(Throwable error) {
      Intrinsics.checkNotNullParameter(error, "error");
      this.activity.onError(error);
   }
}
