/*
 * Callbacks the home presenter uses to show price groups and profile config, confirm a submitted
 * update, and report errors.
 */
package app.home;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.entity.PriceConfig;
import com.renvelix.tm.entity.PriceOption;

import java.util.List;
import java.util.Map;

public interface HomeView extends ErrorView {
    void showProfile(PriceConfig config);
    void showGroups(Map<String, ? extends List<PriceOption>> groupData);
    void onSubmitSuccess();
}
