/*
 * Centered popup that shows users in a three-column grid and lets the user pick some of them. The
 * adapter is built lazily from users, wrapping each one in a SelectableUser whose flag each row
 * click toggles through ItemClickAction. onCreate binds the popup view, attaches the grid and
 * adapter, and wires the close image and confirm button. On confirm, the ids of the selected users
 * are joined into one string for onSuccess, which is skipped when nothing is selected. Both
 * buttons dismiss the popup.
 */
package com.renvelix.tm.view.dialog.customdialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.renvelix.tm.R;
import com.renvelix.tm.entity.User;
import com.renvelix.tm.view.AppCommonButton2;

import app.ui.binding.ButtonListBinding2;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.ui2.AppUtilsKt;
import app.ui2.ClickUtils;

@SuppressLint("ViewConstructor")
public final class SayHiDialog extends CenterPopupView {
    private final Function1<String, Unit> onSuccess;
    private ButtonListBinding2 binding;
    /**
     * Holds the SelectableUserAdapter. It is created on the first getAdapter call, which onCreate
     * makes when attaching the grid.
     */
    private final Lazy adapter;
    private final List<User> users;

    public SayHiDialog(Context context, List<? extends User> users, Function1<? super String, Unit> onSuccess) {
        super(context);
        this.users = (List<User>) users;
        this.onSuccess = (Function1<String, Unit>) onSuccess;
        final class AdapterFactory extends Lambda<SelectableUserAdapter> implements Function0<SelectableUserAdapter> {
            @Override
            public final SelectableUserAdapter invoke() {
                SelectableUserAdapter userAdapter = new SelectableUserAdapter();
                List<User> source = getUsers();
                Collection<SelectableUser> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
                for (User user : source) {
                    // The mask 2 makes the default-argument constructor set selected to true. So
                    // every user starts out selected, and confirming without any taps reports all
                    // of them.
                    items.add(new SelectableUser(user, false, 2, null));
                }
                userAdapter.setNewInstance(CollectionsKt.toMutableList(items));
                return userAdapter;
            }

            AdapterFactory() {
                super(0);
            }
        }
        this.adapter = LazyKt.lazy(new AdapterFactory());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final class BindAction extends Lambda implements Function0 {
            public final void bindViews() {
                binding = ButtonListBinding2.bind(getPopupImplView());
            }

            @Override
            public Object invoke() {
                bindViews();
                return Unit.INSTANCE;
            }

            BindAction() {
                super(0);
            }
        }
        // binding is assigned only inside this callback, so every step below null-checks it and
        // skips its wiring if it was not set.
        AppUtilsKt.runSafely(null, new BindAction());
        ButtonListBinding2 buttonListBinding2 = binding;
        RecyclerView recyclerView = buttonListBinding2 != null ? buttonListBinding2.list : null;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }

        ButtonListBinding2 buttonListBinding22 = binding;
        RecyclerView recyclerView2 = buttonListBinding22 != null ? buttonListBinding22.list : null;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(getAdapter());
        }

        ButtonListBinding2 buttonListBinding23 = binding;
        final class CloseClick extends Lambda implements Function0 {
            public final void onClick() {
                dismiss();
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            CloseClick() {
                super(0);
            }
        }
        // Closing dismisses without calling onSuccess.
        ClickUtils.setOnClickAction(buttonListBinding23 != null ? buttonListBinding23.image : null, new CloseClick());

        ButtonListBinding2 buttonListBinding24 = binding;
        AppCommonButton2 appCommonButton2 = buttonListBinding24 != null ? buttonListBinding24.button : null;
        if (appCommonButton2 != null) {
            final class ConfirmClick extends Lambda implements Function0 {
                public final void onClick() {
                    // Reads the adapter's own SelectableUser objects, the same ones
                    // ItemClickAction flips, so the result reflects the current checks.
                    List<SelectableUser> data = getAdapter().getData();
                    ArrayList<SelectableUser> selectedUsers = new ArrayList<>();
                    for (SelectableUser next : data) {
                        if (next.isSelected()) {
                            selectedUsers.add(next);
                        }
                    }

                    Collection<String> selectedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedUsers, 10));
                    for (SelectableUser selected : selectedUsers) {
                        // Example: with users 7 and 9 selected and 8 not, this yields the ids "7"
                        // and "9" in list order, which are then joined into one string.
                        selectedIds.add(String.valueOf(selected.getUser().getId()));
                    }
                    // onSuccess runs only when at least one user is selected, but the popup is
                    // dismissed in either case.
                    if (!selectedIds.isEmpty()) {
                        onSuccess.invoke(AppUtilsKt.joinToText(selectedIds));
                    }

                    dismiss();
                }

                @Override
                public Object invoke() {
                    onClick();
                    return Unit.INSTANCE;
                }

                ConfirmClick() {
                    super(0);
                }
            }
            ClickUtils.setOnClickAction(appCommonButton2, new ConfirmClick());
        }
    }

    /**
     * Pairs a user with a mutable selected flag. The flag lives here rather than in the row view,
     * so it holds across row recycling.
     */
    public static final class SelectableUser {
        private final User user;
        private boolean selected;

        public SelectableUser(User user, boolean isDefault) {
            this.user = user;
            this.selected = isDefault;
        }

        public final User getUser() {
            return user;
        }

        public final boolean isSelected() {
            return selected;
        }

        public final void setSelected(boolean z) {
            this.selected = z;
        }

        // Default-argument constructor: when bit 2 of the mask is set, selected defaults to true.
        public SelectableUser(User user, boolean isDefault, int defaultHandler, DefaultConstructorMarker marker) {
            // Example: mask 2 gives 2 & 2 = 2, which is nonzero, so selected is true whatever
            // isDefault says. Mask 0 keeps isDefault.
            this(user, (defaultHandler & 2) != 0 ? true : isDefault);
        }
    }

    public static final class SelectableUserAdapter extends BaseQuickAdapter<SelectableUser, BaseViewHolder> {
        public SelectableUserAdapter() {
            super(2131558821);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectableUser item) {
            helper.setText(R.id.name, item.getUser().getNick());
            AppUtilsKt.loadImage((ImageView) helper.getView(R.id.image), item.getUser().getAvatar(), true);
            ImageView imageView = (ImageView) helper.getView(R.id.select);
            if (item.isSelected()) {
                AppUtilsKt.showView(imageView);
            } else {
                AppUtilsKt.hideView(imageView);
            }
            ClickUtils.setOnClickAction(helper.itemView, new ItemClickAction(item, helper));
        }
    }

    @Override
    protected int getImplLayoutId() {
        return 2131558618;
    }

    /**
     * The first call creates the lazy adapter, and later calls return the same instance.
     */
    public final SelectableUserAdapter getAdapter() {
        return (SelectableUserAdapter) adapter.getValue();
    }

    public final List<User> getUsers() {
        return users;
    }
}
