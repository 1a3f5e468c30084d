package app.list;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.entity.User;

import java.util.List;

/**
 * 分页视图接口
 */
public interface ItemsView extends ErrorView {

    /**
     * 在列表中显示项目.
     */
    void showItems(List<? extends User> items);
}
