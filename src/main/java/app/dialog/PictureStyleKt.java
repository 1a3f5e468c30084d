/*
 * Builds one picture-selector style from the given context's color, drawable and string resources
 * and installs it on the model, returning the same model so calls can be chained. A title-bar
 * style, a bottom-bar style and a main-list style are filled in separately and then attached to a
 * single PictureSelectorStyle before it is handed to the model.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

import kotlin.jvm.internal.Intrinsics;

public final class PictureStyleKt {
   public static final PictureSelectionModel applyPictureStyle(PictureSelectionModel model, Context context) {
      // The "<this>" label reflects that the model is used as an extension receiver; a null model
      // fails here.
      Intrinsics.checkNotNullParameter(model, "<this>");
      Intrinsics.checkNotNullParameter(context, "context");
      PictureSelectorStyle style = new PictureSelectorStyle();
      TitleBarStyle titleBarStyle = new TitleBarStyle();
      // The title bar, status bar and main list share one background color resource, so the top of
      // the screen looks continuous.
      titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(context, 2131100621));
      titleBarStyle.setTitleDrawableRightResource(2131231797);
      titleBarStyle.setTitleLeftBackResource(2131232425);
      titleBarStyle.setTitleTextColor(ContextCompat.getColor(context, 2131100600));
      titleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(context, 2131100587));
      titleBarStyle.setDisplayTitleBarLine(true);
      BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
      // The bottom bar background is a fixed literal color rather than a resource, so theme
      // changes do not affect it.
      bottomNavBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"));
      bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, 2131100587));
      bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, 2131100593));
      // This second call to setBottomPreviewSelectTextColor replaces the value set two lines
      // earlier.
      bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, 2131099680));
      bottomNavBarStyle.setCompleteCountTips(false);
      bottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(context, 2131100587));
      bottomNavBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(context, 2131100587));
      SelectMainStyle selectMainStyle = new SelectMainStyle();
      selectMainStyle.setStatusBarColor(ContextCompat.getColor(context, 2131100621));
      selectMainStyle.setDarkStatusBarBlack(true);
      selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(context, 2131100593));
      selectMainStyle.setSelectTextColor(ContextCompat.getColor(context, 2131099680));
      selectMainStyle.setPreviewSelectBackground(2131232415);
      // The same drawable marks selection both in the grid and in the preview.
      selectMainStyle.setSelectBackground(2131232415);
      selectMainStyle.setSelectText(context.getString(2131952450));
      selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, 2131100621));
      style.setTitleBarStyle(titleBarStyle);
      style.setBottomBarStyle(bottomNavBarStyle);
      style.setSelectMainStyle(selectMainStyle);
      // Nothing takes effect until the combined style is set on the model here.
      model.setSelectorUIStyle(style);
      return model;
   }
}
