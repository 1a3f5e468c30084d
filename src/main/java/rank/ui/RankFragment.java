/*
 * Shows one page of an honor ranking fetched directly from the API, with no presenter. loadData
 * reads the ranking kind and week from the arguments, attaches a list adapter and starts
 * loadRanking. The result goes to RankResultHandler, which fills the three podium views, the
 * current-user header and, with any entries past third place, the list. Failures go to onError.
 * honorType is sent with the request and also chooses how each podium view renders its person.
 */
package rank.ui;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.json.ApiClient;
import app.json.ApiService;
import app.ui.binding.UserDialogBinding;
import app.ui2.AppUtilsKt;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.base.BaseFragment;
import com.renvelix.tm.entity.PartyFamilyRank;
import com.renvelix.tm.entity.PartyFamilyTopPerson;
import com.renvelix.tm.view.dialog.top.TopPersonView;
import com.renvelix.tm.view.user.SexAgeView;

import java.util.Collection;
import java.util.List;

public final class RankFragment extends BaseFragment {

    public static final Companion companion = new Companion(null);

    private int page;

    private Integer rankType;

    private String rankRegion;

    /**
     * Holds the "week" argument from loadData, which is passed as the fourth getHonorRank
     * argument.
     */
    private int pageSize;

    /**
     * Holds the rows after third place. A result with three or fewer entries leaves its contents
     * as they were.
     */
    private RankListAdapter adapter;

    /** 0 ranks charm (hot users), 1 wealth (rich users); from the "rank_type" argument. */
    private int honorType;

    /**
     * Sends rankType, rankRegion, page, pageSize and honorType to getHonorRank and wraps the call
     * with mapResponse. The subscription routes a value to RankResultHandler and a failure to
     * onRankError.
     */
    private final void loadRanking() {
        ApiService messageApi = ApiClient.INSTANCE.getMessageApi();
        Integer num = this.rankType;
        String str = this.rankRegion;
        int i = this.page;
        int i2 = this.pageSize;
        Function1 callback = new RankResultHandler();
        RankFragment rankFragment = this;
        AppUtilsKt.mapResponse(messageApi.getHonorRank(num, str, i, i2, honorType)).subscribe(
            value -> invokeCallback(callback, value),
            e -> onRankError(rankFragment, (Throwable) e));
    }

    /**
     * Passes the untyped value on to the handler, whose invoke casts it to PartyFamilyRank.
     */
    private static final void invokeCallback(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke(p0);
    }

    /**
     * Rejects a null throwable before handing it to onError.
     */
    private static final void onRankError(RankFragment this$0, Throwable e) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNull(e);
        this$0.onError(e);
    }

    /**
     * Makes the header visible and fills it from the current user's entry. Each view is skipped
     * when the binding or that view is missing. A rank of 0 shows "-" and any other rank shows its
     * number, so rank 7 shows "7". The score goes to actionText last, and the method returns early
     * when that view is absent.
     */
    private final void showCurrentUser(PartyFamilyTopPerson partyFamilyTopPerson) {
        UserDialogBinding binding = (UserDialogBinding) getBinding();
        if (binding != null) {
            ConstraintLayout constraintLayout = binding.topLayout;
            if (constraintLayout != null) {
                AppUtilsKt.showView(constraintLayout);
            }
        }
        UserDialogBinding binding2 = (UserDialogBinding) getBinding();
        TextView textView = binding2 != null ? binding2.nameText : null;
        if (textView != null) {
            textView.setText(partyFamilyTopPerson.getRank() != 0 ? String.valueOf(partyFamilyTopPerson.getRank()) : "-");
        }
        UserDialogBinding binding3 = (UserDialogBinding) getBinding();
        if (binding3 != null) {
            RoundedImageView roundedImageView = binding3.avatarImage;
            if (roundedImageView != null) {
                AppUtilsKt.loadImage(roundedImageView, partyFamilyTopPerson.getAvatar(), true);
            }
        }
        UserDialogBinding binding4 = (UserDialogBinding) getBinding();
        TextView textView2 = binding4 != null ? binding4.subtitleText : null;
        if (textView2 != null) {
            textView2.setText(partyFamilyTopPerson.getNick());
        }
        UserDialogBinding binding5 = (UserDialogBinding) getBinding();
        if (binding5 != null) {
            SexAgeView sexAgeView = binding5.sexAgeView;
            if (sexAgeView != null) {
                sexAgeView.setUser(partyFamilyTopPerson);
            }
        }
        UserDialogBinding binding6 = (UserDialogBinding) getBinding();
        TextView textView3 = binding6 != null ? binding6.actionText : null;
        if (textView3 == null) {
            return;
        }
        textView3.setText(String.valueOf(partyFamilyTopPerson.getScore()));
    }

    /**
     * Puts list positions 0, 1 and 2 in the first, second and third podium views and ignores any
     * later entries. With fewer than three entries, the remaining views keep what they showed
     * before. honorType 1 renders through setRichUser; any other value renders through setHotUser.
     */
    private final void showTopThree(List<PartyFamilyTopPerson> list) {
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            PartyFamilyTopPerson partyFamilyTopPerson = (PartyFamilyTopPerson) obj;
            TopPersonView topPersonView = null;
            if (i == 0) {
                UserDialogBinding binding = (UserDialogBinding) getBinding();
                if (binding != null) {
                    topPersonView = binding.firstPersonView;
                }
                if (topPersonView != null) {
                    if (honorType == 1) topPersonView.setRichUser(partyFamilyTopPerson); else topPersonView.setHotUser(partyFamilyTopPerson);
                }
            } else if (i != 1) {
                if (i == 2) {
                    UserDialogBinding binding2 = (UserDialogBinding) getBinding();
                    if (binding2 != null) {
                        topPersonView = binding2.thirdPersonView;
                    }
                    if (topPersonView != null) {
                        if (honorType == 1) topPersonView.setRichUser(partyFamilyTopPerson); else topPersonView.setHotUser(partyFamilyTopPerson);
                    }
                }
            } else {
                UserDialogBinding binding3 = (UserDialogBinding) getBinding();
                if (binding3 != null) {
                    topPersonView = binding3.secondPersonview;
                }
                if (topPersonView != null) {
                    if (honorType == 1) topPersonView.setRichUser(partyFamilyTopPerson); else topPersonView.setHotUser(partyFamilyTopPerson);
                }
            }
            i = i2;
        }
    }

    @Override
    protected UserDialogBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        UserDialogBinding inflate = UserDialogBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    /**
     * No presenter is used; the ranking is loaded straight from ApiClient in loadRanking.
     */
    @Override
    protected Void createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {
        // Without arguments, honorType and pageSize keep their earlier values, which are 0 on a
        // new fragment.
        if (getArguments() != null) {
            honorType = getArguments().getInt("rank_type");
            pageSize = getArguments().getInt("week");
        }
        RecyclerView recyclerView;
        UserDialogBinding binding = (UserDialogBinding) getBinding();
        RecyclerView recyclerView2 = null;
        if (binding != null) {
            recyclerView = binding.recyclerView;
        } else {
            recyclerView = null;
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        // Created before loadRanking runs, so the handler's initialization check passes when the
        // result arrives.
        this.adapter = new RankListAdapter();
        UserDialogBinding binding2 = (UserDialogBinding) getBinding();
        if (binding2 != null) {
            recyclerView2 = binding2.recyclerView;
        }
        if (recyclerView2 != null) {
            RankListAdapter rankListAdapter = this.adapter;
            if (rankListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                rankListAdapter = null;
            }
            recyclerView2.setAdapter(rankListAdapter);
        }
        this.loadRanking();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /** A page of the ranking of the type (0 charm, 1 wealth) for the week (0 this week, 1 last week). */
        public final RankFragment newInstance(int rankType, int week) {
            android.os.Bundle args = new android.os.Bundle();
            args.putInt("rank_type", rankType);
            args.putInt("week", week);
            RankFragment fragment = new RankFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Unpacks a ranking result on success. A null result changes nothing.
     */
    final class RankResultHandler extends Lambda implements Function1 {
        RankResultHandler() {
            super(1);
        }

        public final void handle(PartyFamilyRank rank) {
            if (rank != null) {
                showTopThree(rank.getRankList());
                showCurrentUser(rank.getCurrentUser());
                // Only entries past the podium reach the list. With 10 entries, subList(3, 10)
                // copies indices 3 to 9, seven rows, into a new mutable list that replaces the
                // adapter's data. With three or fewer entries, the adapter is not touched.
                if (rank.getRankList().size() > 3) {
                    RankListAdapter rankListAdapter = adapter;
                    if (rankListAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        rankListAdapter = null;
                    }

                    rankListAdapter.setNewData(CollectionsKt.toMutableList((Collection) rank.getRankList().subList(3, rank.getRankList().size())));
                }
            }

        }

        /**
         * Called by the subscription with the raw value. It casts the value and returns Unit to
         * satisfy the callback contract.
         */
        @Override
        public Object invoke(Object value) {
            handle((PartyFamilyRank) value);
            return Unit.INSTANCE;
        }
    }
}
