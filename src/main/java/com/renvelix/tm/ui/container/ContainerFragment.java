/*
 * A minimal fragment with no presenter and no data loading: it only inflates RootOnlyBinding as
 * its view. Instances come from Companion.create, which returns a new fragment each call.
 */
package com.renvelix.tm.ui.container;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renvelix.tm.base.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.RootOnlyBinding;

/**
 * 容器Fragment
 */
public final class ContainerFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);

    public ContainerFragment() {
        super(false);
    }

    @Override
    protected Void createPresenter() {
        return null;
    }

    @Override
    protected RootOnlyBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        RootOnlyBinding it = RootOnlyBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(it, "inflate(...)");
        return it;
    }

    @Override
    protected void loadData() {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final ContainerFragment create() {
            return new ContainerFragment();
        }

        private Companion() {
        }
    }
}
