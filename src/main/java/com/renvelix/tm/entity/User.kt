/*
 * Models a user profile deserialized by Gson, where @SerializedName maps server keys onto the
 * constructor properties, and derives display values from those raw fields. Helpers turn numeric
 * codes (appointment, emotional state, nature, income, member level) into fixed Chinese labels.
 * Others format distance, intimacy, BMI and face score, and decide permissions such as feed
 * pushing from gender, verification and VIP level. Login and visit times are read as Unix seconds
 * and compared with the clock on each call, except isOnline, which keeps its first answer in a
 * private field. Within the class, only updateSweet and setSweet change intimacy.
 */
package com.renvelix.tm.entity

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import com.renvelix.tm.R
import app.ui2.MemberTier
import app.ui2.showSweetInfoDialog
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

open class User(
        @SerializedName("user_id")
        var id: Int = 0, // 用户id
        //手机号
        val phone: String? = null,
        @SerializedName("tencent_id")
        val tencentId: String = "",
        @SerializedName("nick_name")
        var nick: String = "", // 昵称
        @SerializedName("image_url")
        var avatar: String = "", //头像
        @SerializedName("image_status")
        var avatarStatus: Int? = null, //头像审核状态
        @SerializedName("sexual")
        val role: String = "", // 性别
        @SerializedName("birthday")
        val birth: String? = null, // 生日
        val age: Int = 0, // 年纪
        @SerializedName("height")
        val height: Int = 0, // 身高
        val weight: Int? = null, // 体重
        @SerializedName("vip_level")
        val memberLevel: Int? = null,
        @SerializedName("vip_expire_time")
        val memberExpireTime: Long? = null,
        val province: String? = null, // 所在省
        @SerializedName("hometown_province") val homeProvince: String? = null, // 家乡省
        val city: String = "", // 所在城市
        val district: String? = null, // 所在区县
        var intimacy: Float = 0f, // 亲密度
        @SerializedName("hometown_city") val homeCity: String? = null, // 家乡城市
        val education: String? = null, // 学历
        val profession: String? = null, // 职业
        @SerializedName("introduction")
        var intro: String? = null, //介绍
        @SerializedName("voice_url")
        var introAudio: String? = null, // 语音介绍
        @SerializedName("voice_duration")
        var introAudioDuration: Int? = null, // 语音介绍时长
        @SerializedName("voice_status")
        var introAudioStatus: Int? = null, // 语音介绍状态
        val constellation: String? = null, //星座
        val emotional: Int? = null, //感情状况
        val nature: Int? = null, //性格
        val appointment: Int? = null, //约我条件
        val income: Int? = null, //年收入
        val status: Int? = null,
        val source: Int? = null,
        var real: Int? = null, // 是否实名
        val goddess: Int? = null, // 是否小仙女
        @SerializedName("tags")
        val interest: InterestTags? = null,
        val distance: Int? = null,
        @SerializedName("distance_hide")
        var distanceHide: Int? = null,
        @SerializedName("latitude")
        val lat: Double? = null,
        @SerializedName("longitude")
        val lng: Double? = null,
        @SerializedName("feed_num")
        val feedNum: Int? = null,
        @SerializedName("recreation_num")
        var gameCount: Int? = null, //玩过的游戏数
        @SerializedName("identity_status")
        var healthStatus: Int? = null, // 是否健康
        @SerializedName("touch_status")
        var watched: Boolean = false, //是否点击过
        var friend: Boolean? = null,
        @SerializedName("create_time")
        val watchedAt: Long? = null,
        @SerializedName("interview_time")
        val visitedAt: Long? = null,
        @SerializedName("touched_num")
        var touchedNum: Int? = null, //点击数
        @SerializedName("browsed_num")
        var browsedNum: Int? = null, //访客数
        @SerializedName("last_login_time")
        val lastLoginTime: Int? = null,
        val gallery: ArrayList<MediaItem>? = null,
        @SerializedName("slide_num")
        var cardNum: Int? = null,
        @SerializedName("face_score")
        var faceScore: Float? = null,
        var unRead: Boolean? = null,
        var pushFeedNum: Int? = null,
        val paidRole: Int? = null,
        val sender: Int? = null,
        val recipient: Int? = null,
        @SerializedName("word_price")
        val wordPrice: Int? = null,
        @SerializedName("voice_price")
        val voicePrice: Int? = null,
        @SerializedName("video_price")
        val videoPrice: Int? = null,
        var accost: Boolean? = null,
        val proportion: Float? = null,
        val is_black: Boolean? = null,
        @SerializedName("give_one_minute")
        var freeOneMinute: Int? = null, // 是否免费一分钟
        @SerializedName("chat_limit")
        var isLimitChat: Boolean? = null, //是否禁言
        @SerializedName("family_name")
        var familyName: String? = null, //	公会名称
        @SerializedName("family_avatar")
        var familyAvatar: String? = null, //	公会头像
        @SerializedName("family_id")
        var familyId: Int = 0, //	公会id
        @SerializedName("family_identity")
        var familyIdentity: Int? = null, //	身份(0:成员,1:会长,2:管理员)
        @SerializedName("wealth_level")
        var wealthLevel: String? = null, // 	财富等级
        @SerializedName("charm_level")
        var charmLevel: Int? = null, // 魅力等级
        @SerializedName("prestige")
        var prestige: Int? = null, // 	用户声望
        @SerializedName("daily_prestige")
        var dailyPrestige: Int? = null, // 每日声望
        @SerializedName("last_sign_time")
        var lastSignTime: String? = null, // 最近签到时间
        @SerializedName("voice_room")
        var partyRoom: String? = null,// 派对房房间号
        @SerializedName("video_status")
        var videoAuth: Int = 0,// 	是否女神认证（0:未认证,1:认证）
        @SerializedName("cover")
        val videoUrl: String = "",// 女神视频封面
        @SerializedName("image")
        val videoCover: String = "",// 视频
        @SerializedName("video_match")
        var videoRecommend: Int = 0,// 女神认证状态
        @SerializedName("last_visit_time")
        var lastVisitTime: Long? = null, //上次访问时间（秒时间戳）
        @SerializedName("visit_count")
        var visitCount: String? = null, //来访数量
        @SerializedName("super_inviter")
        var superInviter: Int = 0,
        var isPlayVideo: Boolean = false,
        val badge: Boolean = false,
        val hot_room_id: String? = "",
        var checked: Boolean = false,
        var room_Id: String? = null,// 对方房间号
        @SerializedName("no_word_expire")
        val noWordExpireTime: Long? = null,// 禁言到期
        @SerializedName("is_forbidden")
        val isForbidden: Boolean? = null,
        @SerializedName("health_status")
        var healthCertStatus: Int? = null // 健康认证状态
) : BaseObservable() {

    // 在线状态缓存，首次查询时根据最近登录时间计算
    private var isOnline: Boolean? = null

    //能否推送
    fun canPushFeed(): Boolean {
        // Girls are judged only by goddess and verification; any other role, including an empty
        // one, falls through to the VIP test.
        if (isGirl()) {
            if (isGoddess()) {
                return true
            }
            // A null pushFeedNum counts as 0, so a verified girl can push until the count reaches
            // 3. A VIP girl who is neither goddess nor within quota still gets false.
            if (isReal() && ((if (pushFeedNum != null) pushFeedNum else 0) as Int) < 3) {
                return true
            }
        } else if (isVip()) {
            return true
        }
        return false
    }

    // 能否甜蜜礼物
    fun canSweetGift(): Boolean {
        // The threshold is inclusive: an intimacy of exactly 10.0 allows sweet gifts.
        return intimacy >= 10
    }

    fun dateStr(): String {
        // Maps the appointment code to a label; null or any code outside 0 to 2 gives an empty
        // string.
        return when (appointment) {
            0 -> {
                "接受"
            }
            1 -> {
                "不接受"
            }
            2 -> {
                "看情况"
            }
            else -> {
                ""
            }
        }
    }

    fun distanceHide(): Boolean {
        // Only the value 1 hides distance; null, 0 or any other value shows it.
        return distanceHide != null && distanceHide == 1
    }

    fun distanceStr(): String? {
        if (distance != null) {
            // Distance is in metres, and integer division truncates. For example, 123456 gives
            // "123km" and 12345 gives 12 plus (123 % 10) = "12.3km". 1234 gives 1 plus padded (123
            // % 100) = "1.23km", and 1005 gives "1.00km". Exactly 1000 falls to the metre branch
            // as "1000m".
            return if (distance > 100000) {
                "${distance / 1000}km"
            } else if (distance > 10000) {
                "${distance / 1000}.${distance / 100 % 10}km"
            } else if (distance > 1000) {
                "${distance / 1000}.${(distance / 10 % 100).toString().padStart(2, '0')}km"
            } else if (distance > 0) {
                "${distance}m"
            } else {
                // Zero or negative distances produce an empty string, the same as a null distance.
                return ""
            }
        }
        return ""
    }

    fun emotionalStr(): String {
        // Unknown or null emotional codes map to an empty string.
        return when (emotional) {
            0 -> {
                "单身"
            }
            1 -> {
                "离异"
            }
            2 -> {
                "恋爱"
            }
            3 -> {
                "保密"
            }
            else -> {
                ""
            }
        }
    }

    fun getBMIStr(): String? {
        // Height is treated as centimetres, so it is squared and divided by 10000 to get square
        // metres. A zero weight or height returns null instead of dividing by zero.
        if (weight != null && weight != 0 && height != 0) {
            // For example, weight 60 and height 170 give 60 / 2.89 ≈ 20.76, which lands in the
            // 18.5 to 24 band.
            val bmi = weight / (height * height / 10000f)
            // Only role "男" takes the male labels; every other role, including empty, takes the
            // female set.
            return if (isBoy()) {
                return if (bmi >= 28) {
                    "快乐肥宅"
                } else if (bmi >= 24) {
                    "高大威猛"
                } else if (bmi >= 18.5) {
                    "雄姿英发"
                } else {
                    "精悍可靠"
                }
            } else {
                return if (bmi >= 28) {
                    "丰腴多姿"
                } else if (bmi >= 24) {
                    "凹凸有致"
                } else if (bmi >= 18.5) {
                    "魔鬼身材"
                } else {
                    "纤细迷人"
                }
            }
        }
        return null
    }

    fun getFaceStr(): String? {
        // Scores are checked from the top band down, so 95 or more wins first. A null score gets
        // the same label as a score below 65.
        return if (isGirl()) {
            if (faceScore != null) {
                when {
                    faceScore!! >= 95 -> "仙女本仙"
                    faceScore!! >= 80 -> "人间精灵"
                    faceScore!! >= 65 -> "在逃公主"
                    else -> "宝藏女孩"
                }
            } else {
                "宝藏女孩"
            }
        } else {
            // Any role other than "女" ends up here, including an empty role.
            if (faceScore != null) {
                when {
                    faceScore!! >= 95 -> "芳心收割机"
                    faceScore!! >= 80 -> "少女的梦"
                    faceScore!! >= 65 -> "帅就对了"
                    else -> "精神小伙"
                }
            } else {
                "精神小伙"
            }
        }
    }

    fun getIncomeStr(): String? {
        // Codes 1 to 6 are income bands; null, 0 or any other code returns an empty string.
        return when (income) {
            1 -> {
                "10万以下"
            }
            2 -> {
                "10万~20万"
            }
            3 -> {
                "20万~30万"
            }
            4 -> {
                "30万~50万"
            }
            5 -> {
                "50万~100万"
            }
            6 -> {
                "100万以上"
            }
            else -> {
                ""
            }
        }
    }

    // Builds badges in a fixed order: REAL, then GODDESS, then at most one VIP tier. Passing tag =
    // false leaves out the verification badges and keeps only the VIP tier.
    fun getNickTag(tag: Boolean = true): List<MemberTier> {
        val members = ArrayList<MemberTier>()
        if (tag) {
            if (isReal()) members.add(MemberTier.REAL)
            if (isGoddess()) members.add(MemberTier.GODDESS)
        }
        // Only levels 11, 12 and 13 add a badge; any other level, including null, adds none.
        when (memberLevel) {
            11 -> {
                members.add(MemberTier.VIP1)
            }
            12 -> {
                members.add(MemberTier.VIP2)
            }
            13 -> {
                members.add(MemberTier.VIP3)
            }
        }
        return members
    }

    // Picks a status drawable from seconds since last login. For example, 3600 s is under
    // ONLINE_TIME (7200) and gives online3, and 10000 s is under a day and gives online2. A null
    // login time or a gap of a day or more gives online1.
    val onlineDot: Int
        get() {
            if (lastLoginTime != null) {
                val time = lastLoginTime
                val timeNow: Long = Date().time / 1000
                val onlineTime = timeNow - time
                if (onlineTime < ONLINE_TIME) {
                    return R.drawable.bg_tag_online3
                }
                if (onlineTime < 86400L) {
                    return R.drawable.bg_tag_online2
                }
            }
            return R.drawable.bg_tag_online1
        }

    // Uses the same bands as onlineDot but returns circle icons, so the two stay consistent for
    // the same lastLoginTime.
    val onlineScr: Int
        get() {
            if (lastLoginTime != null) {
                val time = lastLoginTime
                val timeNow: Long = Date().time / 1000
                val onlineTime = timeNow - time
                if (onlineTime < ONLINE_TIME) {
                    return R.drawable.ic_online_circle
                }
                if (onlineTime < 86400L) {
                    return R.drawable.ic_day_circle
                }
            }
            return R.drawable.ic_week_circle
        }

    // Text version of the same three bands. A missing login time reads as "本周在线" rather than being
    // left blank.
    val onlineText: String
        get() {
            if (lastLoginTime != null) {
                val time = lastLoginTime
                val timeNow: Long = Date().time / 1000
                val onlineTime = timeNow - time
                if (onlineTime < ONLINE_TIME) {
                    return "当前在线"
                }
                if (onlineTime < 86400L) {
                    return "今日在线"
                }
            }
            return "本周在线"
        }

    fun getSweetStr(): String? {
        // Zero is shown without a decimal as "0℃"; every other value keeps one decimal, so 5f
        // becomes "5.0℃".
        return if (intimacy == 0f) {
            "0℃"
        } else {
            // The float goes through its string form before rounding, so 12.35f becomes BigDecimal
            // "12.35" and rounds half-up to "12.4℃".
            BigDecimal(intimacy.toString()).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "℃"
        }
    }

    fun haveFamily(): Boolean {
        // A familyId of 0, the default when the key is missing, means no family.
        return familyId > 0
    }

    fun havePartyRoom(): Boolean {
        // A null, empty or whitespace-only room number counts as having no party room.
        return partyRoom != null && !partyRoom!!.isBlank()
    }

    fun isAccost(): Boolean {
        return accost == true
    }

    fun isAvatarPass(): Boolean {
        // Status 0 counts as passed; isAvatarShow also accepts 1, and null fails both checks.
        return avatarStatus != null && avatarStatus == 0
    }

    fun isAvatarShow(): Boolean {
        return (avatarStatus != null && (avatarStatus == 0 || avatarStatus == 1))
    }

    fun isBan(): Boolean {
        // Of the status codes in the companion object, this class compares only against
        // STATUS_USER_FORBIDDEN.
        return status != null && status == STATUS_USER_FORBIDDEN
    }

    fun isBlack(): Boolean {
        return is_black == true
    }

    fun isBoy(): Boolean {
        return role == "男"
    }

    fun isFamilyCreator(): Boolean {
        return (familyIdentity != null && familyIdentity == 1)
    }

    fun isFamilyManager(): Boolean {
        // Identity 1 is also a creator, so every creator counts as a manager too.
        return (familyIdentity != null && (familyIdentity == 1 || familyIdentity == 2))
    }

    fun isForbiddenWords(): Boolean {
        return isForbidden == true
    }

    fun isGirl(): Boolean {
        return role == "女"
    }

    fun isGoddess(): Boolean {
        return (goddess != null && goddess == 1)
    }

    fun isHealth(): Boolean {
        return healthStatus != null && healthStatus == 1
    }

    fun isOnline(): Boolean {
        // Returns the cached answer when present, so the first call fixes the result for the life
        // of this instance. Later calls return that same answer even as time passes.
        isOnline?.let { return it }
        val time = Date().time / 1000
        // A null login time becomes 0, so the gap covers the whole epoch and the user counts as
        // offline.
        val last = lastLoginTime ?: 0
        val online = time - last < ONLINE_TIME
        isOnline = online
        return online
    }

    fun isReal(): Boolean {
        return (real != null && real == 1)
    }

    fun isVideoAuth(): Boolean {
        return videoAuth == 1
    }

    fun isVideoRecommend(): Boolean {
        // Accepts either a recommendation value above 1 or video authentication; a videoRecommend
        // of 1 alone is not enough.
        return videoRecommend > 1 || videoAuth == 1
    }

    fun isVip(): Boolean {
        // Levels are cumulative: level 13 makes isVip, isVip2 and isVip3 all true. A null level
        // counts as 0 and fails all three.
        return (memberLevel ?: 0) > 10
    }

    fun isVip2(): Boolean {
        return (memberLevel ?: 0) > 11
    }

    fun isVip3(): Boolean {
        return (memberLevel ?: 0) > 12
    }

    fun lastLoginTime(): String {
        if (lastLoginTime != null) {
            val time = lastLoginTime
            val timeNow: Long = Date().time
            // Despite its name, day holds elapsed seconds; the timestamp is scaled to milliseconds
            // before the subtraction.
            val day = (timeNow - time * 1000L) / 1000
            if (day <= 0) return "刚刚"
            // A gap of four or more whole days is capped at "3天前". For example, 7300 s gives 7300
            // / 3600 = 2 and "2小时前".
            if (day / 86400L > 3) return "3天前"
            if (day / 86400L > 0) return "${(day / 86400L)}天前"
            if (day / 3600 > 0) return "${(day / 3600)}小时前"
            if (day / 60 > 0) return "${day / 60}分钟前"
            return "${day}秒前"
        }
        return ""
    }

    fun lastVisitTime(): String {
        if (lastVisitTime != null) {
            val time = lastVisitTime
            val calendar = Calendar.getInstance()
            val calendarID = Calendar.getInstance()
            val lastDate = Date()
            lastDate.time = (time!! * 1000)
            calendarID.time = lastDate
            val sdf = SimpleDateFormat("HH:mm")
            // Here day holds elapsed minutes, so any visit within 60 minutes reads as "刚刚".
            val day = ((Date().time - time * 1000) / 1000) / 60
            return if (day <= 60) {
                "刚刚"
            } else {
                // Compares only the day-of-year fields of now and the visit. The same day shows
                // whole hours, for example 150 minutes as "2小时前"; one or two days back adds an
                // HH:mm time.
                if (calendar[Calendar.DAY_OF_YEAR] == calendarID[Calendar.DAY_OF_YEAR]) {
                    "${(day / 60)}小时前"
                } else if (calendar[Calendar.DAY_OF_YEAR] == calendarID[Calendar.DAY_OF_YEAR] + 1) {
                    "昨天" + sdf.format(Date(time * 1000))
                } else if (calendar[Calendar.DAY_OF_YEAR] == calendarID[Calendar.DAY_OF_YEAR] + 2) {
                    "前天" + sdf.format(Date(time * 1000))
                } else {
                    // Anything older, or not matched by the day checks, is shown as month-day plus
                    // time.
                    SimpleDateFormat("MM-dd HH:mm").format(Date(time * 1000))
                }
            }
        }
        return ""
    }

    fun natureStr(): String {
        return when (nature) {
            0 -> {
                "开朗"
            }
            1 -> {
                "乐观"
            }
            2 -> {
                "腼腆"
            }
            3 -> {
                "活泼"
            }
            4 -> {
                "文静"
            }
            5 -> {
                "懂事"
            }
            6 -> {
                "自信"
            }
            7 -> {
                "内向"
            }
            8 -> {
                "开放"
            }
            else -> {
                ""
            }
        }
    }

    fun profileFill(): Boolean {
        // The profile counts as filled only when education, profession and intro are non-blank and
        // interest tags exist.
        if (education != null && !education!!.isBlank() && profession != null && !profession!!.isBlank() && intro != null && !intro!!.isBlank() && interest != null) {
            // Each interest group must be non-empty as well; travel is checked last and decides
            // the result.
            if (interest!!.sport.isNullOrEmpty()) {
                return false
            }
            if (interest!!.food.isNullOrEmpty()) {
                return false
            }
            if (interest!!.movie.isNullOrEmpty()) {
                return false
            }
            if (interest!!.music.isNullOrEmpty()) {
                return false
            }
            if (interest!!.pastime.isNullOrEmpty()) {
                return false
            }
            return interest!!.travel.isNotEmpty()
        }
        return false
    }

    fun setSweet(intimacy: Float) {
        // Replaces intimacy outright without the milestone checks that updateSweet performs.
        this.intimacy = intimacy
    }

    fun showVisitorDistanceStr(): String? {
        // Hidden distance gives an empty string; otherwise the city, which defaults to "", is
        // shown.
        if (distanceHide()) {
            return ""
        } else {
            if (city != null) return city
            return ""
        }
    }

    // Adds value to intimacy and, when dialog is true, compares the old and new totals against
    // milestones from highest to lowest. Only the highest milestone crossed triggers
    // showSweetInfoDialog: going from 100 to 600 crosses both 199 and 520 but reports only 520.
    fun updateSweet(value: Float, dialog: Boolean = false) {
        var result = intimacy + value
        if (dialog) {
            if (intimacy < 9999 && result >= 9999) {
                showSweetInfoDialog(user = this, content = "感情升温至9999℃\n解锁亲密称号'生生世世'")
            } else if (intimacy < 520 && result >= 520) {
                showSweetInfoDialog(user = this, content = "感情升温至520℃\n解锁亲密称号'全城热恋'")
            } else if (intimacy < 199 && result >= 199) {
                showSweetInfoDialog(user = this, content = "感情升温至199℃\n解锁亲密称号'情到深处'")
            } else if (intimacy < 20 && result >= 20) {
            } else if (intimacy < 10 && result > 10) {
            }
        }
        // Intimacy is assigned after the checks, so the milestone comparisons see the value from
        // before the change.
        intimacy = result
    }

    // Numeric user status codes held by the class rather than by instances.
    companion object {
        const val STATUS_USER_NORMAL = 0
        const val STATUS_USER_FILL = 1
        const val STATUS_USER_CERTIFICATION = 2
        const val STATUS_USER_SYSTEM = 88
        const val STATUS_USER_OUT = 98
        const val STATUS_USER_FORBIDDEN = 99
        const val STATUS_USER_BAN_WORD = 97
    }

    // Online window in seconds (two hours), shared by isOnline and the three online getters.
    private val ONLINE_TIME = 7200

}
