/*
 * Shows a three-column grid of coin packages, the current coin balance and two header links, and
 * starts payment for the package the user has selected. initView2 wires every view first, then
 * loads the products into a lazily created adapter and prefetches the payment methods. The action
 * button reads the adapter's selected id. Depending on the loading flag and the cached
 * paymentMethods field, it either asks the user to wait, fetches the methods and then buys, or
 * buys at once through doPurchase. When the payment callback runs, goods and balance are reloaded
 * and a HangUp event is posted on the EventBus.
 */
package com.renvelix.tm.ui.mine.coin;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observable;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CoinProductAdapter;

import app.json.ApiClient;

import app.ui.binding.ActionListBinding;
import app.ui.binding.ItemIconTextBinding;

import com.renvelix.tm.base.BaseActivity;
import com.renvelix.tm.entity.CoinProduct;
import com.renvelix.tm.ui.WebBrowserActivity;
import com.renvelix.tm.ui.mine.coin.detail.CoinDetailListActivity;
import com.renvelix.tm.view.AppCommonButton2;

import com.renvelix.tm.entity.HangUp;

import app.chat.CachedLists;
import app.chat.PayManager;
import app.chat.UserResourceStore;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.anko.internals.AnkoInternals;

import toast.ToastUtils2;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

import java.util.Collection;
import java.util.List;

public final class BuyCoinActivity extends BaseActivity<Void, Void, ActionListBinding> {
    /**
     * This is the single companion instance, built through the marker constructor. Its launch
     * method is how other screens open this activity.
     */
    public static final Companion Companion = new Companion(null);

    /** Companion.launch, for Kotlin callers that name it on the class. */
    public static void start(Context context) {
        Companion.launch(context);
    }
    /**
     * Stays null until the first successful payment-method response, and each later fetch
     * overwrites it. The button handler treats null as not fetched yet and fetches before buying.
     */
    private List<String> paymentMethods;
    /**
     * True only while a payment-method request is in flight. It is cleared on both success and
     * error, so a failed request does not block the button for good.
     */
    private boolean loading;
    /**
     * The adapter is built on the first getAdapter call and then shared by the recycler, both
     * goods reloads and the button's selection lookup, so all of them see the same data and
     * selection.
     */
    private final Lazy adapter$delegate = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            CoinProductAdapter adapter_delegate$lambda$0;
            adapter_delegate$lambda$0 = BuyCoinActivity.adapter_delegate$lambda$0();
            return adapter_delegate$lambda$0;
        }
    });

    public BuyCoinActivity() {
        super(false);
    }

    @Override
    public boolean shouldSkipPaddedViews() {
        return true;
    }

    @Override
    protected Void createPresenter() {
        return null;
    }

    @Override
    protected ActionListBinding createBinding(LayoutInflater layoutInflater) {
        // The inflater must not be null, and the inflated binding is checked the same way before
        // it is handed to the base class.
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        ActionListBinding inflate = ActionListBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    private final CoinProductAdapter getAdapter() {
        return (CoinProductAdapter) this.adapter$delegate.getValue();
    }

    private final void fetchCoinList() {
        CachedLists.INSTANCE.loadGoods(true, new Function1<List<CoinProduct>, Unit>() {
            @Override
            public Unit invoke(List<CoinProduct> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Replaces the adapter data with a mutable copy of the loaded list, so an empty
                // result clears the grid.
                BuyCoinActivity.this.getAdapter().setData(CollectionsKt.toMutableList((Collection) it));
                return Unit.INSTANCE;
            }
        });
    }

    // Caches the payment methods and hands them to the optional callback
    private final void fetchPaymentMethods(final Function1<? super List<String>, Unit> callback) {
        // Set before subscribing, so a click during the request gets the wait toast instead of
        // starting a second fetch.
        this.loading = true;

        Observable<List<String>> mapResponse =
                AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().getPayMethods());
        final Function1<List<String>, Unit> function1 =
                new Function1<List<String>, Unit>() {
                    @Override
                    public Unit invoke(List<String> list) {
                        BuyCoinActivity.this.paymentMethods = list;
                        BuyCoinActivity.this.loading = false;
                        // The prefetch in initView2 passes null, so that call only caches the
                        // list. The button passes a callback that carries on into doPurchase.
                        if (callback != null) {
                            Function1<? super List<String>, Unit> function12 = callback;
                            Intrinsics.checkNotNull(list);
                            function12.invoke(list);
                        }
                        return Unit.INSTANCE;
                    }
                };
        // On error the callback never runs and paymentMethods keeps its earlier value. Because
        // loading is reset, a later click can try the fetch again.
        mapResponse.subscribe(
                t -> function1.invoke(t),
                error -> {
                    Intrinsics.checkNotNull(error);
                    onError(error);
                    this.loading = false;
                });
    }

    /**
     * Passes the product id and payment types to PayManager, which handles choosing the payment.
     * The lambda below holds all follow-up work for when PayManager invokes it.
     */
    private final void doPurchase(final int productId, List<String> paymentTypes) {
        PayManager.INSTANCE.choosePayType(
                productId,
                paymentTypes,
                () -> {
                    // Refresh goods and balance after a successful recharge
                    CachedLists.INSTANCE.loadGoods(true, it -> {
                        getAdapter().setData(CollectionsKt.toMutableList((Collection) it));
                        return Unit.INSTANCE;
                    });
                    // Writes the refreshed coin count into the binding's top-level titleText, the
                    // same way initView2 does on start. The binding may already be null if the
                    // screen is gone, so each step is null-checked.
                    UserResourceStore.INSTANCE.refresh(true, () -> {
                        ActionListBinding binding = getBinding();
                        TextView coinText;
                        if (binding != null) {
                            coinText = binding.titleText;
                        } else {
                            coinText = null;
                        }
                        if (coinText != null) {
                            coinText.setText(String.valueOf(UserResourceStore.INSTANCE.getResources().getCoin()));
                        }
                        return Unit.INSTANCE;
                    });
                    // Posts a HangUp instance to any other subscribers after each recharge. This
                    // class does not subscribe to it itself.
                    EventBus.getDefault().post(new HangUp());
                    ToastUtils2.showToast(this, "充值成功");
                    return Unit.INSTANCE;
                }
        );
    }

    @Override
    protected void initView2() {
        ItemIconTextBinding itemIconTextBinding;
        ActionListBinding actionListBinding = getBinding();
        TextView textView;
        // Every view lookup here goes through getBinding and null checks, so a missing binding or
        // header only skips that piece of setup.
        if (actionListBinding != null && (itemIconTextBinding = actionListBinding.header) != null) {
            textView = itemIconTextBinding.subtitleText;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText("充值金币");
        }

        ActionListBinding actionListBinding2 = getBinding();
        if (actionListBinding2 != null) {
            ItemIconTextBinding header = actionListBinding2.header;
            if (header != null) {
                View root = header.getRoot();
                if (root != null) {
                    // Colour value 0 has zero alpha, which makes the header background fully
                    // transparent.
                    root.setBackgroundColor(0);
                }
            }
        }

        ActionListBinding actionListBinding3 = getBinding();
        ImageView imageView;
        if (actionListBinding3 != null && (itemIconTextBinding = actionListBinding3.header) != null) {
            imageView = itemIconTextBinding.icon;
        } else {
            imageView = null;
        }
        // Tapping the header icon closes this screen, so it works as a back button.
        ClickUtils.setOnViewClick(imageView, () -> {
            finish();
            return Unit.INSTANCE;
        });

        ActionListBinding actionListBinding4 = getBinding();
        if (actionListBinding4 != null) {
            ItemIconTextBinding header = actionListBinding4.header;
            if (header != null) {
                final TextView textView2 = header.titleText;
                if (textView2 != null) {
                    textView2.setText("金币明细");
                    ClickUtils.setOnViewClick(textView2, () -> {
                        // Opens the coin detail list using the text view's own context.
                        CoinDetailListActivity.Companion.start(textView2.getContext());
                        return Unit.INSTANCE;
                    });
                }
            }
        }

        // Loads the balance for the top-level titleText, which is a different view from the
        // header.titleText used for the detail link.
        UserResourceStore.INSTANCE.refresh(true, () -> {
            ActionListBinding binding = getBinding();
            TextView coinText;
            if (binding != null) {
                coinText = binding.titleText;
            } else {
                coinText = null;
            }
            if (coinText != null) {
                coinText.setText(String.valueOf(UserResourceStore.INSTANCE.getResources().getCoin()));
            }
            return Unit.INSTANCE;
        });

        ActionListBinding actionListBinding5 = getBinding();
        RecyclerView recyclerView;
        if (actionListBinding5 != null) {
            recyclerView = actionListBinding5.recyclerList;
        } else {
            recyclerView = null;
        }
        if (recyclerView != null) {
            // Products fill rows of three, so for example five packages take two rows, the second
            // holding two.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }
        ActionListBinding actionListBinding6 = getBinding();
        RecyclerView recyclerView2;
        if (actionListBinding6 != null) {
            recyclerView2 = actionListBinding6.recyclerList;
        } else {
            recyclerView2 = null;
        }
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(getAdapter());
        }

        ActionListBinding actionListBinding7 = getBinding();
        if (actionListBinding7 != null) {
            TextView textView3 = actionListBinding7.textFirst;
            if (textView3 != null) {
                // Builds the agreement text from a string resource formatted with one argument,
                // then colours it with a resource colour from character index 7 to the end.
                // Tapping it opens the policy page in the in-app browser with a fixed title.
                SpannableString spannableString = new SpannableString(getString(2131951684, "云朵"));
                spannableString.setSpan(new ForegroundColorSpan(textView3.getResources().getColor(2131099895)), 7, spannableString.length(), 17);
                textView3.setText(spannableString);
                ClickUtils.setOnViewClick(textView3, () -> {
                    WebBrowserActivity.Companion.start(this, "充值协议",
                            "https://policy.example/static/kbuycoin_policy.html");
                    return Unit.INSTANCE;
                });
            }
        }

        ActionListBinding actionListBinding8 = getBinding();
        if (actionListBinding8 != null) {
            AppCommonButton2 appCommonButton2 = actionListBinding8.actionButton;
            if (appCommonButton2 != null) {
                ClickUtils.setOnViewClick(appCommonButton2, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The click is handled in order. With no selected id, an error toast
                        // shows. While methods are loading, a wait toast shows. With no cached
                        // methods, they are fetched and the purchase follows. Otherwise the
                        // purchase starts at once. For example, a tap during the startup prefetch
                        // only shows the wait toast.
                        Integer selectedId = BuyCoinActivity.this.getAdapter().getSelectedId();
                        BuyCoinActivity coinBuyActivity = BuyCoinActivity.this;
                        if (selectedId == null) {
                            ToastUtils2.showToast(coinBuyActivity, "获取已选金币信息失败", 1);
                            return Unit.INSTANCE;
                        }
                        if (coinBuyActivity.loading) {
                            ToastUtils2.showToast(selectedId, "正在获取支付方式...");
                            return Unit.INSTANCE;
                        }
                        List<String> list = coinBuyActivity.paymentMethods;
                        if (list == null) {
                            // Load the payment methods first, then continue with the purchase
                            coinBuyActivity.fetchPaymentMethods(it -> {
                                Intrinsics.checkNotNullParameter(it, "it");
                                coinBuyActivity.doPurchase(selectedId, it);
                                return Unit.INSTANCE;
                            });
                            return Unit.INSTANCE;
                        }
                        coinBuyActivity.doPurchase(selectedId.intValue(), list);
                        return Unit.INSTANCE;
                    }
                });
            }
        }

        // Both loads start only after the adapter is attached and every handler is set, so their
        // results land in a fully wired screen.
        fetchCoinList();
        fetchPaymentMethods(null);
    }

    private static final CoinProductAdapter adapter_delegate$lambda$0() {
        // Factory used only by the lazy adapter delegate.
        return new CoinProductAdapter();
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument is ignored. This constructor only lets the outer class create the
         * single companion instance.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void launch(Context context) {
            // A null context is silently ignored. Otherwise the activity starts with no extras,
            // since an empty pair array is passed.
            if (context != null) {
                AnkoInternals.internalStartActivity(context, BuyCoinActivity.class, new Pair[0]);
            }
        }
    }

}
