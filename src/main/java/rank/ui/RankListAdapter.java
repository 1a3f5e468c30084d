/*
 * Binds each ranking entry past the podium into a list row: its rank, nickname, score, sex and age
 * view, and a rounded avatar image.
 */
package rank.ui;

import android.widget.ImageView;

import app.ui2.AppUtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvelix.tm.R;
import com.renvelix.tm.entity.PartyFamilyTopPerson;
import com.renvelix.tm.view.user.SexAgeView;

import kotlin.jvm.internal.Intrinsics;

public final class RankListAdapter extends BaseQuickAdapter<PartyFamilyTopPerson, BaseViewHolder> {
    /**
     * Every row uses the single layout resource passed here.
     */
    public RankListAdapter() {
        super(2131558778);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartyFamilyTopPerson item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        // Rank and score are numbers, so they are turned into strings before being set as text.
        helper.setText(R.id.indexValue, String.valueOf(item.getRank()))
            .setText(R.id.nickText, item.getNick())
            .setText(R.id.userCharm, String.valueOf(item.getScore()));
        ((SexAgeView) helper.getView(R.id.sexAgeView)).setUser(item);
        AppUtilsKt.loadImage((ImageView) helper.getView(R.id.avatarImage), item.getAvatar(), true);
    }
}
