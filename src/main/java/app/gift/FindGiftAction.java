/*
 * Deferred lookup that GiftGroupAdapter.findGiftById hands to runOnMain. It reads the outer
 * adapter's page-adapter list, takes the entry at giftId as a position, and writes that page's
 * selected gift into the shared ObjectRef. The caller reads the ref back after runOnMain returns.
 */
package app.gift;

import kotlin.Unit;

import com.renvelix.tm.entity.Gift;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;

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
        ArrayList pages = GiftGroupAdapter.pageAdaptersOf(this.groupAdapter);
        // The Integer unboxes to an int index; a null slot or an out-of-range id throws here.
        Gift selectedItem = ((GiftPageAdapter) pages.get(this.giftId)).getSelectedGift();
        this.ref.element = selectedItem;
    }

    @Override
    public Object invoke() {
        runLookup();
        return Unit.INSTANCE;
    }
}
