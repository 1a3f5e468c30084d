/*
 * Lets the user set three coin prices: one per text message, and per-minute prices for voice and
 * for video, then save them through HomePresenter. At start the presenter is asked to load the
 * price option groups and the profile. showProfile fills the current prices, and showGroups fills
 * the option lists read from the map keys words, voice and video. Tapping a row opens a price
 * popup built from those options. A choice updates the matching field and the labels at once, but
 * nothing is sent until the save text is tapped. A price of -1 means not loaded, and saving is
 * refused while any of the three is still negative.
 */
package com.renvelix.tm.ui.mine.setting.power;

import app.home.HomePresenter;
import app.home.HomeView;

import kotlin.Unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.PriceConfig;
import com.renvelix.tm.entity.PriceOption;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import databinding.GradePowerBinding;
import app.ui.binding.ItemIconTextBinding;

import kotlin.Pair;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;
import app.ui2.PopupDialogs;

import toast.ToastUtils2;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.List;
import java.util.Map;

public final class GradePowerActivity extends BaseActivity<HomeView, HomePresenter, GradePowerBinding>
        implements HomeView {

    public static final GradePowerStarter starter = new GradePowerStarter(null);

    // Prices stay -1 until they are loaded
    private int wordPrice = -1;

    /**
     * Options for the word row, filled by showGroups. While null, tapping the row reloads the
     * groups instead of opening a popup.
     */
    private List<PriceOption> wordOptions;

    private int voicePrice = -1;

    /**
     * voiceOptions and videoOptions follow the same rule for their rows.
     */
    private List<PriceOption> voiceOptions;

    private int videoPrice = -1;

    private List<PriceOption> videoOptions;

    public GradePowerActivity() {
        super(false);
    }

    /**
     * Writes each loaded price into its label and skips any price still below 0, so that label
     * keeps what the layout set. A word price of 0 shows the free text; any other word price shows
     * the number plus a per-message suffix, so 5 becomes 5 followed by that suffix. Voice and
     * video always show the number plus a per-minute suffix, so 0 shows as 0 per minute, not as
     * free.
     */
    @SuppressLint({ "SetTextI18n" })
    private void updatePriceLabels() {
        if (wordPrice >= 0) {
            TextView wordPriceText = null;
            GradePowerBinding binding = (GradePowerBinding) getBinding();
            if (binding != null) {
                wordPriceText = binding.wordPriceText;
            }

            if (wordPriceText != null) {
                wordPriceText.setText(wordPrice == 0 ? "免费" : wordPrice + "金币/条");
            }


        }

        if (voicePrice >= 0) {
            TextView voicePriceText = null;
            GradePowerBinding binding = (GradePowerBinding) getBinding();
            if (binding != null) {
                voicePriceText = binding.voicePriceText;
            }

            if (voicePriceText != null) {
                StringBuilder text = new StringBuilder().append(voicePrice).append("金币/分钟");
                voicePriceText.setText(text.toString());
            }


        }

        if (videoPrice >= 0) {
            TextView videoPriceText = null;
            GradePowerBinding binding = (GradePowerBinding) getBinding();
            if (binding != null) {
                videoPriceText = binding.videoPriceText;
            }

            if (videoPriceText != null) {
                StringBuilder text = new StringBuilder().append(videoPrice).append("金币/分钟");
                videoPriceText.setText(text.toString());
            }


        }
    }

    /**
     * Wires the title bar (back icon, subtitle, save text), starts both presenter loads, then
     * hooks up the three price rows.
     */
    @Override
    protected void initView2() {
        GradePowerBinding binding = (GradePowerBinding) getBinding();
        ImageView backIcon = binding != null && binding.titleBar != null ? binding.titleBar.icon : null;

        ClickUtils.setOnViewClick(backIcon, new Function0<Unit>() {
            public void execute() {
                GradePowerActivity.this.finish();
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        });
        binding = (GradePowerBinding) this.getBinding();
        TextView subtitleText = binding != null && binding.titleBar != null ? binding.titleBar.subtitleText : null;

        if (subtitleText != null) {
            subtitleText.setText("收费设置");
        }

        binding = (GradePowerBinding) this.getBinding();
        ItemIconTextBinding itemIconTextBinding = binding != null ? binding.titleBar : null;

        if (itemIconTextBinding != null) {

            // The title bar's titleText is used as the save button here.
            TextView saveText = itemIconTextBinding.titleText;

            if (saveText != null) {

                saveText.setText("保存");

                ClickUtils.setOnViewClick(saveText, new Function0<Unit>() {
                    public void execute() {
                        // All three prices must be loaded. A -1 left by a profile that never
                        // arrived blocks the save, and an error toast is shown instead.
                        if (GradePowerActivity.this.wordPrice >= 0 && GradePowerActivity.this.voicePrice >= 0 && GradePowerActivity.this.videoPrice >= 0) {
                            HomePresenter presenter = GradePowerActivity.this.getPresenter();
                            if (presenter != null) {
                                // Sends the current local values, including any choices made in
                                // the popups since the profile was loaded.
                                presenter.updateStatus(GradePowerActivity.this.wordPrice, GradePowerActivity.this.voicePrice, GradePowerActivity.this.videoPrice);
                            }


                        } else {
                            ToastUtils2.showToast(saveText, "价格异常，请退出重试", 1);
                        }

                    }

                    @Override
                    public Unit invoke() {
                        execute();
                        return Unit.INSTANCE;
                    }
                });
            }
        }


        // The results of these two loads are stored in showGroups and showProfile.
        HomePresenter presenter = (HomePresenter)this.getPresenter();
        if(presenter != null) {
            presenter.loadGroups();
        }

        presenter = (HomePresenter)this.getPresenter();
        if(presenter != null) {
            presenter.loadProfile();
        }

        binding = (GradePowerBinding)this.getBinding();
        LinearLayout view = binding != null ? binding.wordOptionsRow : null;



        ClickUtils.setOnViewClick(view, new Function0<Unit>() {
            public void execute() {
                // A popup cannot be built without options, so the tap only retries the load; the
                // user has to tap again after showGroups has filled the list.
                if (GradePowerActivity.this.wordOptions == null) {
                    HomePresenter presenter = GradePowerActivity.this.getPresenter();
                    if (presenter != null) {
                        presenter.loadGroups();
                    }


                } else {
                    PopupDialogs.showSelectPricePopupMode0(GradePowerActivity.this, GradePowerActivity.this.wordPrice, GradePowerActivity.this.wordOptions, new Function1<PriceOption, Unit>() {
                        public final void select(PriceOption option) {
                            Intrinsics.checkNotNullParameter(option, "option");
                            // A choice with no coin value is ignored. Otherwise the coin becomes
                            // the local price and the labels are redrawn, still unsaved.
                            if (option.getCoin() != null) {
                                GradePowerActivity.this.wordPrice = option.getCoin();
                                GradePowerActivity.this.updatePriceLabels();
                            }

                        }

                        @Override
                        public Unit invoke(PriceOption p1) {
                            this.select(p1);
                            return Unit.INSTANCE;
                        }
                    });


                }

            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        });
        binding = (GradePowerBinding)this.getBinding();
        view = binding != null ? binding.voiceOptionsRow : null;

        // Voice row: same flow as the word row, using voiceOptions, voicePrice and the popup's
        // second mode.
        ClickUtils.setOnViewClick(view, new Function0<Unit>() {
            public void execute() {
                if(GradePowerActivity.this.voiceOptions == null) {
                    HomePresenter presenter = GradePowerActivity.this.getPresenter();
                    if (presenter != null) {
                        presenter.loadGroups();
                    }


                }
                else {
                    PopupDialogs.showSelectPricePopupMode1(GradePowerActivity.this, GradePowerActivity.this.voicePrice, GradePowerActivity.this.voiceOptions, new Function1<PriceOption, Unit>() {
                        public final void select(PriceOption option) {
                            Intrinsics.checkNotNullParameter(option, "option");
                            if (option.getCoin() != null) {
                                GradePowerActivity.this.voicePrice = option.getCoin();
                                GradePowerActivity.this.updatePriceLabels();
                            }
                        }

                        @Override
                        public Unit invoke(PriceOption p1) {
                            this.select(p1);
                            return Unit.INSTANCE;
                        }
                    });


                }

            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        });
        binding = (GradePowerBinding)this.getBinding();
        view = binding != null ? binding.videoOptionsRow : null;

        // Video row: same flow again, with videoOptions, videoPrice and the third mode.
        ClickUtils.setOnViewClick(view, new Function0<Unit>() {
            public void execute() {
                if(GradePowerActivity.this.videoOptions == null) {
                    HomePresenter presenter = GradePowerActivity.this.getPresenter();
                    if (presenter != null) {
                        presenter.loadGroups();
                    }


                }
                else {
                    PopupDialogs.showSelectPricePopupMode2(GradePowerActivity.this, GradePowerActivity.this.videoPrice, GradePowerActivity.this.videoOptions, new Function1<PriceOption, Unit>() {
                        public final void select(PriceOption option) {
                            Intrinsics.checkNotNullParameter(option, "option");
                            if (option.getCoin() != null) {
                                GradePowerActivity.this.videoPrice = option.getCoin();
                                GradePowerActivity.this.updatePriceLabels();
                            }

                        }

                        @Override
                        public Unit invoke(PriceOption p1) {
                            this.select(p1);
                            return Unit.INSTANCE;
                        }
                    });


                }

            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    protected GradePowerBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        GradePowerBinding gradePowerBinding = GradePowerBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(gradePowerBinding, "inflate(...)");
        return gradePowerBinding;
    }

    /**
     * Each activity gets its own HomePresenter; this activity implements HomeView for it.
     */
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void showGroups(final Map<String, ? extends List<PriceOption>> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        AppUtilsKt.runSafely(null, new Function0<Unit>() {
            public void execute() {
                GradePowerActivity.this.wordOptions = (List)data.get("words");
                GradePowerActivity.this.voiceOptions = (List)data.get("voice");
                GradePowerActivity.this.videoOptions = (List)data.get("video");
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Labels are redrawn from the local fields, which hold the values that were just submitted,
     * then a success toast is shown.
     */
    @Override
    public void onSubmitSuccess() {
        this.updatePriceLabels();
        ToastUtils2.showToast(this, "修改成功");
    }

    /**
     * Replaces all three local prices with the profile's values, which drops any unsaved popup
     * choices, and redraws the labels. A value below 0 leaves its label unchanged and keeps
     * blocking save.
     */
    @Override
    public void showProfile(PriceConfig data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.wordPrice = data.getWord_price();
        this.voicePrice = data.getVoice_price();
        this.videoPrice = data.getVideo_price();
        this.updatePriceLabels();
    }

    /**
     * Static launcher: start ignores a null context and opens the activity with no extras.
     */
    public static final class GradePowerStarter {
        public GradePowerStarter(DefaultConstructorMarker marker) {
            this();
        }

        private GradePowerStarter() {
        }

        public final void start(Context context) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, GradePowerActivity.class, new Pair[0]);
            }

        }
    }
}
