/*
 * Base for LinearLayout views that receive lifecycle callbacks from an owner and expose them as an
 * RxJava stream. Each on* callback first pushes the matching Lifecycle.Event into a
 * BehaviorSubject and then runs the subclass hook. getLifecycleTransformer hands that subject to
 * RxUtils.bindLifecycle so that streams can be tied to it. Because it is a BehaviorSubject, it
 * replays the latest event to each new subscriber.
 */
package com.example.confide.im.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;

import com.example.confide.im.listener.IBaseViewModel;
import com.example.confide.im.rxjava.LifecycleTransformer;
import com.example.confide.im.rxjava.RxUtils;

import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseLinearLayout extends LinearLayout
		implements IBaseViewModel {

	public Context mContext;

	private final BehaviorSubject<Object> lifecycleSubject = BehaviorSubject.create();

	/**
	 * initViews runs inside the constructor, before any subclass field initializers, so a subclass
	 * must not rely on its own initialized fields there. Both the three-argument and one-argument
	 * paths set mContext before calling it.
	 */
	public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		initViews(mContext);
	}

	public BaseLinearLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseLinearLayout(Context context) {
		super(context);
		mContext = context;
		initViews(mContext);
	}

	@Override
	public void onCreate() {
		if (lifecycleSubject != null) {
			lifecycleSubject.onNext(Lifecycle.Event.ON_CREATE);
		}
		create();
	}

	@Override
	public void onStart() {
		if (lifecycleSubject != null) {
			lifecycleSubject.onNext(Lifecycle.Event.ON_START);
		}
		start();
	}

	@Override
	public void onResume() {
		if (lifecycleSubject != null) {
			lifecycleSubject.onNext(Lifecycle.Event.ON_RESUME);
		}
		resume();
	}

	@Override
	public void onPause() {
		if (lifecycleSubject != null) {
			lifecycleSubject.onNext(Lifecycle.Event.ON_PAUSE);
		}
		pause();
	}

	@Override
	public void onStop() {
		if (lifecycleSubject != null) {
			lifecycleSubject.onNext(Lifecycle.Event.ON_STOP);
		}
		stop();
	}

	@Override
	public void onDestroy() {
		if (lifecycleSubject != null) {
			lifecycleSubject.onNext(Lifecycle.Event.ON_DESTROY);
		}
		destroy();
	}

	public abstract void initViews(Context context);

	protected abstract void create();

	protected abstract void start();

	protected abstract void resume();

	protected abstract void pause();

	protected abstract void stop();

	protected abstract void destroy();

	public <T> LifecycleTransformer<T> getLifecycleTransformer() {
		return RxUtils.bindLifecycle(getLifecycleSubject());
	}

	private BehaviorSubject<Object> getLifecycleSubject() {
		if (!lifecycleSubject.hasValue()) {
			lifecycleSubject.onNext(Lifecycle.Event.ON_CREATE);
		}
		return lifecycleSubject;
	}
}
