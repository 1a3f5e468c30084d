/*
 * Binds ranked PartyFamilyTopPerson entries to rows of the item_gift_wall layout. Each row shows
 * the rank, nickname, score with a fixed label, the sex/age badge and the avatar.
 */
package ranking;

import android.widget.ImageView;

import app.ui2.AppUtilsKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvelix.tm.R;
import com.renvelix.tm.entity.PartyFamilyTopPerson;
import com.renvelix.tm.view.user.SexAgeView;

import kotlin.jvm.internal.Intrinsics;

public final class RankAdapter extends BaseQuickAdapter<PartyFamilyTopPerson, BaseViewHolder> {
    public RankAdapter() {
        // Passing null as the data starts the adapter with no rows; rows arrive later through
        // setNewData.
        super(R.layout.item_gift_wall, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartyFamilyTopPerson item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        helper.setText(R.id.allGift, String.valueOf(item.getRank()))//第几名 第一名 第二名 第三名之后才显示
                .setText(R.id.nick, item.getNick())
                .setText(R.id.gift_num, item.getScore() > 10000000 ? (item.getScore() / 10000f) + "W" : String.valueOf(item.getScore()))
                .setText(R.id.gift, "豪气值");
        SexAgeView sexAgeView = helper.getView(R.id.sex_age);
        sexAgeView.setUser(item);
        // mask 28 leaves the third to fifth arguments at their defaults
        AppUtilsKt.loadImage((ImageView) helper.getView(R.id.avatar), item.getAvatar(), true);
    }
}
