/*
 * Shows a privacy settings screen with four switches and keeps them in step with a cached
 * UserPrivacy model. initView2 wires the back button and the switch listeners, then shows a
 * loading dialog and asks the presenter to load the settings. showPrivacy fills the switches and
 * stores the model. Three switches send 1 or 0 to the presenter and do not set their own displayed
 * state. That state is set by the on*Set and refresh* view callbacks, which dismiss the dialog and
 * reread the cached model. The fourth switch, recommendation, is kept only in DataPrefs and
 * redraws itself at once.
 */
package com.renvelix.tm.ui.mine.setting.privacyuser;

import org.jetbrains.anko.internals.AnkoInternals;

import kotlin.Pair;
import kotlin.Unit;

import toast.ToastUtils2;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import ch.ielse.view.SwitchView;

import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.UserPrivacy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.FrameImageTextBinding;
import app.ui.binding.SwitchPanelBinding;

import app.ui2.ClickUtils;

import app.chat.DataPrefs;
import app.chat.LoadingDialogHolder;

public final class UserPrivacyActivity extends BaseActivity<UserPrivacyView, UserPrivacyPresenter, SwitchPanelBinding> implements UserPrivacyView {
   /**
    * Holds the launcher, so callers start this screen with Companion.launch(context) instead of
    * building an intent themselves.
    */
   public static final UserPrivacyActivity.UserPrivacyLauncher Companion = new UserPrivacyActivity.UserPrivacyLauncher((DefaultConstructorMarker)null);
   /**
    * Last settings passed to showPrivacy and updated by the on*Set callbacks. It is null until
    * showPrivacy runs, and until then every switch callback below shows its switch as off.
    */
   private UserPrivacy userPrivacy;

   public UserPrivacyActivity() {
      super(false);
   }

   @Override
   protected void initView2() {
      // Each view lookup rereads the binding and null-checks every step, so a missing binding or
      // header skips that piece of setup instead of throwing.
      SwitchPanelBinding binding = this.getBinding();
      FrameImageTextBinding header;
      if (binding != null) {
         header = binding.header;
         if (header != null) {
            TextView titleView = header.labelText;
            if (titleView != null) {
               titleView.setText("隐私设置");
            }
         }
      }

      binding = this.getBinding();
      ImageView backView;
      if (binding != null) {
         header = binding.header;
         if (header != null) {
            backView = header.iconImage;
         } else {
            backView = null;
         }
      } else {
         backView = null;
      }

      // ClickUtils receives the back icon even when the lookup gave null; the click only finishes
      // the activity and sends no pending change.
      ClickUtils.setOnViewClick(backView, new Function0<Unit>() {
         @Override
         public final Unit invoke() {
            UserPrivacyActivity.this.finish();
            return Unit.INSTANCE;
         }
      });
      binding = this.getBinding();
      SwitchView switchView;
      if (binding != null) {
         switchView = binding.switchOne;
         if (switchView != null) {
            // switchOne carries the angel-hide setting: on sends 1 and off sends 0. In this class
            // the loading dialog shown first is dismissed only by the view callbacks further down
            // or by closePage.
            switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
               @Override
               public void toggleToOn(SwitchView view) {
                  LoadingDialogHolder.instance.showDialog(UserPrivacyActivity.this, false);
                  UserPrivacyPresenter presenter = UserPrivacyActivity.this.getPresenter();
                  if (presenter != null) {
                     presenter.updateAngelHide(1);
                  }

               }

               @Override
               public void toggleToOff(SwitchView view) {
                  LoadingDialogHolder.instance.showDialog(UserPrivacyActivity.this, false);
                  UserPrivacyPresenter presenter = UserPrivacyActivity.this.getPresenter();
                  if (presenter != null) {
                     presenter.updateAngelHide(0);
                  }

               }
            });
         }
      }

      binding = this.getBinding();
      if (binding != null) {
         switchView = binding.switchThree;
         if (switchView != null) {
            // switchThree carries the distance-hide setting, with the same 1/0 values and dialog
            // handling as switchOne.
            switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
               @Override
               public void toggleToOn(SwitchView view) {
                  LoadingDialogHolder.instance.showDialog(UserPrivacyActivity.this, false);
                  UserPrivacyPresenter presenter = UserPrivacyActivity.this.getPresenter();
                  if (presenter != null) {
                     presenter.updateDistanceHide(1);
                  }

               }

               @Override
               public void toggleToOff(SwitchView view) {
                  LoadingDialogHolder.instance.showDialog(UserPrivacyActivity.this, false);
                  UserPrivacyPresenter presenter = UserPrivacyActivity.this.getPresenter();
                  if (presenter != null) {
                     presenter.updateDistanceHide(0);
                  }

               }
            });
         }
      }

      binding = this.getBinding();
      if (binding != null) {
         switchView = binding.switchTwo;
         if (switchView != null) {
            // switchTwo carries the level-hide setting. Unlike the other two, it also passes the
            // cached model, which is still null if the switch is toggled before showPrivacy has
            // run.
            switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
               @Override
               public void toggleToOn(SwitchView view) {
                  LoadingDialogHolder.instance.showDialog(UserPrivacyActivity.this, false);
                  UserPrivacyPresenter presenter = UserPrivacyActivity.this.getPresenter();
                  if (presenter != null) {
                     presenter.updateLevelHide(UserPrivacyActivity.this.userPrivacy, 1);
                  }

               }

               @Override
               public void toggleToOff(SwitchView view) {
                  LoadingDialogHolder.instance.showDialog(UserPrivacyActivity.this, false);
                  UserPrivacyPresenter presenter = UserPrivacyActivity.this.getPresenter();
                  if (presenter != null) {
                     presenter.updateLevelHide(UserPrivacyActivity.this.userPrivacy, 0);
                  }

               }
            });
         }
      }

      binding = this.getBinding();
      if (binding != null) {
         switchView = binding.switchFour;
         if (switchView != null) {
            // The recommend switch is stored locally, no presenter call involved.
            switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
               @Override
               public void toggleToOn(SwitchView view) {
                  // The preference is written before the switch is redrawn, so showPrivacy later
                  // reads the same value back through isRecommendEnabled.
                  DataPrefs.INSTANCE.setRecommend(true);
                  SwitchPanelBinding currentBinding = UserPrivacyActivity.this.getBinding();
                  SwitchView recommendSwitch;
                  if (currentBinding != null) {
                     recommendSwitch = currentBinding.switchFour;
                  } else {
                     recommendSwitch = null;
                  }

                  if (recommendSwitch != null) {
                     // The switch is reopened through a fresh binding lookup rather than the view
                     // argument. No loading dialog is shown, because nothing asynchronous runs on
                     // this path.
                     recommendSwitch.setOpened(true);
                  }

                  ToastUtils2.showToast(this, "设置成功");
               }

               @Override
               public void toggleToOff(SwitchView view) {
                  DataPrefs.INSTANCE.setRecommend(false);
                  SwitchPanelBinding currentBinding = UserPrivacyActivity.this.getBinding();
                  SwitchView recommendSwitch;
                  if (currentBinding != null) {
                     recommendSwitch = currentBinding.switchFour;
                  } else {
                     recommendSwitch = null;
                  }

                  if (recommendSwitch != null) {
                     recommendSwitch.setOpened(false);
                  }

                  ToastUtils2.showToast(this, "设置成功");
               }
            });
         }
      }

      // Loading starts only after every listener is attached. The dialog stays up until
      // showPrivacy or closePage dismisses it.
      LoadingDialogHolder.instance.showDialog(this, false);
      UserPrivacyPresenter presenter = this.getPresenter();
      if (presenter != null) {
         presenter.loadPrivacy();
      }

   }

   @Override
   public boolean shouldSkipPaddedViews() {
      return true;
   }

   @Override
   protected SwitchPanelBinding createBinding(LayoutInflater layoutInflater) {
      Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
      SwitchPanelBinding binding = SwitchPanelBinding.inflate(layoutInflater);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return binding;
   }

   @Override
   protected UserPrivacyPresenter createPresenter() {
      return new UserPrivacyPresenter();
   }

   /**
    * Dismisses the shared LoadingDialogHolder instance before finishing, because that holder is a
    * single instance held outside this activity.
    */
   @Override
   public void closePage() {
      LoadingDialogHolder.instance.dismissDialog();
      this.finish();
   }

   @Override
   public void showPrivacy(UserPrivacy userPrivacy) {
      Intrinsics.checkNotNullParameter(userPrivacy, "userPrivacy");
      LoadingDialogHolder.instance.dismissDialog();
      // The recommend switch is filled from DataPrefs rather than from the passed model, since
      // UserPrivacy is not read for it.
      SwitchPanelBinding binding = this.getBinding();
      SwitchView switchView;
      if (binding != null) {
         switchView = binding.switchFour;
      } else {
         switchView = null;
      }

      if (switchView != null) {
         boolean recommendEnabled = DataPrefs.INSTANCE.isRecommendEnabled();
         switchView.setOpened(recommendEnabled);
      }

      // The model is cached before the remaining switches are set, so the level listener and the
      // on*Set callbacks work on this instance.
      this.userPrivacy = userPrivacy;
      binding = this.getBinding();
      if (binding != null) {
         switchView = binding.switchOne;
      } else {
         switchView = null;
      }

      if (switchView != null) {
         // The getters return booleans for display, while the update path passes the ints 1 and 0.
         boolean angelHide = userPrivacy.isAngelHide();
         switchView.setOpened(angelHide);
      }

      binding = this.getBinding();
      if (binding != null) {
         switchView = binding.switchThree;
      } else {
         switchView = null;
      }

      if (switchView != null) {
         boolean distanceHide = userPrivacy.isDistanceHide();
         switchView.setOpened(distanceHide);
      }

      binding = this.getBinding();
      if (binding != null) {
         switchView = binding.switchTwo;
      } else {
         switchView = null;
      }

      if (switchView != null) {
         boolean levelHide = userPrivacy.isLevelHide();
         switchView.setOpened(levelHide);
      }

   }

   /**
    * Stores the new value in the cached model, then sets switchOne from the model rather than from
    * the argument. For example, with no cached model and angelHide 1, the switch still shows off.
    */
   @Override
   public void onAngelHideSet(int angelHide) {
      LoadingDialogHolder.instance.dismissDialog();
      UserPrivacy privacy = this.userPrivacy;
      if (privacy != null) {
         privacy.setAngelHide(angelHide);
      }

      SwitchPanelBinding binding = this.getBinding();
      SwitchView switchView;
      if (binding != null) {
         switchView = binding.switchOne;
      } else {
         switchView = null;
      }

      if (switchView != null) {
         UserPrivacy current = this.userPrivacy;
         boolean opened;
         if (current != null) {
            opened = current.isAngelHide();
         } else {
            opened = false;
         }

         switchView.setOpened(opened);
      }

   }

   /**
    * Resets switchOne to the cached value without changing the model. For example, if the cached
    * value is false after the user toggled on, the switch is set back off.
    */
   @Override
   public void refreshAngelSwitch() {
      LoadingDialogHolder.instance.dismissDialog();
      SwitchPanelBinding binding = this.getBinding();
      SwitchView switchView;
      if (binding != null) {
         switchView = binding.switchOne;
      } else {
         switchView = null;
      }

      if (switchView != null) {
         UserPrivacy current = this.userPrivacy;
         boolean opened;
         if (current != null) {
            opened = current.isAngelHide();
         } else {
            opened = false;
         }

         switchView.setOpened(opened);
      }

   }

   /**
    * Same pattern as onAngelHideSet, applied to switchThree and the distance flag.
    */
   @Override
   public void onDistanceHideSet(int distanceHide) {
      LoadingDialogHolder.instance.dismissDialog();
      UserPrivacy privacy = this.userPrivacy;
      if (privacy != null) {
         privacy.setDistanceHide(distanceHide);
      }

      SwitchPanelBinding binding = this.getBinding();
      SwitchView switchView;
      if (binding != null) {
         switchView = binding.switchThree;
      } else {
         switchView = null;
      }

      if (switchView != null) {
         UserPrivacy current = this.userPrivacy;
         boolean opened;
         if (current != null) {
            opened = current.isDistanceHide();
         } else {
            opened = false;
         }

         switchView.setOpened(opened);
      }

   }

   /**
    * Resets switchThree to the cached distance flag and leaves the model unchanged.
    */
   @Override
   public void refreshDistanceSwitch() {
      LoadingDialogHolder.instance.dismissDialog();
      SwitchPanelBinding binding = this.getBinding();
      SwitchView switchView;
      if (binding != null) {
         switchView = binding.switchThree;
      } else {
         switchView = null;
      }

      if (switchView != null) {
         UserPrivacy current = this.userPrivacy;
         boolean opened;
         if (current != null) {
            opened = current.isDistanceHide();
         } else {
            opened = false;
         }

         switchView.setOpened(opened);
      }

   }

   /**
    * Same pattern for switchTwo and the level flag. The model updated here is also the one that
    * the next updateLevelHide call receives.
    */
   @Override
   public void onLevelHideSet(int levelHide) {
      LoadingDialogHolder.instance.dismissDialog();
      UserPrivacy privacy = this.userPrivacy;
      if (privacy != null) {
         privacy.setLevelHide(levelHide);
      }

      SwitchPanelBinding binding = this.getBinding();
      SwitchView switchView;
      if (binding != null) {
         switchView = binding.switchTwo;
      } else {
         switchView = null;
      }

      if (switchView != null) {
         UserPrivacy current = this.userPrivacy;
         boolean opened;
         if (current != null) {
            opened = current.isLevelHide();
         } else {
            opened = false;
         }

         switchView.setOpened(opened);
      }

   }

   /**
    * Resets switchTwo to the cached level flag and leaves the model unchanged.
    */
   @Override
   public void refreshLevelSwitch() {
      LoadingDialogHolder.instance.dismissDialog();
      SwitchPanelBinding binding = this.getBinding();
      SwitchView switchView;
      if (binding != null) {
         switchView = binding.switchTwo;
      } else {
         switchView = null;
      }

      if (switchView != null) {
         UserPrivacy current = this.userPrivacy;
         boolean opened;
         if (current != null) {
            opened = current.isLevelHide();
         } else {
            opened = false;
         }

         switchView.setOpened(opened);
      }

   }

   /**
    * Plays the role of a companion object; the Companion field is created through the constructor
    * that takes the marker.
    */
   public static final class UserPrivacyLauncher {
      private UserPrivacyLauncher() {
      }

      public final void launch(Context context) {
         // A null context is ignored and nothing starts. No extras are passed, since this screen
         // reads none.
         if (context != null) {
            AnkoInternals.internalStartActivity(context, UserPrivacyActivity.class, new Pair[0]);
         }

      }

      public UserPrivacyLauncher(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
