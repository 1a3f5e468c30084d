/*
 * Holds one topic record, filled by Gson through the SerializedName keys, and lets it pass between
 * Android components as a Parcelable. writeToParcel flattens the fields in declaration order, and
 * CREATOR.createFromParcel rebuilds a Topic by reading them back in the same order. Both methods
 * must change together whenever a field is added, removed or reordered. Nullable numbers travel as
 * a presence flag plus a value, while strings travel directly.
 */
package com.renvelix.tm.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Topic(
    val cover: String?,                      // 封面
    val id: Int,                             // ID
    val name: String,                        // 名称
    @SerializedName("create_Time")
    val createTime: Long?,                    // 创建时间
    @SerializedName("update_time")
    val updateTime: Long?,                    // 修改时间
    @SerializedName("create_avatar")
    val createAvatar: String?,               // 创建者头像
    @SerializedName("create_id")
    val createId: Long?,                     // 创建者ID
    @SerializedName("create_nick")
    val createNick: String?,                 // 创建者昵称
    var followed: Int?,                  // 关注
    var num: Int?,                           // 统计数量
    var status: Int?,                        // 状态
    @SerializedName("type")
    var topicType: Int?,                         // 类型
    @SerializedName("content")
    var topicContent: String?,                         // 内容
    @SerializedName("remark")
    var topicRemark: String?,                         // 备注

): Parcelable {
        // 实现 Parcelable 接口的必需方法
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cover)
            out.writeInt(id)
            out.writeString(name)
            // Each nullable number is written as an int flag, 0 for null and 1 for present,
            // followed by the value only when present; a createTime of 1700 writes 1 then 1700,
            // and a null writes just 0.
            if (createTime == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(createTime)
            }
            if (updateTime == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(updateTime)
            }
            out.writeString(createAvatar)
            if (createId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(createId)
            }
            out.writeString(createNick)
            if (followed == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The !! is needed because followed is a var and cannot be smart-cast after the
                // null check; the same holds for num, status and topicType below.
                out.writeInt(followed!!)
            }
            if (num == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(num!!)
            }
            if (status == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(status!!)
            }
            if (topicType == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(topicType!!)
            }
            // Strings need no flag because writeString and readString carry null themselves.
            out.writeString(topicContent)
            out.writeString(topicRemark)
        }

        // 实现 Parcelable 接口的 CREATOR 伴生对象
        companion object CREATOR : Parcelable.Creator<Topic> {
            /**
             * Each readInt flag decides whether the following long or int is read, mirroring
             * writeToParcel. The topicType test uses != 0, which picks the same branches as the ==
             * 0 tests. The !! on name holds for parcels written by writeToParcel, because name is
             * non-null there.
             */
            override fun createFromParcel(parcel: Parcel): Topic {
                return Topic(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            /**
             * Returns an all-null array of the requested size for the platform to fill.
             */
            override fun newArray(size: Int): Array<Topic?> {
                return arrayOfNulls(size)
            }
        }
    }
