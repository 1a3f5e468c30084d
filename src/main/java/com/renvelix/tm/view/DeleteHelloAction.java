/*
 * Zero-argument action bound to one row's id and its HelloTextLayout; invoking it sends a delete
 * request for that id through the message API and reacts to the reply. Its success and error
 * handlers reach the layout's private state through the layout's static accessors.
 */
package com.renvelix.tm.view;

import adapter.HelloAdapter;
import app.json.ApiClient;
import com.renvelix.tm.entity.CustomHello;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import toast.ToastUtils2;
import app.ui2.AppUtilsKt;

final class DeleteHelloAction extends Lambda implements Function0 {
   /**
    * Server-side id sent in the request and matched against the adapter rows on success.
    */
   final int id;
   final HelloTextLayout layout;
   final int position;

   /**
    * Steps run in order: show a toast, remove the row with the id (rows deleted meanwhile may have
    * moved it from the saved position), refresh the empty state, then report the id to onItemDelete.
    */
   private static final void onDeleteSuccess(HelloTextLayout this$0, int id, Object result) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      ToastUtils2.showToast(this$0, "\u5220\u9664\u6210\u529f");
      HelloAdapter adapter = HelloTextLayout.adapterOf(this$0);
      List<CustomHello> rows = adapter.getData();
      // The search is by id, not position, and stops at the first match; if no row has the id,
      // nothing is removed, yet the empty state and onItemDelete still run.
      for (int i = 0; i < rows.size(); i++) {
         if (rows.get(i).getId() == id) {
            adapter.removeAt(i);
            break;
         }
      }
      HelloTextLayout.refreshEmptyStateOf(this$0);
      HelloTextLayout.itemDeleteOf(this$0).invoke(id);
   }

   /**
    * A failure leaves the rows unchanged and only reports the error on the layout.
    */
   private static final void onDeleteError(HelloTextLayout this$0, Throwable it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      AppUtilsKt.showError(this$0, it);
   }

   @Override
   public Object invoke() {
      this.deleteHello();
      return Unit.INSTANCE;
   }

   public final void deleteHello() {
      AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().deleteGreet(this.id)).subscribe(o -> onDeleteSuccess(this.layout, this.id, o), e -> onDeleteError(this.layout, e));
   }

   DeleteHelloAction(int id, HelloTextLayout layout, int position) {
      super(0);
      this.id = id;
      this.layout = layout;
      this.position = position;
   }
}
