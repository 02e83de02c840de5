/*
 * Banner page holder for drawable resources: createView builds one stretched ImageView and keeps
 * it, and UpdateUI then sets that view's image from the integer resource id in data.
 */
package com.normero.normero.module.widget.ConvenientBanner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

public class ImageHolder implements Holder<Integer> {

	/**
	 * Assigned only in createView, so createView must run before UpdateUI or showImage.
	 */
	private ImageView imageView;
	@Override
	public void UpdateUI(Context context, int position, Integer data) {
	    showImage(context, position, data);
	}

	public void showImage(Context context, int position, Integer data) {
	    imageView.setImageResource(data);
    }

	@Override
	public View createView(Context context) {
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}
}
