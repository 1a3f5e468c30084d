/*
 * Shows a user's profile introduction inside a scrolling layout: intro text, an optional voice
 * intro, a flow of basic-profile rows and a second flow of interest rows. loadData sets row
 * spacing on both flows and wires the click targets that open the intro editor or the profile
 * screen. bindUser fills everything from a User and chooses which panels are visible depending on
 * whether UserSession reports that user as the signed-in one. Every view access goes through
 * getBinding() with its own null checks, so a step whose binding or view is absent is skipped
 * instead of throwing. bindUser empties both flows before adding rows, so calling it again for a
 * new or updated User replaces the rows rather than appending to them.
 */
package app.profile2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.nex3z.flowlayout.FlowLayout;
import com.renvelix.tm.base.BaseFragment;
import com.renvelix.tm.entity.InterestTags;
import com.renvelix.tm.entity.Tag;
import com.renvelix.tm.entity.User;
import com.renvelix.tm.ui.mine.intro.EditIntroActivity;
import com.renvelix.tm.ui.mine.profile.ProfileActivity;
import com.renvelix.tm.view.ProfileView2;
import com.renvelix.tm.view.audio.FeedAudioView;

import app.ui.binding.NestedScrollBinding;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import app.chat.AudioPlayer;
import app.chat.UserSession;

import style.ViewStyler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Both generic type arguments of BaseFragment are Void, so the fragment has no presenter or model
 * type of its own. Its views come from the NestedScrollBinding built in createBinding.
 */
public final class ProfileIntroFragment extends BaseFragment<Void, Void, NestedScrollBinding> {
   /**
    * Single static holder of the create() factory.
    */
   public static final Companion Companion = new Companion();

   /**
    * Public no-argument constructor, which Android needs to re-create fragments;
    * Companion.create() also goes through it. The false flag is handed to BaseFragment unchanged.
    */
   public ProfileIntroFragment() {
      super(false);
   }

   @Override
   protected NestedScrollBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
      // attachToParent is false, so the inflated root is returned unattached and BaseFragment
      // decides where it goes.
      NestedScrollBinding binding = NestedScrollBinding.inflate(layoutInflater, container, false);
      return binding;
   }

   @Override
   protected Void createPresenter() {
      // No presenter exists; the fragment loads nothing itself and gets its content only through
      // bindUser.
      return null;
   }

   /**
    * Fills the intro screen from user in three stages: a branch on whether user is the signed-in
    * account, then hiding infoRow and clearing both flows, then rebuilding the rows when a Context
    * is available. The branches decide visibility of the edit frames, footer, audio view and
    * interest panel, and the later stages run for every user.
    */
   public final void bindUser(User user) {
      UserSession session = UserSession.INSTANCE;
      NestedScrollBinding binding;
      // Own profile: what shows depends on whether the session reports the profile as empty.
      if (session.isCurrentUser(user.getId())) {
         // Empty profile: rightFrame, which opens EditIntroActivity as wired in loadData, is shown
         // and the footer row hidden. In this case countText and the audio view are left as they
         // were.
         if (session.isProfileEmpty()) {
            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               FrameLayout rightFrame = binding.rightFrame;
               if (rightFrame != null) {
                  AppUtilsKt.showView(rightFrame);
               }
            }

            // Each step fetches and null-checks the binding on its own, so one missing view does
            // not stop the later steps.
            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               LinearLayout footerRow = binding.footerRow;
               if (footerRow != null) {
                  AppUtilsKt.hideView(footerRow);
               }
            }
         } else {
            // Filled profile: the edit prompt is hidden, and the footer row and imageFrame, which
            // also opens the editor, are shown.
            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               FrameLayout rightFrame = binding.rightFrame;
               if (rightFrame != null) {
                  AppUtilsKt.hideView(rightFrame);
               }
            }

            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               LinearLayout footerRow = binding.footerRow;
               if (footerRow != null) {
                  AppUtilsKt.showView(footerRow);
               }
            }

            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               FrameLayout imageFrame = binding.imageFrame;
               if (imageFrame != null) {
                  AppUtilsKt.showView(imageFrame);
               }
            }

            // The audio row is shown based on the signed-in user's stored intro audio
            User sessionUser = session.getUser();
            // A null session user gives a null audio string, which sends control to the else
            // branch below and hides the audio view.
            String sessionAudio;
            if (sessionUser != null) {
               sessionAudio = sessionUser.getIntroAudio();
            } else {
               sessionAudio = null;
            }

            // Visibility is decided by the session user's stored audio, while bind below uses the
            // viewed user's audio and duration. Both describe the signed-in account here because
            // the ids matched above.
            if (sessionAudio != null && !StringsKt.isBlank(sessionAudio)) {
               binding = (NestedScrollBinding)this.getBinding();
               if (binding != null) {
                  FeedAudioView audioView = binding.audioView;
                  if (audioView != null) {
                     AppUtilsKt.showView(audioView);
                  }
               }

               binding = (NestedScrollBinding)this.getBinding();
               if (binding != null) {
                  FeedAudioView audioView = binding.audioView;
                  if (audioView != null) {
                     String introAudio = user.getIntroAudio();
                     Integer introAudioDuration = user.getIntroAudioDuration();
                     int duration;
                     // A missing duration becomes 0, so a user with an audio string but no
                     // duration leads to bind(audio, 0).
                     if (introAudioDuration != null) {
                        duration = introAudioDuration;
                     } else {
                        duration = 0;
                     }

                     audioView.bind(introAudio, duration);
                  }
               }

               binding = (NestedScrollBinding)this.getBinding();
               if (binding != null) {
                  FeedAudioView audioView = binding.audioView;
                  if (audioView != null) {
                     // The handler looks up the binding again when the view is tapped instead of
                     // keeping the view from now, so a tap after the binding is gone does nothing.
                     ClickUtils.setOnViewClick(audioView, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                           NestedScrollBinding current = (NestedScrollBinding)ProfileIntroFragment.this.getBinding();
                           if (current != null) {
                              FeedAudioView view = current.audioView;
                              if (view != null) {
                                 AudioPlayer.INSTANCE.play(view, false);
                              }
                           }

                           return Unit.INSTANCE;
                        }
                     });
                  }
               }
            } else {
               binding = (NestedScrollBinding)this.getBinding();
               if (binding != null) {
                  FeedAudioView audioView = binding.audioView;
                  if (audioView != null) {
                     AppUtilsKt.hideView(audioView);
                  }
               }
            }

            binding = (NestedScrollBinding)this.getBinding();
            TextView countText;
            if (binding != null) {
               countText = binding.countText;
            } else {
               countText = null;
            }

            // In the own-profile path the intro text is only written when the profile is not
            // empty.
            if (countText != null) {
               countText.setText(user.getIntro());
            }
         }

         // isALlNull chooses the interest panel. When all interests are null, leftFrame is shown
         // and the interest flow and timeText are hidden. A null InterestTags falls to the else
         // branch, which shows the interest flow and timeText even though no interest rows are
         // added to it later.
         InterestTags interest = user.getInterest();
         if (interest != null && interest.isALlNull()) {
            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               FrameLayout leftFrame = binding.leftFrame;
               if (leftFrame != null) {
                  AppUtilsKt.showView(leftFrame);
               }
            }

            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               FlowLayout secondaryTagFlow = binding.secondaryTagFlow;
               if (secondaryTagFlow != null) {
                  AppUtilsKt.hideView(secondaryTagFlow);
               }
            }

            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               TextView timeText = binding.timeText;
               if (timeText != null) {
                  AppUtilsKt.hideView(timeText);
               }
            }
         } else {
            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               FrameLayout leftFrame = binding.leftFrame;
               if (leftFrame != null) {
                  AppUtilsKt.hideView(leftFrame);
               }
            }

            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               FlowLayout secondaryTagFlow = binding.secondaryTagFlow;
               if (secondaryTagFlow != null) {
                  AppUtilsKt.showView(secondaryTagFlow);
               }
            }

            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               TextView timeText = binding.timeText;
               if (timeText != null) {
                  AppUtilsKt.showView(timeText);
               }
            }
         }
      } else {
         // Another user's profile: intro text and audio are refreshed every time, and the edit
         // frames, imageFrame, leftFrame and footer are left untouched here.
         binding = (NestedScrollBinding)this.getBinding();
         TextView countText;
         if (binding != null) {
            countText = binding.countText;
         } else {
            countText = null;
         }

         if (countText != null) {
            countText.setText(user.getIntro());
         }

         String userAudio = user.getIntroAudio();
         // Here the viewed user's own audio decides visibility; a missing duration is again bound
         // as 0.
         if (userAudio != null && !StringsKt.isBlank(userAudio)) {
            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               FeedAudioView audioView = binding.audioView;
               if (audioView != null) {
                  AppUtilsKt.showView(audioView);
               }
            }

            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               FeedAudioView audioView = binding.audioView;
               if (audioView != null) {
                  String introAudio = user.getIntroAudio();
                  Integer introAudioDuration = user.getIntroAudioDuration();
                  int duration;
                  if (introAudioDuration != null) {
                     duration = introAudioDuration;
                  } else {
                     duration = 0;
                  }

                  audioView.bind(introAudio, duration);
               }
            }

            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               FeedAudioView audioView = binding.audioView;
               if (audioView != null) {
                  // Same tap-time binding lookup as the own-profile audio handler.
                  ClickUtils.setOnViewClick(audioView, new Function0<Unit>() {
                     @Override
                     public Unit invoke() {
                        NestedScrollBinding current = (NestedScrollBinding)ProfileIntroFragment.this.getBinding();
                        if (current != null) {
                           FeedAudioView view = current.audioView;
                           if (view != null) {
                              AudioPlayer.INSTANCE.play(view, false);
                           }
                        }

                        return Unit.INSTANCE;
                     }
                  });
               }
            }
         } else {
            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               FeedAudioView audioView = binding.audioView;
               if (audioView != null) {
                  AppUtilsKt.hideView(audioView);
               }
            }
         }
      }

      // infoRow is hidden on every call, whichever branch ran above.
      binding = (NestedScrollBinding)this.getBinding();
      if (binding != null) {
         LinearLayout infoRow = binding.infoRow;
         if (infoRow != null) {
            AppUtilsKt.hideView(infoRow);
         }
      }

      // Both flows are emptied before any addView, so rebinding never duplicates rows. This
      // happens even when there is no Context below, which then leaves both flows empty.
      binding = (NestedScrollBinding)this.getBinding();
      if (binding != null) {
         FlowLayout tagFlow = binding.tagFlow;
         if (tagFlow != null) {
            tagFlow.removeAllViews();
         }
      }

      binding = (NestedScrollBinding)this.getBinding();
      if (binding != null) {
         FlowLayout secondaryTagFlow = binding.secondaryTagFlow;
         if (secondaryTagFlow != null) {
            secondaryTagFlow.removeAllViews();
         }
      }

      // Without a Context no ProfileView2 can be built, so only the clearing above takes effect.
      Context context = this.getContext();
      if (context != null) {
         // The displayed user number is the id offset by 100000000
         binding = (NestedScrollBinding)this.getBinding();
         if (binding != null) {
            FlowLayout tagFlow = binding.tagFlow;
            if (tagFlow != null) {
               // The displayed id is the user id plus 100000000, turned into text; for example id
               // 42 shows as "100000042".
               tagFlow.addView(new ProfileView2(context, 13, String.valueOf(user.getId() + 100000000), false, 8, null));
            }
         }

         // Height row only for positive heights, with a "cm" suffix, so 170 becomes "170cm"; zero
         // or a negative height adds nothing.
         if (user.getHeight() > 0) {
            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               FlowLayout tagFlow = binding.tagFlow;
               if (tagFlow != null) {
                  tagFlow.addView(new ProfileView2(context, 12, user.getHeight() + "cm", false, 8, null));
               }
            }
         }

         // The BMI row needs only a non-null string; a blank but non-null value still adds a row.
         String bmiStr = user.getBMIStr();
         if (bmiStr != null) {
            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               FlowLayout tagFlow = binding.tagFlow;
               if (tagFlow != null) {
                  tagFlow.addView(new ProfileView2(context, 10, bmiStr, false, 8, null));
               }
            }
         }

         // The face row is added without any check on getFaceStr.
         binding = (NestedScrollBinding)this.getBinding();
         if (binding != null) {
            FlowLayout tagFlow = binding.tagFlow;
            if (tagFlow != null) {
               tagFlow.addView(new ProfileView2(context, 11, user.getFaceStr(), false, 8, null));
            }
         }

         // Profession and education need non-null, non-blank text. The home city row between them
         // is added without a check.
         String profession = user.getProfession();
         if (profession != null && !StringsKt.isBlank(profession)) {
            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               FlowLayout tagFlow = binding.tagFlow;
               if (tagFlow != null) {
                  tagFlow.addView(new ProfileView2(context, 2, user.getProfession(), false, 8, null));
               }
            }
         }

         binding = (NestedScrollBinding)this.getBinding();
         if (binding != null) {
            FlowLayout tagFlow = binding.tagFlow;
            if (tagFlow != null) {
               tagFlow.addView(new ProfileView2(context, 1, user.getHomeCity(), false, 8, null));
            }
         }

         String education = user.getEducation();
         if (education != null && !StringsKt.isBlank(education)) {
            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               FlowLayout tagFlow = binding.tagFlow;
               if (tagFlow != null) {
                  tagFlow.addView(new ProfileView2(context, 3, user.getEducation(), false, 8, null));
               }
            }
         }

         // The order of the addView calls is the order of the rows in the flow: id, height, BMI,
         // face, profession, home city, education, then these four string rows, each skipped when
         // blank.
         if (!StringsKt.isBlank(user.natureStr())) {
            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               FlowLayout tagFlow = binding.tagFlow;
               if (tagFlow != null) {
                  tagFlow.addView(new ProfileView2(context, 14, user.natureStr(), false, 8, null));
               }
            }
         }

         if (!StringsKt.isBlank(user.emotionalStr())) {
            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               FlowLayout tagFlow = binding.tagFlow;
               if (tagFlow != null) {
                  tagFlow.addView(new ProfileView2(context, 15, user.emotionalStr(), false, 8, null));
               }
            }
         }

         if (!StringsKt.isBlank(user.dateStr())) {
            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               FlowLayout tagFlow = binding.tagFlow;
               if (tagFlow != null) {
                  tagFlow.addView(new ProfileView2(context, 16, user.dateStr(), false, 8, null));
               }
            }
         }

         // Income is the last basic row.
         if (!StringsKt.isBlank(user.getIncomeStr())) {
            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               FlowLayout tagFlow = binding.tagFlow;
               if (tagFlow != null) {
                  tagFlow.addView(new ProfileView2(context, 17, user.getIncomeStr(), false, 8, null));
               }
            }
         }

         // Interest rows appear only when InterestTags exists and isALlNull is false. timeText is
         // shown here as well, which matters for other users' profiles, where the own-profile
         // panel logic above did not run.
         InterestTags interest = user.getInterest();
         if (interest != null && !interest.isALlNull()) {
            binding = (NestedScrollBinding)this.getBinding();
            if (binding != null) {
               TextView timeText = binding.timeText;
               if (timeText != null) {
                  AppUtilsKt.showView(timeText);
               }
            }

            // Each category with at least one tag adds exactly one row and an empty category adds
            // none, so a user with only music and travel tags gets two rows, music first.
            if (!user.getInterest().getSport().isEmpty()) {
               ArrayList<Tag> sport = user.getInterest().getSport();
               // collectionSizeOrDefault returns the size of a Collection, so names is presized to
               // the tag count; the 10 is only a fallback for inputs that are not collections.
               Collection<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sport, 10));
               Iterator<Tag> iterator = sport.iterator();

               while(iterator.hasNext()) {
                  Tag tag = iterator.next();
                  names.add(tag.getName());
               }

               binding = (NestedScrollBinding)this.getBinding();
               if (binding != null) {
                  FlowLayout secondaryTagFlow = binding.secondaryTagFlow;
                  if (secondaryTagFlow != null) {
                     // The tag names, in list order, go to joinNonBlank with "、" as the separator.
                     // Interest rows use the constructor that takes user.isGirl(), unlike the
                     // basic rows.
                     secondaryTagFlow.addView(new ProfileView2(context, 4, AppUtilsKt.joinNonBlank(names, "、"), user.isGirl()));
                  }
               }
            }

            // Music, movie, food, pastime and travel repeat the sport steps, each with its own
            // first ProfileView2 argument.
            if (!user.getInterest().getMusic().isEmpty()) {
               ArrayList<Tag> music = user.getInterest().getMusic();
               Collection<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(music, 10));
               Iterator<Tag> iterator = music.iterator();

               while(iterator.hasNext()) {
                  Tag tag = iterator.next();
                  names.add(tag.getName());
               }

               binding = (NestedScrollBinding)this.getBinding();
               if (binding != null) {
                  FlowLayout secondaryTagFlow = binding.secondaryTagFlow;
                  if (secondaryTagFlow != null) {
                     secondaryTagFlow.addView(new ProfileView2(context, 5, AppUtilsKt.joinNonBlank(names, "、"), user.isGirl()));
                  }
               }
            }

            if (!user.getInterest().getMovie().isEmpty()) {
               ArrayList<Tag> movie = user.getInterest().getMovie();
               Collection<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(movie, 10));
               Iterator<Tag> iterator = movie.iterator();

               while(iterator.hasNext()) {
                  Tag tag = iterator.next();
                  names.add(tag.getName());
               }

               binding = (NestedScrollBinding)this.getBinding();
               if (binding != null) {
                  FlowLayout secondaryTagFlow = binding.secondaryTagFlow;
                  if (secondaryTagFlow != null) {
                     secondaryTagFlow.addView(new ProfileView2(context, 6, AppUtilsKt.joinNonBlank(names, "、"), user.isGirl()));
                  }
               }
            }

            if (!user.getInterest().getFood().isEmpty()) {
               ArrayList<Tag> food = user.getInterest().getFood();
               Collection<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(food, 10));
               Iterator<Tag> iterator = food.iterator();

               while(iterator.hasNext()) {
                  Tag tag = iterator.next();
                  names.add(tag.getName());
               }

               binding = (NestedScrollBinding)this.getBinding();
               if (binding != null) {
                  FlowLayout secondaryTagFlow = binding.secondaryTagFlow;
                  if (secondaryTagFlow != null) {
                     secondaryTagFlow.addView(new ProfileView2(context, 7, AppUtilsKt.joinNonBlank(names, "、"), user.isGirl()));
                  }
               }
            }

            if (!user.getInterest().getPastime().isEmpty()) {
               ArrayList<Tag> pastime = user.getInterest().getPastime();
               Collection<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pastime, 10));
               Iterator<Tag> iterator = pastime.iterator();

               while(iterator.hasNext()) {
                  Tag tag = iterator.next();
                  names.add(tag.getName());
               }

               binding = (NestedScrollBinding)this.getBinding();
               if (binding != null) {
                  FlowLayout secondaryTagFlow = binding.secondaryTagFlow;
                  if (secondaryTagFlow != null) {
                     secondaryTagFlow.addView(new ProfileView2(context, 8, AppUtilsKt.joinNonBlank(names, "、"), user.isGirl()));
                  }
               }
            }

            // Travel comes last, so when present its row ends the interest flow.
            if (!user.getInterest().getTravel().isEmpty()) {
               ArrayList<Tag> travel = user.getInterest().getTravel();
               Collection<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(travel, 10));
               Iterator<Tag> iterator = travel.iterator();

               while(iterator.hasNext()) {
                  Tag tag = iterator.next();
                  names.add(tag.getName());
               }

               binding = (NestedScrollBinding)this.getBinding();
               if (binding != null) {
                  FlowLayout secondaryTagFlow = binding.secondaryTagFlow;
                  if (secondaryTagFlow != null) {
                     secondaryTagFlow.addView(new ProfileView2(context, 9, AppUtilsKt.joinNonBlank(names, "、"), user.isGirl()));
                  }
               }
            }
         }
      }
   }

   /**
    * Sets up what does not depend on any User: row spacing on both flows, the three click targets,
    * and the scroll view's edge color. It fills no content; rows come only from bindUser.
    */
   @Override
   protected void loadData() {
      NestedScrollBinding binding = (NestedScrollBinding)this.getBinding();
      FlowLayout flow;
      if (binding != null) {
         flow = binding.tagFlow;
      } else {
         flow = null;
      }

      float rowSpacing;
      if (flow != null) {
         Context context = this.getContext();
         if (context != null) {
            // Spacing is 16 dp converted by dpToPx. Without a Context the raw value 16 is used
            // unconverted.
            rowSpacing = AppUtilsKt.dpToPx(context, 16);
         } else {
            rowSpacing = 16.0F;
         }

         flow.setRowSpacing(rowSpacing);
      }

      binding = (NestedScrollBinding)this.getBinding();
      if (binding != null) {
         flow = binding.secondaryTagFlow;
      } else {
         flow = null;
      }

      // The interest flow gets the same spacing as the basic flow, worked out in the same way.
      if (flow != null) {
         Context context = this.getContext();
         if (context != null) {
            rowSpacing = AppUtilsKt.dpToPx(context, 16);
         } else {
            rowSpacing = 16.0F;
         }

         flow.setRowSpacing(rowSpacing);
      }

      binding = (NestedScrollBinding)this.getBinding();
      if (binding != null) {
         FrameLayout rightFrame = binding.rightFrame;
         if (rightFrame != null) {
            // The Context is read when the frame is tapped, not when the listener is set, so a tap
            // after the fragment is detached passes whatever getContext() returns then.
            ClickUtils.setOnViewClick(rightFrame, new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  EditIntroActivity.launcher.start(ProfileIntroFragment.this.getContext());
                  return Unit.INSTANCE;
               }
            });
         }
      }

      binding = (NestedScrollBinding)this.getBinding();
      if (binding != null) {
         FrameLayout imageFrame = binding.imageFrame;
         if (imageFrame != null) {
            // imageFrame opens the same editor as rightFrame; bindUser shows it only on a filled
            // own profile.
            ClickUtils.setOnViewClick(imageFrame, new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  EditIntroActivity.launcher.start(ProfileIntroFragment.this.getContext());
                  return Unit.INSTANCE;
               }
            });
         }
      }

      binding = (NestedScrollBinding)this.getBinding();
      if (binding != null) {
         FrameLayout leftFrame = binding.leftFrame;
         if (leftFrame != null) {
            // leftFrame is shown by bindUser when all interests are null, and opens
            // ProfileActivity.
            ClickUtils.setOnViewClick(leftFrame, new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  ProfileActivity.LAUNCHER.start(ProfileIntroFragment.this.getContext());
                  return Unit.INSTANCE;
               }
            });
         }
      }

      binding = (NestedScrollBinding)this.getBinding();
      NestedScrollView scrollView;
      if (binding != null) {
         scrollView = binding.scrollView;
      } else {
         scrollView = null;
      }

      // The early return skips only the edge color, because that is the last step.
      if (scrollView == null) {
         return;
      }

      // The second argument is a resource id that is passed straight to ViewStyler.applyEdgeColor.
      ViewStyler.applyEdgeColor(scrollView, 2131100569);
   }

   /**
    * Its private constructor leaves the static Companion field as the instance callers use.
    */
   public static final class Companion {
      private Companion() {
      }

      /**
       * Returns a fresh fragment with no arguments; its content comes later from bindUser.
       */
      public final ProfileIntroFragment create() {
         return new ProfileIntroFragment();
      }
   }
}
