/*
 * Banner page holder for remote images: createView builds one FIT_XY ImageView and keeps it in a
 * field, and UpdateUI passes the URL string in data, that view and one drawable resource to
 * ImageLoaderManager.loadUrl.
 */
package com.normero.normero.module.widget.ConvenientBanner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.star.R;
import com.bigkoo.convenientbanner.holder.Holder;

public class NetworkImageHolder implements Holder<String> {

	private static final String TAG = "NetworkImageHolderView";
	private ImageView imageView;




	@Override
	public void UpdateUI(Context context, int position, String data) {
	    loadImage(context, position, data);
	}

	public void loadImage(Context context, int position, String data) {
	    // R.drawable.gc_banenr fills both resource arguments of loadUrl. imageView must already
	    // exist from createView.
	    ImageLoaderManager.getInstance().loadUrl(context, data, R.drawable.gc_banenr,  R.drawable.gc_banenr, imageView);
    }

	@Override
	public View createView(Context context) {
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}
}
