/*
 * Shows one honour ranking. loadData attaches the lazily built RankAdapter to the rankList
 * RecyclerView, then loadRanking requests the rank from the message API using the rankId,
 * rankType, period and page fields. On each response the first three entries fill the header
 * TopPersonViews, the current user's block is revealed and filled, and entries from the fourth
 * onward replace the adapter's rows. Every view access re-reads the binding and skips that step
 * when the binding or the view is null, and request errors go to onError.
 */
package ranking;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.json.ApiClient;
import app.ui.binding.UserHomeBinding;
import app.ui2.AppUtilsKt;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.base.BaseFragment;
import com.renvelix.tm.entity.PartyFamilyRank;
import com.renvelix.tm.entity.PartyFamilyTopPerson;
import com.renvelix.tm.view.dialog.top.TopPersonView;
import com.renvelix.tm.view.user.SexAgeView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RankFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Query values sent with each getHonorRank call, together with rankId and rankType below.
     */
    private int period;
    private int page;
    private Integer rankId;
    private String rankType;
    /**
     * Built on the first getAdapter call; that one RankAdapter is then shared by the RecyclerView
     * and every response in loadRanking.
     */
    private Lazy<RankAdapter> adapter = kotlin.LazyKt.lazy(RankAdapter::new);
    private RankAdapter getAdapter() {
        return this.adapter.getValue();
    }

    private final void loadRanking() {
        io.reactivex.rxjava3.core.Observable observable = AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getHonorRank(this.rankId, this.rankType, this.period, this.page, 1));
        Function1<PartyFamilyRank, Unit> onRank = it -> {
            // A null payload leaves every view unchanged.
            if (it != null) {
                // The full list goes to showTopThree, which uses only indices 0 to 2.
                RankFragment.this.showTopThree(it.getRankList());
                RankFragment.this.showCurrentUser(it.getCurrentUser());
                // Only lists longer than three refresh the adapter: with five entries, indices 3
                // and 4 become the rows; with three or fewer, the rows keep whatever they showed
                // before.
                if (it.getRankList().size() > 3) {
                    // toMutableList copies the sublist view into a separate list the adapter can
                    // hold and modify.
                    RankFragment.this.getAdapter().setNewData(kotlin.collections.CollectionsKt.toMutableList((Collection) it.getRankList().subList(3, it.getRankList().size())));
                }

            }
            return Unit.INSTANCE;
        };
        // The first lambda casts each emitted value to PartyFamilyRank; failures are passed to the
        // fragment's onError.
        observable.subscribe(o -> onRank.invoke((PartyFamilyRank) o), (io.reactivex.rxjava3.functions.Consumer<Throwable>) e -> {
            Intrinsics.checkNotNull(e);
            this.onError(e);
        });
    }

    /**
     * Reveals the current-user layout and fills its rank, avatar, nickname, sex/age badge and
     * score from the given entry; each view is looked up through a fresh getBinding call and is
     * skipped if it is absent.
     */
    private final void showCurrentUser(PartyFamilyTopPerson user) {
        UserHomeBinding binding = (UserHomeBinding) this.getBinding();
        if (binding != null) {
            ConstraintLayout layout = binding.currentUserLayout;
            if (layout != null) {
                AppUtilsKt.showView(layout);
            }
        }

        binding = (UserHomeBinding) this.getBinding();
        TextView textView = binding != null ? binding.currentRank : null;
        if (textView != null) {
            // A rank of 0 is shown as a dash: rank 0 gives "-", while rank 12 gives "12".
            textView.setText(user.getRank() != 0 ? String.valueOf(user.getRank()) : "-");
        }

        binding = (UserHomeBinding) this.getBinding();
        if (binding != null) {
            RoundedImageView avatar = binding.currentAvatar;
            if (avatar != null) {
                // mask 28 leaves the third to fifth arguments at their defaults
                AppUtilsKt.loadImage(avatar, user.getAvatar(), true);
            }
        }

        binding = (UserHomeBinding) this.getBinding();
        textView = binding != null ? binding.currentNick : null;
        if (textView != null) {
            textView.setText(user.getNick());
        }

        binding = (UserHomeBinding) this.getBinding();
        if (binding != null) {
            SexAgeView sexAgeView = binding.currentSexAge;
            if (sexAgeView != null) {
                sexAgeView.setUser(user);
            }
        }

        binding = (UserHomeBinding) this.getBinding();
        textView = binding != null ? binding.currentScore : null;
        if (textView == null) {
            return;
        }

        textView.setText(user.getScore_2());
    }

    /**
     * Walks the list with a running index and sends positions 0, 1 and 2 to the first, second and
     * third TopPersonView. Later positions match no case and are ignored, and a shorter list
     * leaves the unused views untouched.
     */
    private final void showTopThree(List<PartyFamilyTopPerson> rankList) {
        int index = 0;
        Iterator iterator = rankList.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            int position = index++;
            // Guards against the int index wrapping to a negative value after Integer.MAX_VALUE
            // elements.
            if (position < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }

            PartyFamilyTopPerson user = (PartyFamilyTopPerson) item;
            switch (position) {
                case 0: {
                    UserHomeBinding binding = (UserHomeBinding) this.getBinding();
                    if (binding != null) {
                        TopPersonView personView = binding.firstPerson;
                        if (personView != null) {
                            personView.setRichUser(user);
                        }
                    }
                    break;
                }
                case 1: {
                    UserHomeBinding binding = (UserHomeBinding) this.getBinding();
                    if (binding != null) {
                        TopPersonView personView = binding.secondPerson;
                        if (personView != null) {
                            personView.setRichUser(user);
                        }
                    }
                    break;
                }
                case 2: {
                    UserHomeBinding binding = (UserHomeBinding) this.getBinding();
                    if (binding != null) {
                        TopPersonView personView = binding.thirdPerson;
                        if (personView != null) {
                            personView.setRichUser(user);
                        }
                    }
                }
            }
        }
    }

    /**
     * This fragment uses no presenter.
     */
    @Override
    protected Void createPresenter() {
        return null;
    }

    @Override
    protected UserHomeBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        // Passing false inflates against container for its layout params without attaching to it.
        UserHomeBinding binding = UserHomeBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    protected void loadData() {
        // The layout manager and adapter are set before loadRanking, so rows pushed through
        // setNewData land in a list that is already attached.
        UserHomeBinding binding = (UserHomeBinding) this.getBinding();
        RecyclerView recyclerView = binding != null ? binding.rankList : null;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        }

        binding = (UserHomeBinding) this.getBinding();
        recyclerView = binding != null ? binding.rankList : null;
        if (recyclerView != null) {
            recyclerView.setAdapter(this.getAdapter());
        }

        this.loadRanking();
    }

    /**
     * Holds no members; it exists only to back the static Companion field.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
