/*
 * Base for fragments that put off their first data load until they are really on screen.
 * onViewCreated, setUserVisibleHint and onHiddenChanged all call the single guard lazyLoad, which
 * passes only once the view exists and the fragment is visible and not hidden. A flag then keeps
 * the subclass hook to one run per instance. Subclasses supply the layout, the view binding and
 * the argument parsing.
 */
package com.galtefen.basemoudle.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Inflates getLayoutId(), hands the view to bindView and runs onLazyLoad once, the first time the
 * fragment is shown: a ViewPager page when it becomes the current one, a tab when it is no longer
 * hidden.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    /**
     * Set once and never cleared, so a view created again later for the same instance does not
     * load a second time.
     */
    private boolean isLoaded;

    protected abstract int getLayoutId();

    protected abstract void bindView(View view);

    public abstract void initParmers(Bundle bundle);

    protected abstract void onLazyLoad();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists; getArguments() is null when no arguments were set.
        initParmers(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so that onLazyLoad can rely on bound views.
        bindView(view);
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can arrive before the view exists, and then getView() is null and the load waits for
        // onViewCreated.
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyLoad();
    }

    private void lazyLoad() {
        // Example: a tab fragment added hidden reaches onViewCreated with isHidden() true, so
        // nothing loads until show() brings onHiddenChanged(false).
        if (!isLoaded && getView() != null && getUserVisibleHint() && !isHidden()) {
            isLoaded = true;
            onLazyLoad();
        }
    }

    protected void toast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
