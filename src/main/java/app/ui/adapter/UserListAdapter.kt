/*
 * Binds each User into an item_contactor_in_chat row of a list that can load more pages. The
 * avatar opens that user's UserActivity, the rest of the row opens a chat with them, and the text
 * fields show the nickname, a description line and visit details.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvelix.tm.R
import com.renvelix.tm.entity.User
import com.renvelix.tm.ui.home.user.UserActivity
import com.renvelix.tm.ui.message.chat.ChatActivity
import com.renvelix.tm.view.PortraitView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import app.ui2.ClickUtils
import app.ui2.genderIconLabel
import app.ui2.setTextOrEmpty
import app.ui2.hideView as setViewVisible

class UserListAdapter(context: Context) : BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_contactor_in_chat),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: User) {
        helper.getView<PortraitView>(R.id.user_headimg).setUser(item)
        // Click actions are set again on every bind with the item being bound, so a recycled row
        // acts on the user it currently shows.
        ClickUtils.setOnClickAction(helper.getView<View>(R.id.user_headimg)) {
            UserActivity.companion.start(context, item)
        }
        val nick = helper.getView<TextView>(R.id.user_nickname)
        nick.setTextOrEmpty(context, item.nick, 14, item.getNickTag())
        helper.getView<View>(R.id.verify_guardianship).setViewVisible()

        //距离
        val distance = item.showVisitorDistanceStr()
        // Without a distance the description reads "age岁 | constellation"; with one, the distance
        // leads, so 1.2km, 23 and Leo give "1.2km | 23岁 | Leo". genderIconLabel then decorates the
        // text according to role.
        if (distance.isNullOrBlank()) {
            helper.setText(
                R.id.user_desc, (item.age.toString() + "岁 | " + item.constellation).genderIconLabel(
                    context, item.role
                )
            )
        } else {
            helper.setText(
                R.id.user_desc, (distance + " | " + item.age + "岁 | " + item.constellation).genderIconLabel(
                    context, item.role
                )
            )
        }

        ClickUtils.setOnClickAction(helper.itemView) {
            ChatActivity.launchWithUser(
                context,
                item
            )
        }
        helper.setText(R.id.tvPageGroupName, item.lastVisitTime())
        helper.setText(R.id.tvPageMemberCount, item.visitCount)
    }
}
