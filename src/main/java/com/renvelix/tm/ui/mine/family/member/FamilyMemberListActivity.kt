/*
 * Shows a family's members in a paged, refreshable list that is grouped by family identity, in one
 * of two modes chosen by the "type" extra. In type 1 it is a picker: each row shows a check icon,
 * members whose ids arrive in the "users" JSON extra are pre-checked as pages load, and the
 * checked User models go back as JSON in the result. In any other type, a row's more button opens
 * the member's profile or an action menu whose choices call the presenter. The presenter answers
 * through showMembers, removeItem, finishRefresh and onError. The refresh and load-more handlers
 * share the page field.
 */
package com.renvelix.tm.ui.mine.family.member

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvelix.tm.R
import com.renvelix.tm.base.BaseActivity
import com.renvelix.tm.entity.User
import com.renvelix.tm.ui.home.user.UserActivity
import com.renvelix.tm.view.dialog.ActionSheetDialog
import com.renvelix.tm.view.user.SexAgeView
import app.ui.binding.RecyclerRefreshBinding
import app.dialog.TagBackgroundDecoration
import app.ui2.hideView as hide
import app.ui2.loadImage
import app.ui2.setTextOrEmpty as setNickWithTag
import app.ui2.showView as show
import familymember.FamilyMemberPresenter
import familymember.FamilyMemberView
import org.jetbrains.anko.sdk27.coroutines.onClick
import app.chat.UserSession
import toast.showToast
import toast.showToast as toast

class FamilyMemberListActivity :
    BaseActivity<FamilyMemberView, FamilyMemberPresenter, RecyclerRefreshBinding>(),
    FamilyMemberView {

    companion object

    private var familyId: Int = 0
    private var type = 0
    private var page: Int = 0
    /**
     * Defaults to 5 when the extra is missing, which is neither 1 nor 2, so the action menu stays
     * off.
     */
    private var familyIdentity: Int = 5
    /**
     * Parsed on first use in showMembers; null when the extra is absent or blank, so no row is
     * pre-checked.
     */
    private val userIds: List<Int>? by lazy {
        val intList = intent.getStringExtra("users")
        if (!intList.isNullOrBlank()) {
            Gson().fromJson<List<Int>>(
                intent.getStringExtra("users") ?: "",
                object : TypeToken<List<Int>>() {}.type
            )
        } else null
    }

    override fun initView2() {

        // These extras are read before the adapter is set up and the first load runs, because both
        // depend on them.
        familyId = intent.getIntExtra("family_id", 0)
        familyIdentity = intent.getIntExtra("family_identity", 5)
        type = intent.getIntExtra("type", 0)
        // In picker mode the checked members are returned before closing, the same as on Back.
        binding?.avatar?.onClick {
            if (type == 1) {
                setResult(RESULT_OK, Intent().putExtra("users", Gson().toJson(binding?.list?.bindingAdapter?.getCheckedModels<User>())))
            }
            finish()
        }
        initMemberListAdapter()
        presenter?.loadMembers(familyId, page)
    }

    private fun initMemberListAdapter() {
        binding?.list?.addItemDecoration(TagBackgroundDecoration(this))
        binding?.list?.linear()?.setup {
            addType<User>(R.layout.adapter_family_member_list)
            onBind {
                val member = getModel<User>()
                // Turns the adapter position into a model index; with one header, adapter position
                // 1 gives 0.
                val memberPosition = adapterPosition - this@setup.headerCount
                // The tag marks the first member of each identity group for the section decoration
                if (memberPosition == 0) {
                    itemView.tag = when (member.familyIdentity) {
                        1 -> "族长"
                        2 -> "副族长"
                        3 -> "长老"
                        else -> "族员"
                    }
                } else {
                    // Compares with the previous model. For example, identities [1,2,2,4] get tags
                    // at indexes 0, 1 and 3, and index 2 gets null.
                    if (member.familyIdentity != this@setup.getModel<User>(adapterPosition - 1 - this@setup.headerCount).familyIdentity) {
                        itemView.tag = when (member.familyIdentity) {
                            1 -> "族长"
                            2 -> "副族长"
                            3 -> "长老"
                            else -> "族员"
                        }
                    } else {
                        // Clearing the tag matters because rows are recycled and would otherwise
                        // keep an old group label.
                        itemView.tag = null
                    }
                }
                if (type == 1) {
                    findView<ImageView>(R.id.iv_check).show()
                    // The callback stores the checked flag on the model and rebinds the row, so
                    // the icon branch below redraws it.
                    this@setup.onChecked { position: Int, checked: Boolean, allChecked: Boolean ->
                        this@setup.getModel<User>(position).checked = checked
                        this@setup.notifyItemChanged(position)
                    }
                    findView<View>(R.id.iv_more).onClick {
                        val model = this@setup.getModel<User>(modelPosition)
                        // The signed-in user can never be checked here; a toast is shown instead.
                        if (model.id != UserSession.getUserId()) {
                            this@setup.setChecked(modelPosition, !model.checked)
                        } else {
                            toast("收礼人不能为自己")
                        }
                    }
                    if (member.checked) {
                        findView<ImageView>(R.id.iv_check).setImageResource(R.drawable.icon_circle_selected)
                    } else {
                        findView<ImageView>(R.id.iv_check).setImageResource(R.drawable.icon_circle)
                    }
                } else {
                    findView<ImageView>(R.id.iv_check).hide()
                    findView<View>(R.id.iv_more).onClick {
                        // Viewers with identity 1 or 2 get the menu for every member except
                        // themselves, so tapping their own row does nothing. All other viewers go
                        // to the profile.
                        if (familyIdentity != 1 && familyIdentity != 2) {
                            UserActivity.companion.start(this@FamilyMemberListActivity, member)
                        } else if (member.id != UserSession.getUserId()) {
                            showMemberMenu(member, adapterPosition)
                        }
                    }
                }
                findView<ImageView>(R.id.avatar).loadImage(member.avatar, true)
                findView<TextView>(R.id.name).setNickWithTag(
                    context,
                    member.nick,
                    16,
                    member.getNickTag()
                )
                findView<SexAgeView>(R.id.sex_age).setUser(member)
                val wealthLevel = findView<TextView>(R.id.wealth_level)
                // Girls show their charm level on a pink tag; everyone else shows their wealth
                // level.
                if (member.isGirl()) {
                    wealthLevel.setBackgroundResource(R.drawable.shape_tag_pink)
                    wealthLevel.text = "LV.${member.charmLevel}"
                } else {
                    wealthLevel.setBackgroundResource(R.drawable.shape_wealth_level)
                    wealthLevel.text = "LV.${member.wealthLevel}"
                }
                findView<TextView>(R.id.daily_prestige).text = "今日贡献值:${member.dailyPrestige}"
            }
        }
        binding?.refreshLayout
            ?.onRefresh {
                // A pull refresh restarts at page 0.
                page = 0
                presenter?.loadMembers(familyId, page)
            }
            ?.autoRefresh()
        binding?.refreshLayout
            ?.onLoadMore {
                // The page is raised before loading, so the first load-more asks for page 1.
                page += 1
                presenter?.loadMembers(familyId, page)
            }
    }

    private fun showMemberMenu(member: User, position: Int) {
        // The deputies among the loaded members (at most three may be named).
        val deputies = (binding?.list?.bindingAdapter?.models as? List<*>)?.count { (it as User).familyIdentity == 2 } ?: 0
        ActionSheetDialog(
            this,
            (if (familyIdentity == 1) {
                if (member.familyIdentity != 2) {
                    arrayListOf("查看资料", "设置副族长（${deputies}/3）", "踢出家族")
                } else {
                    arrayListOf("查看资料", "解除副族长", "踢出家族")
                }
            } else {
                arrayListOf("查看资料", "踢出家族")
            })
            , "更多操作", "收起"
        ) { _, strings ->
            if (strings == "查看资料") {
                UserActivity.companion.start(this@FamilyMemberListActivity, member)
            } else if (strings == "解除副族长") {
                // The last argument is 0 to remove a deputy and 1 to set one.
                presenter?.setViceLeader(familyId, member.id.toInt(), 0)
            } else if (strings == "设置副族长（${deputies}/3）") {
                presenter?.setViceLeader(familyId, member.id.toInt(), 1)
            } else if (strings == "踢出家族") {
                // The position is passed on so the presenter can call removeItem for that row.
                presenter?.kickMember(familyId, member.id, position)
            }
        }.show()
    }

    @Suppress("UNCHECKED_CAST")
    override fun showMembers(data: List<User>?) {
        // Null data is ignored, which leaves the refresh state as it was.
        if (data == null) return
        // A full page of 10 means more may follow
        binding?.refreshLayout?.addData(data) {
            data.size == 10
        }
        // Rescans every loaded model after each page. Ids on pages not yet loaded stay unchecked
        // until their page arrives.
        val memberList = binding?.list?.bindingAdapter?.models as List<User>
        userIds?.forEach {
            val position = memberList.indexOfFirst { item -> item.id == it }
            if (position != -1) {
                binding?.list?.bindingAdapter?.setChecked(position, true)
            }
        }
    }

    /**
     * Starts an automatic refresh of the list rather than only stopping the indicator.
     */
    override fun finishRefresh() {
        binding?.refreshLayout?.autoRefresh()
    }

    override fun removeItem(position: Int) {
        // Removes the model and notifies the adapter at the same position.
        binding?.list?.bindingAdapter?.mutable?.removeAt(position)
        binding?.list?.bindingAdapter?.notifyItemRemoved(position)
    }

    override fun onBackPressed() {
        if (type == 1) {
            setResult(RESULT_OK, Intent().putExtra("users", Gson().toJson(binding?.list?.bindingAdapter?.getCheckedModels<User>())))
        }
        finish()
    }

    override fun onError(error: Throwable) {
        // Ends the refresh or load-more state as failed; a toast is shown only when the error has
        // a message.
        binding?.refreshLayout?.finish(false)
        error.message?.let { showToast(it, 1) }
    }

    override fun createPresenter() = FamilyMemberPresenter()
    override fun createBinding(layoutInflater: LayoutInflater) = RecyclerRefreshBinding.inflate(layoutInflater)
}
