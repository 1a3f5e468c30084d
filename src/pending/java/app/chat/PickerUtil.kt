package app.chat

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import A0.OnTimeSelectListener
import C0.OptionsPickerView
import C0.TimePickerView
import com.contrarywind.view.WheelView
import com.renvelix.tm.R
import com.renvelix.tm.entity.OptionPicker
import J7.onClick
import j7.Charsets
import java.util.Calendar
import k3.JsonParser
import y0.OptionsPickerBuilder
import y0.TimePickerBuilder

/**
 * 时间选择器，条件选择器，地址选择器
 */
internal object PickerUtil {

    fun showCityDialog(context: Context, callback: ((String, String) -> Unit)?) {
        // Declared before building so the cancel handler below can reach the picker once it is
        // assigned.
        var pv: OptionsPickerView<String>? = null
        val json = context.resources.openRawResource(R.raw.city)
            .readBytes()
            .toString(Charsets.UTF_8)
        // The raw city file must be a JSON object mapping each province to an array of city names.
        // Key order sets the wheel order.
        val objectData = JsonParser().parse(json).asJsonObject
        // 解析json数据
        val provinceList = objectData.keySet().toList()
        val cityList = provinceList.map { province ->
            objectData[province].asJsonArray.map { it.asString }.toList()
        }
        // p and c are wheel indexes, so provinceList and cityList must keep the same order as the
        // data passed in below.
        pv = OptionsPickerBuilder(context) { p, c, _, _ ->
            callback?.invoke(provinceList[p], cityList[p][c])
        }
            .m(0, 0)
            .g(WheelView.DividerType.WRAP)
            .f(context.resources.getColor(R.color.yxkc_color_blue))
            .d(18)
            .i(2.75F)
            .b(Color.parseColor("#00000000"))
            .h(R.layout.pickerview_options_custom) { view ->
                view.findViewById<TextView>(R.id.tv_title).text = "选择家乡"
                view.findViewById<View>(R.id.iv_cancel).onClick {
                    pv?.A()
                    pv?.f()
                }
            }
            .a()
        pv.C(provinceList, cityList)
        pv.u()
    }

    fun showSingleDialog(context: Context?, option: OptionPicker, callback: ((String) -> Unit)?) {
        var pv: OptionsPickerView<String>? = null
        // o indexes option.options, the same list that is shown on the wheel below.
        pv = OptionsPickerBuilder(context) { o: Int, _: Int, _: Int, _: View ->
            callback?.invoke(option.options[o])
        }
            .l(option.p)
            .g(WheelView.DividerType.WRAP)
            .f(context?.resources?.getColor(R.color.yxkc_color_blue) ?: Color.parseColor("#33000000"))
            .d(18)
            .i(2.75F)
            .b(Color.parseColor("#00000000"))
            .h(R.layout.pickerview_options_custom) { view: View ->
                view.findViewById<TextView>(R.id.tv_title).text = option.title
                view.findViewById<View>(R.id.iv_cancel).onClick {
                    pv?.A()
                    pv?.f()
                }
            }
            .a()
        pv.B(option.options)
        pv.u()
    }

    fun showTimeDialog(context: Context, calendar: Calendar?, listener: OnTimeSelectListener) {
        // Without a given calendar, the wheel starts 35 years back, inside the allowed span of 60
        // to 18 years before today.
        val birthdayCalendar = calendar ?: Calendar.getInstance().apply { set(Calendar.YEAR, get(Calendar.YEAR) - 35) }
        val minDate = Calendar.getInstance().apply { set(Calendar.YEAR, get(Calendar.YEAR) - 60) }
        val maxDate = Calendar.getInstance().apply { set(Calendar.YEAR, get(Calendar.YEAR) - 18) }
        var pv: TimePickerView? = null
        pv = TimePickerBuilder(context, listener)
            .j(booleanArrayOf(true, true, true, false, false, false))
            .d(birthdayCalendar)
            .i(minDate, maxDate)
            .f(WheelView.DividerType.WRAP)
            .e(context.resources.getColor(R.color.gray_text_h2))
            .c(18)
            .b(Color.parseColor("#00000000"))
            .h(2.75F)
            .g(R.layout.pickerview_time_custom) { view ->
                view.findViewById<TextView>(R.id.tv_title).text = "选择日期"
                view.findViewById<View>(R.id.iv_cancel).onClick {
                    pv?.B()
                    pv?.f()
                }
            }
            .a()
        pv.u()
    }
}
