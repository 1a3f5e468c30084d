package app.gift;

import Q6.Unit;

import com.renvelix.tm.entity.Gift;

import c7.Function0;

import d7.Lambda;
import d7.ObjectRef;

import java.util.ArrayList;

/**
 * Lookup run for GiftGroupAdapter.findGiftById. giftId is unboxed into a pageAdapters index, so a
 * value out of range throws IndexOutOfBoundsException.
 */
final class FindGiftAction extends Lambda implements Function0 {
    final ObjectRef<Gift> ref;
    final GiftGroupAdapter groupAdapter;
    final Integer giftId;

    FindGiftAction(ObjectRef<Gift> ref, GiftGroupAdapter groupAdapter, Integer giftId) {
        super(0);
        this.ref = ref;
        this.groupAdapter = groupAdapter;
        this.giftId = giftId;
    }

    public final void runLookup() {
        ArrayList pages = GiftGroupAdapter.access$getPageAdapters$p(this.groupAdapter);
        Gift selectedItem = ((GiftPageAdapter) pages.get(this.giftId)).getSelectedGift();
        this.ref.element = selectedItem;
    }

    @Override
    public Object invoke() {
        runLookup();
        return Unit.INSTANCE;
    }
}
