/*
 * Binds the user's custom greetings. Each row shows its text and a review label. A delete tap
 * hands the row's current position to the function given at construction.
 */
package adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvelix.tm.R;
import com.renvelix.tm.entity.CustomHello;

import kotlin.jvm.functions.Function1;

/**
 * The user's custom greetings: the text, whether it is still under review, and a delete button
 * that hands the row's position to the delete action.
 */
public final class HelloAdapter extends BaseQuickAdapter<CustomHello, BaseViewHolder> {
    /**
     * Called with the row's binding position; its return value is ignored.
     */
    private final Function1<? super Integer, ?> onDelete;

    public HelloAdapter(Function1<? super Integer, ?> onDelete) {
        super(R.layout.item_custom_hello);
        this.onDelete = onDelete;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CustomHello item) {
        holder.setText(R.id.hello_content, item.getContent());
        // Status 0 is a greeting the server has not reviewed yet.
        Integer status = item.getStatus();
        // A null status counts as reviewed and shows no label.
        holder.setText(R.id.hello_status, status != null && status == 0 ? "审核中" : "");
        // The position is read at click time, not at bind time, so it stays right after rows above
        // are removed. It can be RecyclerView.NO_POSITION (-1) while the row itself is being
        // removed.
        holder.getView(R.id.hello_delete).setOnClickListener(v -> onDelete.invoke(holder.getBindingAdapterPosition()));
    }
}
