/*
 * Gives activities a view binding and a fixed start-up order. onCreate inflates the binding class
 * named by the subclass's type argument and makes its root the content view. It installs a
 * CallbackAdapter with origin 7 before the hooks run in the written order, so every hook sees the
 * binding. BaseFragment reuses inflateBinding.
 */
package com.dream.baselib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.CallbackAdapter;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the subclass's view binding, sets it as content, then runs the setup hooks in one fixed
 * order. Each hook does nothing unless a subclass overrides it.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public final String TAG = getClass().getSimpleName();

    private VB viewBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate and before setContentView; getBinding returns null until
        // this line.
        viewBinding = inflateBinding(getClass(), getLayoutInflater());
        setContentView(viewBinding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(getContentView(), new CallbackAdapter(this, 7));
        initStatusBar();
        initExtras();
        initView();
        initNavigation();
        initBackListener();
        initListener();
        initListeners();
        initObserver();
        initObservers();
        observeData();
        initData();
        loadData();
    }

    /** Calls the static inflate(LayoutInflater) of the binding class the subclass names. */
    @SuppressWarnings("unchecked")
    static <T> T inflateBinding(Class<?> type, LayoutInflater inflater, Object... parentAndAttach) {
        // Climbs past non-generic subclasses, so a class extending a subclass of BaseActivity
        // still finds the binding type. With no parameterized ancestor it reaches null and throws
        // NullPointerException.
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
            type = type.getSuperclass();
        }
        // The binding must be the first type argument of the nearest generic ancestor. A type
        // variable there is not a Class, and the cast then throws ClassCastException, which the
        // catch does not cover.
        Type argument = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            Class<?> binding = (Class<?>) argument;
            // With no extras the one-argument inflate is used; otherwise the first two extras are
            // the parent and the attach flag.
            if (parentAndAttach.length == 0) {
                return (T) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            }
            return (T) binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parentAndAttach[0], parentAndAttach[1]);
        } catch (ReflectiveOperationException e) {
            // A missing inflate method, or an exception thrown inside it, ends here with the cause
            // kept.
            throw new IllegalStateException("Cannot inflate " + argument, e);
        }
    }

    public VB getBinding() {
        return viewBinding;
    }

    public String getLogTag() {
        return TAG;
    }

    /** The view that takes the status-bar insets as padding. */
    public View getContentView() {
        return viewBinding.getRoot();
    }

    protected void initStatusBar() {}

    protected void initExtras() {}

    protected void initView() {}

    protected void initNavigation() {}

    protected void initBackListener() {}

    protected void initListener() {}

    protected void initListeners() {}

    protected void initObserver() {}

    protected void initObservers() {}

    protected void observeData() {}

    protected void initData() {}

    protected void loadData() {}
}
