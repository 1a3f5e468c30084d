/*
 * Shows a user's profile card: this FrameLayout inflates FeedItemBinding2 into itself, and setUser
 * fills it from a User. setUser first decides which frames, footer, audio player and interest area
 * are visible, splitting on whether the user is the signed-in one in UserSession. It then empties
 * two FlowLayouts and refills them with ProfileView2 chips: basic profile facts go into tagLayout
 * and interest categories into imageFlow. The constructor wires three frames to open
 * EditIntroActivity or ProfileActivity. The audio view's click handler reaches back through
 * getBinding to play the bound clip.
 */
package com.renvelix.tm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.FeedItemBinding2;

import com.nex3z.flowlayout.FlowLayout;
import com.renvelix.tm.entity.Tag;
import com.renvelix.tm.entity.User;
import com.renvelix.tm.ui.mine.intro.EditIntroActivity;
import com.renvelix.tm.ui.mine.profile.ProfileActivity;
import com.renvelix.tm.view.audio.FeedAudioView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.chat.AudioPlayer;
import app.chat.UserSession;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

public final class UserInfoLayout extends FrameLayout {
  /**
   * Inflated once in the three-argument constructor and attached to this layout; every other
   * method reads its views from here.
   */
  private FeedItemBinding2 binding;
  /**
   * Copied, like userId, from the User passed to the most recent setUser call.
   */
  private String nickname;
  private Integer userId;

  /**
   * Default-argument constructor: bit 2 of mask replaces attrs with null and bit 4 replaces
   * defStyle with 0, so mask 6 defaults both.
   */
  public /* synthetic */ UserInfoLayout(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
  }

  /**
   * Passes mask 6, so it ends in the three-argument constructor with null attrs and defStyle 0.
   */
  public UserInfoLayout(Context context) {
    this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  /**
   * Mask 4 keeps the given attrs and defaults only defStyle to 0.
   */
  public UserInfoLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  /**
   * All setup happens here, since both shorter constructors route to it; the binding is inflated
   * with attachToRoot true, so its views become children of this FrameLayout.
   */
  public UserInfoLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    Intrinsics.checkNotNullParameter(context, "context");
    this.binding = FeedItemBinding2.inflate(LayoutInflater.from(context), this, true);
    // Both flows get 16dp, converted to pixels for this context, as row spacing so that wrapped
    // chip rows stay apart.
    FlowLayout tagLayout = this.binding.tagLayout;
    if (tagLayout != null) {
      tagLayout.setRowSpacing(AppUtilsKt.dpToPx(context, 16));
    }

    FlowLayout imageFlow = this.binding.imageFlow;
    if (imageFlow != null) {
      imageFlow.setRowSpacing(AppUtilsKt.dpToPx(context, 16));
    }

    // rightFrame and tagFrame both open EditIntroActivity, while leftFrame opens ProfileActivity;
    // each handler captures the constructor's context and launches with it.
    ClickUtils.setOnViewClick(this.binding.rightFrame, new Function0<Unit>() {
      @Override
      public Unit invoke() {
        EditIntroActivity.launcher.start(context);
        return Unit.INSTANCE;
      }
    });
    ClickUtils.setOnViewClick(this.binding.tagFrame, new Function0<Unit>() {
      @Override
      public Unit invoke() {
        EditIntroActivity.launcher.start(context);
        return Unit.INSTANCE;
      }
    });
    ClickUtils.setOnViewClick(this.binding.leftFrame, new Function0<Unit>() {
      @Override
      public Unit invoke() {
        ProfileActivity.LAUNCHER.start(context);
        return Unit.INSTANCE;
      }
    });
  }

  /**
   * Static accessor used by the audio click handlers, so they look the binding up when tapped
   * rather than holding a view captured at setup.
   */
  public static final FeedItemBinding2 getBinding(UserInfoLayout layout) {
    return layout.binding;
  }

  /**
   * Call whenever the shown user changes. Only the signed-in branch touches rightFrame, footerRow,
   * tagFrame, leftFrame, imageFlow and titleText, so for other users these keep whatever
   * visibility the layout or an earlier call left them with.
   */
  public final void setUser(final User user) {
    Intrinsics.checkNotNullParameter(user, "user");
    this.userId = user.getId();
    this.nickname = user.getNick();
    CharSequence introAudio;
    // The signed-in user gets editing prompts; anyone else only gets intro text and audio.
    if (UserSession.INSTANCE.isCurrentUser(user.getId())) {
      // An empty session profile shows the rightFrame prompt, which opens EditIntroActivity, and
      // hides the footer row that holds the intro text and audio.
      if (UserSession.INSTANCE.isProfileEmpty()) {
        FrameLayout rightFrame = this.binding.rightFrame;
        if (rightFrame != null) {
          AppUtilsKt.showView((View)rightFrame);
        }

        LinearLayout footerRow = this.binding.footerRow;
        if (footerRow != null) {
          AppUtilsKt.hideView((View)footerRow);
        }
      } else {
        FrameLayout rightFrame = this.binding.rightFrame;
        if (rightFrame != null) {
          AppUtilsKt.hideView((View)rightFrame);
        }

        LinearLayout footerRow = this.binding.footerRow;
        if (footerRow != null) {
          AppUtilsKt.showView((View)footerRow);
        }

        FrameLayout tagFrame = this.binding.tagFrame;
        if (tagFrame != null) {
          AppUtilsKt.showView((View)tagFrame);
        }

        // Whether the player is shown depends on the session user's intro audio, but the URL and
        // duration bound below come from the passed user.
        User currentUser = UserSession.INSTANCE.getUser();
        if (currentUser != null) {
          introAudio = (CharSequence)currentUser.getIntroAudio();
        } else {
          introAudio = null;
        }

        // A null or whitespace-only URL hides the player instead of binding it.
        if (introAudio != null && !StringsKt.isBlank(introAudio)) {
          FeedAudioView shownAudio = this.binding.audioView;
          if (shownAudio != null) {
            AppUtilsKt.showView((View)shownAudio);
          }

          FeedAudioView boundAudio = this.binding.audioView;
          if (boundAudio != null) {
            String audioUrl = user.getIntroAudio();
            Integer duration = user.getIntroAudioDuration();
            int durationValue;
            // A missing duration is passed as 0 so the unboxing cannot fail.
            if (duration != null) {
              durationValue = duration.intValue();
            } else {
              durationValue = 0;
            }

            boundAudio.bind(audioUrl, durationValue);
          }

          FeedAudioView clickableAudio = this.binding.audioView;
          // When tapped, the handler reads audioView again through getBinding and hands it to
          // AudioPlayer with false as the second argument.
          ClickUtils.setOnViewClick((View)clickableAudio, new Function0<Unit>() {
            @Override
            public Unit invoke() {
              FeedItemBinding2 currentBinding = UserInfoLayout.getBinding(UserInfoLayout.this);
              if (currentBinding != null) {
                FeedAudioView audioView = currentBinding.audioView;
                if (audioView != null) {
                  AudioPlayer.INSTANCE.play(audioView, false);
                }
              }
              return Unit.INSTANCE;
            }
          });
        } else {
          FeedAudioView hiddenAudio = this.binding.audioView;
          if (hiddenAudio != null) {
            AppUtilsKt.hideView((View)hiddenAudio);
          }
        }

        // Intro text is set only when the profile is not empty; in the empty case footerText keeps
        // its old text but is hidden along with footerRow.
        TextView footerText = this.binding.footerText;
        if (footerText != null) {
          footerText.setText((CharSequence)user.getIntro());
        }
      }

      // When isALlNull is true, leftFrame (which opens ProfileActivity) replaces the interest
      // area. Any other case, including a null interest, hides leftFrame and shows imageFlow and
      // titleText.
      if (user.getInterest() != null && user.getInterest().isALlNull()) {
        FrameLayout leftFrame = (this.binding.leftFrame);
        if (leftFrame != null) {
          AppUtilsKt.showView((View)leftFrame);
        }

        FlowLayout imageFlow = this.binding.imageFlow;
        if (imageFlow != null) {
          AppUtilsKt.hideView((View)imageFlow);
        }

        TextView titleText = this.binding.titleText;
        if (titleText != null) {
          AppUtilsKt.hideView((View)titleText);
        }
      } else {
        FrameLayout leftFrame = this.binding.leftFrame;
        if (leftFrame != null) {
          AppUtilsKt.hideView((View)leftFrame);
        }

        FlowLayout imageFlow = this.binding.imageFlow;
        if (imageFlow != null) {
          AppUtilsKt.showView((View)imageFlow);
        }

        TextView titleText = this.binding.titleText;
        if (titleText != null) {
          AppUtilsKt.showView((View)titleText);
        }
      }
    } else {
      // Other users get no edit prompts. Their intro text is always set, and the audio follows the
      // same show, bind and click steps as above, but keyed on this user's own intro audio.
      TextView footerText = this.binding.footerText;
      if (footerText != null) {
        footerText.setText((CharSequence)user.getIntro());
      }

      introAudio = (CharSequence)user.getIntroAudio();
      if (introAudio != null && !StringsKt.isBlank(introAudio)) {
        FeedAudioView shownAudio = this.binding.audioView;
        if (shownAudio != null) {
          AppUtilsKt.showView((View)shownAudio);
        }

        FeedAudioView boundAudio = this.binding.audioView;
        if (boundAudio != null) {
          String audioUrl = user.getIntroAudio();
          Integer duration = user.getIntroAudioDuration();
          int durationValue;
          if (duration != null) {
            durationValue = duration.intValue();
          } else {
            durationValue = 0;
          }

          boundAudio.bind(audioUrl, durationValue);
        }

        FeedAudioView clickableAudio = this.binding.audioView;
        ClickUtils.setOnViewClick((View)clickableAudio, new Function0<Unit>() {
          @Override
          public Unit invoke() {
            FeedItemBinding2 currentBinding = UserInfoLayout.getBinding(UserInfoLayout.this);
            if (currentBinding != null) {
              FeedAudioView audioView = currentBinding.audioView;
              if (audioView != null) {
                AudioPlayer.INSTANCE.play(audioView, false);
              }
            }
            return Unit.INSTANCE;
          }
        });
      } else {
        FeedAudioView hiddenAudio = this.binding.audioView;
        if (hiddenAudio != null) {
          AppUtilsKt.hideView((View)hiddenAudio);
        }
      }
    }

    // Both flows are emptied before refilling so that repeated setUser calls replace the chips
    // instead of appending to them.
    ViewGroup container = (ViewGroup)this.binding.tagLayout;
    if (container != null) {
      container.removeAllViews();
    }

    container = (ViewGroup)this.binding.imageFlow;
    if (container != null) {
      container.removeAllViews();
    }

    // Every chip needs a Context; without one, both flows stay empty after the clearing above.
    Context context = this.getContext();
    if (context != null) {
      container = (ViewGroup)this.binding.tagLayout;
      if (container != null) {
        // The first chip always shows the id plus 100000000 as text, e.g. id 42 becomes
        // "100000042". The trailing mask 8 and null marker follow the same default-argument
        // pattern as this class's synthetic constructor.
        container.addView((View)(new ProfileView2(context, 13, String.valueOf(user.getId() + 100000000), false, 8, (DefaultConstructorMarker)null)));
      }

      // Height appears only when positive, with "cm" appended, e.g. 170 gives "170cm".
      if (user.getHeight() > 0) {
        container = (ViewGroup)this.binding.tagLayout;
        if (container != null) {
          container.addView((View)(new ProfileView2(context, 12, user.getHeight() + "cm", false, 8, (DefaultConstructorMarker)null)));
        }
      }

      // Chips are added in a fixed order. BMI appears only when getBMIStr returns non-null, while
      // the face and home-city chips are added unconditionally.
      String bmiStr = user.getBMIStr();
      if (bmiStr != null) {
        container = (ViewGroup)this.binding.tagLayout;
        if (container != null) {
          container.addView((View)(new ProfileView2(context, 10, bmiStr, false, 8, (DefaultConstructorMarker)null)));
        }
      }

      container = (ViewGroup)this.binding.tagLayout;
      if (container != null) {
        container.addView((View)(new ProfileView2(context, 11, user.getFaceStr(), false, 8, (DefaultConstructorMarker)null)));
      }

      // Profession and education are skipped when null or blank; the nature, emotional, date and
      // income strings are only checked for blankness.
      if (user.getProfession() != null && !StringsKt.isBlank((CharSequence)user.getProfession())) {
        container = (ViewGroup)this.binding.tagLayout;
        if (container != null) {
          container.addView((View)(new ProfileView2(context, 2, user.getProfession(), false, 8, (DefaultConstructorMarker)null)));
        }
      }

      container = (ViewGroup)this.binding.tagLayout;
      if (container != null) {
        container.addView((View)(new ProfileView2(context, 1, user.getHomeCity(), false, 8, (DefaultConstructorMarker)null)));
      }

      if (user.getEducation() != null && !StringsKt.isBlank((CharSequence)user.getEducation())) {
        container = (ViewGroup)this.binding.tagLayout;
        if (container != null) {
          container.addView((View)(new ProfileView2(context, 3, user.getEducation(), false, 8, (DefaultConstructorMarker)null)));
        }
      }

      if (!StringsKt.isBlank((CharSequence)user.natureStr())) {
        container = (ViewGroup)this.binding.tagLayout;
        if (container != null) {
          container.addView((View)(new ProfileView2(context, 14, user.natureStr(), false, 8, (DefaultConstructorMarker)null)));
        }
      }

      if (!StringsKt.isBlank((CharSequence)user.emotionalStr())) {
        container = (ViewGroup)this.binding.tagLayout;
        if (container != null) {
          container.addView((View)(new ProfileView2(context, 15, user.emotionalStr(), false, 8, (DefaultConstructorMarker)null)));
        }
      }

      if (!StringsKt.isBlank((CharSequence)user.dateStr())) {
        container = (ViewGroup)this.binding.tagLayout;
        if (container != null) {
          container.addView((View)(new ProfileView2(context, 16, user.dateStr(), false, 8, (DefaultConstructorMarker)null)));
        }
      }

      if (!StringsKt.isBlank((CharSequence)user.getIncomeStr())) {
        container = (ViewGroup)this.binding.tagLayout;
        if (container != null) {
          container.addView((View)(new ProfileView2(context, 17, user.getIncomeStr(), false, 8, (DefaultConstructorMarker)null)));
        }
      }

      // The interest area is filled only when interest exists and isALlNull is false, the reverse
      // of the condition that shows leftFrame for the signed-in user.
      if (user.getInterest() != null && !user.getInterest().isALlNull()) {
        TextView titleText = this.binding.titleText;
        if (titleText != null) {
          Intrinsics.checkNotNull(titleText);
          AppUtilsKt.showView((View)titleText);
        }

        // Each non-empty interest list becomes one chip. Its Tag names are mapped into a list
        // presized by collectionSizeOrDefault (the size for a collection, otherwise 10) and joined
        // by joinNonBlank with the "、" separator.
        if (!user.getInterest().getSport().isEmpty()) {
          Iterable sport = (Iterable)user.getInterest().getSport();
          Collection sportNames = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(sport, 10)));
          Iterator sportIterator = sport.iterator();

          while(sportIterator.hasNext()) {
            Object item = sportIterator.next();
            sportNames.add(((Tag)item).getName());
          }

          container = (ViewGroup)this.binding.imageFlow;
          if (container != null) {
            // Interest chips use the four-argument constructor and pass user.isGirl() explicitly,
            // unlike the profile chips in tagLayout.
            container.addView((View)(new ProfileView2(context, 4, AppUtilsKt.joinNonBlank(sportNames, "、"), user.isGirl())));
          }
        }

        // Music, movie, food, pastime and travel repeat the sport steps, each with its own numeric
        // chip kind.
        if (!user.getInterest().getMusic().isEmpty()) {
          Iterable music = (Iterable)user.getInterest().getMusic();
          Collection musicNames = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(music, 10)));
          Iterator musicIterator = music.iterator();

          while(musicIterator.hasNext()) {
            Object item = musicIterator.next();
            musicNames.add(((Tag)item).getName());
          }

          container = (ViewGroup)this.binding.imageFlow;
          if (container != null) {
            container.addView((View)(new ProfileView2(context, 5, AppUtilsKt.joinNonBlank(musicNames, "、"), user.isGirl())));
          }
        }

        if (!user.getInterest().getMovie().isEmpty()) {
          Iterable movie = (Iterable)user.getInterest().getMovie();
          Collection movieNames = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(movie, 10)));
          Iterator movieIterator = movie.iterator();

          while(movieIterator.hasNext()) {
            Object item = movieIterator.next();
            movieNames.add(((Tag)item).getName());
          }

          container = (ViewGroup)this.binding.imageFlow;
          if (container != null) {
            container.addView((View)(new ProfileView2(context, 6, AppUtilsKt.joinNonBlank(movieNames, "、"), user.isGirl())));
          }
        }

        if (!user.getInterest().getFood().isEmpty()) {
          Iterable food = (Iterable)user.getInterest().getFood();
          Collection foodNames = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(food, 10)));
          Iterator foodIterator = food.iterator();

          while(foodIterator.hasNext()) {
            Object item = foodIterator.next();
            foodNames.add(((Tag)item).getName());
          }

          container = (ViewGroup)this.binding.imageFlow;
          if (container != null) {
            container.addView((View)(new ProfileView2(context, 7, AppUtilsKt.joinNonBlank(foodNames, "、"), user.isGirl())));
          }
        }

        if (!user.getInterest().getPastime().isEmpty()) {
          Iterable pastime = (Iterable)user.getInterest().getPastime();
          Collection pastimeNames = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(pastime, 10)));
          Iterator pastimeIterator = pastime.iterator();

          while(pastimeIterator.hasNext()) {
            Object item = pastimeIterator.next();
            pastimeNames.add(((Tag)item).getName());
          }

          container = (ViewGroup)this.binding.imageFlow;
          if (container != null) {
            container.addView((View)(new ProfileView2(context, 8, AppUtilsKt.joinNonBlank(pastimeNames, "、"), user.isGirl())));
          }
        }

        // An empty list adds no chip, so if every category is empty, imageFlow stays empty while
        // titleText is shown.
        if (!user.getInterest().getTravel().isEmpty()) {
          Iterable travel = (Iterable)user.getInterest().getTravel();
          Collection travelNames = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(travel, 10)));
          Iterator travelIterator = travel.iterator();

          while(travelIterator.hasNext()) {
            Object item = travelIterator.next();
            travelNames.add(((Tag)item).getName());
          }

          container = (ViewGroup)this.binding.imageFlow;
          if (container != null) {
            container.addView((View)(new ProfileView2(context, 9, AppUtilsKt.joinNonBlank(travelNames, "、"), user.isGirl())));
          }
        }
      }
    }

  }
}
