/*
 * Shows a list of views as pages that advance on their own every three seconds and wrap back to
 * the first. setAdapter builds one view per BaseAdapter item, and setData adds click listeners,
 * installs the internal pager adapter and calls start. start queues a Handler message whose what
 * field is the next page index, and each handled message turns the page and queues the next.
 */
package com.fenberex.app.weme.ui.weme.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class AutoLoopViewPager extends ViewPager implements Handler.Callback,View.OnClickListener{
	private List<View> views;
	private boolean isStop=false;
	private Handler handler;
	private PagerAdapter adapter=new AutoLoopPagerAdapter(this);
	
	public AutoLoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	public AutoLoopViewPager(Context context){
		this(context,null);
	}

	private void init(){
		handler=new Handler(this);
	}

	public List<View> getData(){
		return views;
	}
	public OnItemClickListener itemClickListener;
	BaseAdapter baseAdapter;
	public void setAdapter(BaseAdapter adapter){
		if(adapter==null){
			throw new NullPointerException("adapter:"+adapter);
		}
		baseAdapter=adapter;
		int size=adapter.getCount();
		if(views==null){
			views=new ArrayList<View>();
		}else{
			views.clear();
		}
		View view;
		for(int i=0;i<size;i++){
			view=adapter.getView(i, null, this);
			views.add(view);
		}
		setData(views);
	}
	public void setData(List<View> views){
		this.views=views;
		for(View view:views){
			view.setOnClickListener(this);
		}
		// Installing the adapter only when it differs keeps the current page when the data is
		// refreshed.
		if(getAdapter()!=adapter)super.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		start();
	}
	public void setOnItemClickListener(OnItemClickListener listener){
		itemClickListener=listener;
	}
	public synchronized void start(){
		if(adapter.getCount()>=2){
			isStop=false;
			// Clearing pending messages first keeps a single timer chain running even if start is
			// called repeatedly.
			handler.removeCallbacksAndMessages(null);
			handler.sendEmptyMessageDelayed(this.getCurrentItem()+1, 3000L);
		}
	}
	public synchronized void stop(){
		// A message already queued still fires once and turns the page, but it schedules no
		// further page.
		isStop=true;
	}
	// msg.what carries the page to show; schedules the next page, wrapping to the first
	@Override
	public synchronized boolean handleMessage(Message msg) {
		this.setCurrentItem(msg.what, true);
		if(!isStop){
			int size=adapter.getCount();
			if(size>=2){
				int index=this.getCurrentItem()+1;
				// With three pages, from page 2 the index becomes 3 and wraps to 0.
				if(index>=size)index=0;
				handler.sendEmptyMessageDelayed(index, 3000L);
			}
		}
		return true;
	}
	@Override
	public void onClick(View v) {
		if(itemClickListener!=null){
			int position=views.indexOf(v);
			itemClickListener.onItemClick(this, v, position);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		// This stops a scrolling parent from taking over drags, and the event is always reported
		// as consumed.
		this.getParent().requestDisallowInterceptTouchEvent(true);
		return true;
	}

	public interface OnItemClickListener{
		void onItemClick(AutoLoopViewPager pager,View v,int index);
	}
	
}
