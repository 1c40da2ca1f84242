/*
 * The fragment form of BaseActivity's setup. onCreateView inflates the binding through
 * BaseActivity.inflateBinding with the container and attach false. onViewCreated installs
 * CallbackAdapter with origin 0 before running the hooks in the written order. The binding lives
 * only between onCreateView and onDestroyView, and getBinding and getViewBinding return the same
 * field.
 */
package com.dream.baselib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.CallbackAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

/**
 * Inflates the subclass's view binding as the fragment's view, then runs the setup hooks in one
 * fixed order. Each hook does nothing unless a subclass overrides it.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    /** The page a fragment shows once its data is in. */
    public static final int START_PAGE = 0;

    public final String TAG = getClass().getSimpleName();

    private VB viewBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Attach is false because the fragment manager adds the view itself; the container only
        // supplies layout parameters.
        viewBinding = BaseActivity.inflateBinding(getClass(), inflater, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any origin other than 7 takes CallbackAdapter's fragment branch.
        ViewCompat.setOnApplyWindowInsetsListener(getContentView(), new CallbackAdapter(this, 0));
        initExtras();
        initView();
        initListener();
        setClickListeners();
        observeTop();
        observeData();
        showAds();
        initLazy();
        onViewReady();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field lets the old view tree be collected while the fragment lives on.
        // Until the next onCreateView, getMainView, getContentView and switchPage throw
        // NullPointerException.
        viewBinding = null;
    }

    public VB getBinding() {
        return viewBinding;
    }

    @Nullable
    public VB getViewBinding() {
        return viewBinding;
    }

    public String getLogTag() {
        return TAG;
    }

    @Nullable
    public ViewModel getViewModel() {
        // Always null unless a subclass overrides it.
        return null;
    }

    /** Shows the fragment's content for START_PAGE and hides it for any other page. */
    public void switchPage(int page) {
        // INVISIBLE keeps the view's layout space, unlike GONE, so hiding it does not shift its
        // siblings.
        getMainView().setVisibility(page == START_PAGE ? View.VISIBLE : View.INVISIBLE);
    }

    /** The view that takes the status-bar insets as padding. */
    public View getContentView() {
        return getMainView();
    }

    public View getMainView() {
        return viewBinding.getRoot();
    }

    protected void initExtras() {}

    protected void initView() {}

    protected void initListener() {}

    protected void setClickListeners() {}

    protected void observeTop() {}

    protected void observeData() {}

    protected void showAds() {}

    protected void initLazy() {}

    protected void onViewReady() {}
}
