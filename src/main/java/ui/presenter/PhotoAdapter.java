/*
 * Adapter for a thumbnail strip that loads each item string as an image, highlights one selected
 * position and keeps it in view. selectItem can be called directly or from the page changes of a
 * bound ViewPager. It stores the new position, rebinds every row so convert can recolor the
 * borders, then scrolls the RecyclerView. The adapter displays a mutable copy of the list, while
 * the bounds checks use the list passed in.
 */
package ui.presenter;

import app.ui2.AppUtilsKt;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renvelix.tm.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first item is highlighted before any selection is made.
     */
    private int selectedPosition = 0;
    private final List<String> items;
    private final RecyclerView recyclerView;

    public PhotoAdapter(RecyclerView recyclerView, List<String> items) {
        super(2131558825, items != null ? CollectionsKt.toMutableList(items) : null);
        this.recyclerView = recyclerView;
        this.items = items;
    }

    private void scrollToSelected(boolean toRight) {
        int count = this.items != null ? this.items.size() : 0;
        int targetPosition;
        // At either end, the scroll goes to the selected item itself. In between, it goes one past
        // the selection in the direction of travel so a neighbor is visible too. Example with 5
        // items: moving from 1 to 2 scrolls to 3, and moving to 4 scrolls to 4.
        if (this.selectedPosition == count - 1 || this.selectedPosition == 0) {
            RecyclerView recycler = this.recyclerView;
            if (recycler != null) {
                recycler.smoothScrollToPosition(this.selectedPosition);
            }
        } else if (toRight) {
            targetPosition = this.selectedPosition + 1;
            int size = this.items != null ? this.items.size() : 0;
            if (targetPosition < size && targetPosition >= 0) {
                RecyclerView recycler = this.recyclerView;
                if (recycler != null) {
                    recycler.smoothScrollToPosition(targetPosition);
                }
            }
        } else {
            targetPosition = this.selectedPosition - 1;
            int size = this.items != null ? this.items.size() : 0;
            if (targetPosition < size && targetPosition >= 0) {
                RecyclerView recycler = this.recyclerView;
                if (recycler != null) {
                    recycler.smoothScrollToPosition(targetPosition);
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView imageView = (RoundedImageView) helper.getView(R.id.image);
        AppUtilsKt.loadImage(imageView, item, true);
        // Comparing against the holder's adapter position means only the selected row gets the
        // first border color and every other row gets the second.
        if (this.selectedPosition == helper.getAdapterPosition()) {
            imageView.setBorderColor(-1);
        } else {
            imageView.setBorderColor(-7829368);
        }
    }

    public final void selectItem(int position) {
        // Positions outside the list are ignored, and so is every position when items is null.
        if (position < (this.items != null ? this.items.size() : 0) && position >= 0) {
            // The direction has to be computed before selectedPosition is overwritten, because it
            // compares against the old selection.
            boolean scrollToRight = position > this.selectedPosition;
            this.selectedPosition = position;
            // A full rebind is needed because both the previously selected row and the newly
            // selected row change border color.
            notifyDataSetChanged();
            scrollToSelected(scrollToRight);
        }
    }

    public final void bindViewPager(ViewPager viewPager) {
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    PhotoAdapter.this.selectItem(position);
                }
            });
        }
    }
}
