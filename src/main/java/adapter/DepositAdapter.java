/*
 * Binds each cash-out record to a row: the request time as year-month-day hour:minute, the cash,
 * the points spent and a state line.
 */
package adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvelix.tm.R;
import com.renvelix.tm.entity.CashResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Cash-out records: the time, the points spent, the cash and the state of each request.
 */
public final class DepositAdapter extends BaseQuickAdapter<CashResult.Item, BaseViewHolder> {
    public DepositAdapter() {
        super(R.layout.item_deposit_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CashResult.Item item) {
        // create_time is in seconds.
        holder.setText(R.id.deposit_time, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(item.getCreate_time() * 1000)));
        holder.setText(R.id.deposit_cash, item.getCash() + "元");
        holder.setText(R.id.deposit_points, "消耗" + item.getIntegration() + "积分");
        // The result text wins; when it is empty the status text is shown. getResult_str must not
        // be null, because isEmpty is called on it directly.
        holder.setText(R.id.deposit_status, item.getResult_str().isEmpty() ? item.getStatus_str() : item.getResult_str());
    }
}
