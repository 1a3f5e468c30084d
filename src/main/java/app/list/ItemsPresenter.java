/*
 * Fetches one page of users from the message API and passes them to the attached view, or passes
 * an error to it instead. The request runs on the IO scheduler, and results are delivered on the
 * Android main thread. Each response is unwrapped to its user list before it reaches the view.
 * getView() is checked at delivery time, so if it returns null the result is dropped.
 */
package app.list;

import app.json.ApiClient;
import app.json.ResponseDataExtractor;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.functions.Consumer;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.base.WeakViewPresenter;
import com.renvelix.tm.entity.User;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * 分页视图展示
 */
public final class ItemsPresenter extends WeakViewPresenter<ItemsView> {

    /**
     * 加载条目
     */
    public void loadItems(int page, int limit) {
        // Success path written as a Kotlin function; subscribe calls it through a method
        // reference.
        Function1<List<? extends User>, Unit> onItems = new Function1<List<? extends User>, Unit>() {
            /**
             * 处理传入的用户列表，更新显示的项目。
             *
             * @param users 传入的用户列表
             */
            public final void handle(List<? extends User> users) {

                ItemsView view = ItemsPresenter.this.getView();
                if (view != null) {
                    view.showItems(users);
                }
            }

            @Override
            public Unit invoke(List<? extends User> list) {
                handle(list);
                return Unit.INSTANCE;
            }
        };
        // page and limit go straight to getLikeList; observeOn comes before map, so the unwrapping
        // also runs on the main thread.
        ApiClient.INSTANCE.getMessageApi().getLikeList(page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseDataExtractor<List<User>>())
                .subscribe(onItems::invoke, new Consumer<Throwable>() {
                    /**
                     * 处理错误并显示在视图中。
                     *
                     * @param thr 异常对象
                     */
                    @Override
                    public void accept(Throwable thr) {
                        // Typed as ErrorView because onError comes from that interface, which
                        // ItemsView extends.
                        ErrorView view = ItemsPresenter.this.getView();
                        if (view != null) {
                            view.onError(thr);
                        }
                    }
                });
    }
}
