/*
 * Loads home-screen price data and submits price choices, forwarding each result to a view held by
 * WeakViewPresenter. Every method wraps an API Observable with AppUtilsKt.mapResponse and
 * subscribes with a success consumer and an error consumer. Each consumer fetches the view again
 * at delivery time and does nothing if getView returns null, so a view released before the
 * response arrives is skipped. Errors from all three calls go to the same onError of the view.
 */
package app.home;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.renvelix.tm.base.WeakViewPresenter;
import com.renvelix.tm.entity.PriceConfig;
import com.renvelix.tm.entity.PriceOption;

import kotlin.jvm.internal.Lambda;

import app.json.ApiClient;
import app.ui2.AppUtilsKt;

import java.util.List;
import java.util.Map;

public final class HomePresenter extends WeakViewPresenter<HomeView> {
    public void loadGroups() {

        // Local Function1 adapter whose invoke casts its argument to Map. A non-Map payload throws
        // ClassCastException, and the key and element types are not checked at runtime.
        final class GroupsCallback extends Lambda implements Function1 {
            GroupsCallback() {
                super(1);
            }

            public final void onGroupsLoaded(Map<String, ? extends List<PriceOption>> value) {
                HomeView view = HomePresenter.this.getView();
                if (view != null) {
                    view.showGroups(value);
                }
            }

            @Override
            public Object invoke(Object p1) {
                this.onGroupsLoaded((Map) p1);
                return Unit.INSTANCE;
            }
        }

        GroupsCallback groupsCallback = new GroupsCallback();
        AppUtilsKt.mapResponse(ApiClient.INSTANCE
                .getMessageApi()
                .getRightsPrices()).subscribe((value) -> {
                    groupsCallback.invoke(value);
                },(e) ->{
            HomeView view = this.getView();
            if (view != null) {
                view.onError(e);
            }
        });
    }

    public void loadProfile() {

        // Same adapter pattern as in loadGroups, but invoke casts the payload to PriceConfig.
        final class ProfileCallback extends Lambda implements Function1 {
            ProfileCallback() {
                super(1);
            }

            public final void onProfileLoaded(PriceConfig data) {
                HomeView view = (HomeView) HomePresenter.this.getView();
                if (view != null) {
                    view.showProfile(data);
                }
            }

            @Override
            public Object invoke(Object p1) {
                this.onProfileLoaded((PriceConfig) p1);
                return Unit.INSTANCE;
            }
        }

        ProfileCallback profileCallback = new ProfileCallback();
        AppUtilsKt.mapResponse(ApiClient.INSTANCE
                .getMessageApi()
                .getPrerogative()).subscribe((data) ->{
                    profileCallback.invoke(data);
        }
                ,(e) ->{
            HomeView view = this.getView();
            if (view != null) {
                view.onError(e);
            }
        });
    }

    /**
     * Sends the three values unchanged to updatePrerogativePrices. The success payload is ignored
     * and only onSubmitSuccess is signalled.
     */
    public void updateStatus(int workerStatus, int smsPriceId, int wechatPriceId) {

        AppUtilsKt.mapResponse(ApiClient.INSTANCE
                .getMessageApi()
                .updatePrerogativePrices(workerStatus, smsPriceId, wechatPriceId)).subscribe((it) ->{
            HomeView view = this.getView();
            if (view != null) {
                view.onSubmitSuccess();
            }
        },(it) ->{
            HomeView view = this.getView();
            if (view != null) {
                view.onError(it);
            }
        });
    }
}
