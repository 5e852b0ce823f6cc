/*
 * Builds the presenter in onCreate, inflates and binds the view in onCreateView and onViewCreated,
 * then releases them in reverse order: the view binding goes in onDestroyView and the presenter in
 * onDestroy. Subclasses only need to supply the layout, the presenter and a tag. The view-state
 * calls of IBaseVA are passed to the host activity when it implements that interface, and are
 * dropped otherwise.
 */
package air.com.musclemotion.view.fragments;

import air.com.musclemotion.common.AppError;
import air.com.musclemotion.interfaces.presenter.IBasePA;
import air.com.musclemotion.interfaces.view.IBaseVA;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP fragments: inflates the layout, binds its views and owns the presenter, which
 * exists from onCreate to onDestroy. Progress and errors go to the host activity when it shows
 * them.
 */
public abstract class BaseFragment<T extends IBasePA.VA> extends Fragment implements IBaseVA {

    /**
     * Null when createPresenter returns null, as it does for the pages that have no presenter. The
     * cast to T in onCreate is unchecked, so a wrong presenter type fails only where it is later
     * used as T.
     */
    private T presenter;
    /**
     * Non-null only while a view is bound. It is cleared in onDestroyView so that each binding is
     * unbound at most once.
     */
    private Unbinder unbinder;

    @LayoutRes
    public abstract int getLayoutResId();

    public abstract IBasePA.VA createPresenter();

    public abstract String getTagName();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = (T) createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ButterKnife needs the created view. A subclass that overrides this must call super
        // first, or its bound fields are still null.
        unbinder = ButterKnife.bind(this, view);
    }

    @Nullable
    public T getPresenter() {
        return presenter;
    }

    @Override
    public void showError(@Nullable AppError error) {
        // A detached fragment has a null activity, which fails the instanceof test, so the error
        // is then silently lost.
        if (getActivity() instanceof IBaseVA) {
            ((IBaseVA) getActivity()).showError(error);
        }
    }

    @Override
    public void unlockUi() {
        if (getActivity() instanceof IBaseVA) {
            ((IBaseVA) getActivity()).unlockUi();
        }
    }

    @Override
    public void showProgressView() {
        if (getActivity() instanceof IBaseVA) {
            ((IBaseVA) getActivity()).showProgressView();
        }
    }

    @Override
    public void showProgressBar() {
        // Here the progress bar and the host's progress view are the same thing; subclasses may
        // split them.
        showProgressView();
    }

    public void showSimpleToast(String text) {
        // The toast is skipped when the fragment is not attached to a context.
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void launchIntent(Intent intent, boolean finish) {
        // Fragment.startActivity throws IllegalStateException when the fragment is not attached to
        // an activity.
        startActivity(intent);
        if (finish && getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        // A generated binding throws on a second unbind, so the field is nulled right after the
        // call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Skipped for pages whose createPresenter returned null.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
