/*
 * Fetches one page of users for a list type and passes them to a weakly held view. loadList
 * decides whether a location must be found first. request reads the saved filter, turns it into
 * query values, and calls the match API under the path that path chooses. Results and errors reach
 * the view only while getView still returns it.
 */
package app.recommend;

import java.util.List;

import app.chat.AppContext;
import app.chat.DataPrefs;
import app.chat.LocationHelper;
import app.json.ApiClient;
import app.ui2.AppUtilsKt;

import com.renvelix.tm.base.WeakViewPresenter;
import com.renvelix.tm.entity.HomeFilter;
import com.renvelix.tm.entity.MyAddress;
import com.renvelix.tm.entity.User;

import kotlin.Unit;

/**
 * Loads one page of recommended users for a list type (1 nearby, 2 online, 3 recommended, 4 new)
 * with the user's saved filter. The nearby list needs a location first; without one the view gets
 * showError with the reason.
 */
public final class RecommendPresenter extends WeakViewPresenter<RecommendView> {
    private static final int PAGE_SIZE = 20;

    public void loadList(int page, int type) {
        MyAddress address = LocationHelper.INSTANCE.getAddress();
        // Only the nearby list waits for a location; the other types go ahead with whatever
        // address is known, even null.
        if (type == 1 && (address == null || address.getLatitude() == null)) {
            // On success the request goes on with the new address. The failure callback only
            // passes its error to the view and loads nothing.
            LocationHelper.INSTANCE.requestLocation(AppContext.INSTANCE.getContext(), (message, error) -> {
                RecommendView view = getView();
                if (view != null) {
                    view.showError(error);
                }
                return Unit.INSTANCE;
            }, located -> {
                request(page, type, located);
                return Unit.INSTANCE;
            });
            return;
        }
        request(page, type, address);
    }

    private void request(int page, int type, MyAddress address) {
        HomeFilter filter = DataPrefs.INSTANCE.getListFilter();
        String ages = filter.getAge();
        // Explicit bounds win over the stored age text, and a missing bound falls back to 18 or
        // 99; for example, min 25 with no max sends "25,99".
        if (filter.getMinAge() != null || filter.getMaxAge() != null) {
            ages = (filter.getMinAge() != null ? filter.getMinAge() : 18) + "," + (filter.getMaxAge() != null ? filter.getMaxAge() : 99);
        }
        // A null flag counts as false and sends 0.
        int filterGreeted = Boolean.TRUE.equals(filter.getNotShowHasSayHello()) ? 1 : 0;
        // Longitude and latitude are sent as null when there is no address.
        AppUtilsKt.mapResponse(ApiClient.INSTANCE.getMessageApi().searchMatchList(path(type), page, PAGE_SIZE, ages, filter.getSex(),
                        address != null ? address.getLongitude() : null, address != null ? address.getLatitude() : null, filterGreeted))
                .subscribe(users -> {
                    RecommendView view = getView();
                    if (view != null) {
                        view.showUsers((List<? extends User>) users);
                    }
                }, error -> {
                    RecommendView view = getView();
                    if (view != null) {
                        view.onError(error);
                    }
                });
    }

    /** The path after api/match/ for each list type. */
    private static String path(int type) {
        switch (type) {
            case 1:
                return "nearby";
            case 2:
                return "online";
            case 4:
                return "newcomer";
            default:
                // Type 3 and any unknown type use the recommend path.
                return "recommend";
        }
    }
}
