/*
 * Supplies a pager with one page per drawable resource ID in the given array. Each page is a
 * freshly inflated layout whose ImageView shows that image, added to the container on creation and
 * removed on destruction.
 */
package com.elsazo.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elsazo.R;

public class PagerMainAdapter extends PagerAdapter {
	private final Context context;
	private final int[] images;

	public PagerMainAdapter(Context context, int[] images) {
		this.context = context;
		this.images = images;
	}

	@Override
	public int getCount() {
		return images.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		// Each page's key object is its own view, so identity comparison is enough.
		return view == obj;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent; the view is attached by addView below.
		View view = inflater.inflate(R.layout.each_pager, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.pic);
		imageView.setImageResource(images[position]);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object o) {
		container.removeView((View) o);
	}
}
