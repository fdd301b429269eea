/*
 * Subclasses supply the view, the listeners, the data loading and the cleanup, and the base calls
 * them from the fragment lifecycle. This gives every page the same order of steps.
 */
package com.fenberex.app.weme.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Page template: onCreateView builds the view with createView, then runs bindListeners and
 * loadData; destroy runs when the view is torn down.
 */
public abstract class BaseFragment extends Fragment {

	protected View rootView;

	public Context context;

	public Activity activity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		// The host is kept twice, as activity and as context, and both stay null until the
		// fragment is attached.
		this.context = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = createView(inflater, container, savedInstanceState);
		// loadData runs after createView and bindListeners, so it can use rootView and the
		// listeners already bound.
		bindListeners();
		loadData();
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// destroy runs after the view has been torn down by the superclass, once per view created.
		destroy();
	}

	public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	public abstract void bindListeners();

	public abstract void loadData();

	public abstract void destroy();
}
