/*
 * Builds and shows three pickerview bottom pickers that share one look: a linked province and city
 * picker read from a raw JSON resource, a single-column picker driven by an OptionPicker, and a
 * year-month-day picker. Each method builds its view through a builder whose custom layout sets
 * the title and wires the iv_cancel view, then shows it. The picker variable is declared before
 * the build so that the layout callback can reach the finished view. Results go to the caller's
 * callback or listener, looked up by the selected wheel positions.
 */
package app.chat

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.view.WheelView
import com.renvelix.tm.R
import com.renvelix.tm.entity.OptionPicker
import org.jetbrains.anko.sdk27.coroutines.onClick
import kotlin.text.Charsets
import java.util.Calendar
import com.google.gson.JsonParser
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder

/**
 * 时间选择器，条件选择器，地址选择器
 */
internal object PickerUtil {

    fun showCityDialog(context: Context, callback: ((String, String) -> Unit)?) {
        var pv: OptionsPickerView<String>? = null
        // The raw city resource must be a JSON object whose keys are province names and whose
        // values are arrays of city names.
        val json = context.resources.openRawResource(R.raw.city)
            .readBytes()
            .toString(Charsets.UTF_8)
        val objectData = JsonParser().parse(json).asJsonObject
        // 解析json数据
        val provinceList = objectData.keySet().toList()
        // cityList[i] holds the cities of provinceList[i], because both come from the same key
        // list, so the province index p that the picker reports also picks the right inner list;
        // for example, p = 2 and c = 0 give the first city of the third province.
        val cityList = provinceList.map { province ->
            objectData[province].asJsonArray.map { it.asString }.toList()
        }
        pv = OptionsPickerBuilder(context) { p, c, _, _ ->
            callback?.invoke(provinceList[p], cityList[p][c])
        }
            .setSelectOptions(0, 0)
            .setDividerType(WheelView.DividerType.WRAP)
            .setDividerColor(context.resources.getColor(R.color.yxkc_color_blue))
            .setContentTextSize(18)
            .setLineSpacingMultiplier(2.75F)
            .setBackgroundId(Color.parseColor("#00000000"))
            .setLayoutRes(R.layout.pickerview_options_custom) { view ->
                view.findViewById<TextView>(R.id.tv_title).text = "选择家乡"
                // Tapping this view first hands the current wheel positions back through the
                // builder's listener, then closes the picker.
                view.findViewById<View>(R.id.iv_cancel).onClick {
                    pv?.returnData()
                    pv?.dismiss()
                }
            }
            .build()
        // Passing both lists links the wheels: the second wheel shows the cities of whichever
        // province is selected in the first.
        pv?.setPicker(provinceList, cityList)
        pv?.show()
    }

    fun showSingleDialog(context: Context?, option: OptionPicker, callback: ((String) -> Unit)?) {
        var pv: OptionsPickerView<String>? = null
        pv = OptionsPickerBuilder(context) { o: Int, _: Int, _: Int, _: View ->
            callback?.invoke(option.options[o])
        }
            .setSelectOptions(option.p)
            .setDividerType(WheelView.DividerType.WRAP)
            .setDividerColor(context?.resources?.getColor(R.color.yxkc_color_blue) ?: Color.parseColor("#33000000"))
            .setContentTextSize(18)
            .setLineSpacingMultiplier(2.75F)
            .setBackgroundId(Color.parseColor("#00000000"))
            .setLayoutRes(R.layout.pickerview_options_custom) { view: View ->
                view.findViewById<TextView>(R.id.tv_title).text = option.title
                view.findViewById<View>(R.id.iv_cancel).onClick {
                    pv?.returnData()
                    pv?.dismiss()
                }
            }
            .build()
        pv?.setPicker(option.options)
        pv?.show()
    }

    fun showTimeDialog(context: Context, calendar: Calendar?, listener: OnTimeSelectListener) {
        // Without a given date, the wheels start 35 years before today; the allowed range runs
        // from 60 to 18 years back, so with a current year Y only dates between Y-60 and Y-18 can
        // be picked.
        val birthdayCalendar = calendar ?: Calendar.getInstance().apply { set(Calendar.YEAR, get(Calendar.YEAR) - 35) }
        val minDate = Calendar.getInstance().apply { set(Calendar.YEAR, get(Calendar.YEAR) - 60) }
        val maxDate = Calendar.getInstance().apply { set(Calendar.YEAR, get(Calendar.YEAR) - 18) }
        var pv: TimePickerView? = null
        pv = TimePickerBuilder(context, listener)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setDate(birthdayCalendar)
            .setRangDate(minDate, maxDate)
            .setDividerType(WheelView.DividerType.WRAP)
            .setDividerColor(context.resources.getColor(R.color.gray_text_h2))
            .setContentTextSize(18)
            .setBackgroundId(Color.parseColor("#00000000"))
            .setLineSpacingMultiplier(2.75F)
            .setLayoutRes(R.layout.pickerview_time_custom) { view ->
                view.findViewById<TextView>(R.id.tv_title).text = "选择日期"
                view.findViewById<View>(R.id.iv_cancel).onClick {
                    pv?.returnData()
                    pv?.dismiss()
                }
            }
            .build()
        pv?.show()
    }
}
