/*
 * Delivers a result list to the presenter's current view. An empty or whitespace-only keyword goes
 * to showKeywordResults, and any other keyword goes to showResults. If getView() returns null when
 * the result arrives, the list is discarded.
 */
package app.search;

import com.renvelix.tm.entity.Topic;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

// 搜索结果回调：按关键字是否为空交给视图的不同方法
final class SearchResultHandler extends Lambda implements Function1 {
    final String keyword;
    final SearchPresenter presenter;

    SearchResultHandler(String keyword, SearchPresenter presenter) {
        super(1);
        this.keyword = keyword;
        this.presenter = presenter;
    }

    public final void onResult(List<Topic> list) {
        if (StringsKt.isBlank(keyword)) {
            SearchView view = (SearchView)presenter.getView();
            if (view != null) {
                Intrinsics.checkNotNull(list);
                view.showKeywordResults(list);
            }
        } else {
            SearchView view = (SearchView)presenter.getView();
            if (view != null) {
                Intrinsics.checkNotNull(list);
                view.showResults(list);
            }
        }
    }

    @Override
    public Object invoke(Object p1) {
        // The unchecked cast relies on the search observable emitting a List<Topic>.
        onResult((List<Topic>)p1);
        return Unit.INSTANCE;
    }
}
