/*
 * Removes one image from the report's image grid and, once the grid has room again, restores the
 * add-image uri. It runs as a no-argument Kotlin function through invoke.
 */
package com.renvelix.tm.ui.mine.setting.report;

import kotlin.Unit;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

final class RemoveImageAction extends Lambda implements Function0 {
   final int position;
   final ReportActivity activity;

   RemoveImageAction(int position, ReportActivity activity) {
      super(0);
      this.position = position;
      this.activity = activity;
   }

   public final void removeImageAt() {
      int index = this.position;
      // An out-of-range position is skipped instead of throwing, but the check for the add-image
      // uri below still runs.
      if (index >= 0 && index < ReportActivity.accessImageAdapter(this.activity).getData().size()) {
         ReportActivity.accessImageAdapter(this.activity).removeAt(this.position);
      }

      // Bring the add-image placeholder back once there is room for another image.
      if (ReportActivity.accessImageAdapter(this.activity).getData().size() < 3) {
         // Searches for an element whose text equals the add-image uri; placeholder ends up null
         // only when no element matches. The size check counts that uri as well. For example,
         // three real images minus one leaves two, which is under 3, so the add-image uri is added
         // back.
         Iterator iterator = ((Iterable)ReportActivity.accessImageAdapter(this.activity).getData()).iterator();
         Object placeholder;
         do {
            if (!iterator.hasNext()) {
               placeholder = null;
               break;
            }

            placeholder = iterator.next();
         } while(!Intrinsics.areEqual(((Uri)placeholder).toString(), "content://add_image"));

         if (placeholder == null) {
            ReportImageAdapter adapter = ReportActivity.accessImageAdapter(this.activity);
            Uri addUri = Uri.parse("content://add_image");
            Intrinsics.checkNotNullExpressionValue(addUri, "parse(this)");
            adapter.addData(addUri);
         }
      }
   }

   @Override
   public Object invoke() {
      this.removeImageAt();
      return Unit.INSTANCE;
   }
}
