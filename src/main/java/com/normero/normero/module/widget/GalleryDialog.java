/*
 * Shows a list of image Uris as full-screen pages in a ViewPager inside a dialog, with a
 * page-number title, a back button that dismisses and an optional delete button. showImages copies
 * the given Uris into the uris list, which the pager adapter holds by reference, so removing an
 * entry and calling notifyDataSetChanged is enough to drop its page. Deleting removes the current
 * page, moves to a neighbour and reports the removed Uri through the DeleteListener passed to
 * showImages. Dismissing clears the list, and cancelling also sets it to null; showImages creates
 * a new list in that case.
 */
package com.normero.normero.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.common.utils.DensityUtil;
import com.normero.star.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class GalleryDialog extends Dialog {

    private static final String sourceFileName = "GalleryDialog.java";
    private ViewPager viewPager;
    /**
     * Current pages in display order. This is the same list object the adapter reads, so a change
     * here reaches the screen once adapter.notifyDataSetChanged() is called.
     */
    private List<Uri> uris = new ArrayList<>();
    private TextView deleteButton;
    private View backButton;
    private TextView titleView;
    private GalleryPagerAdapter adapter;
    /**
     * Replaced on every showImages call and called after each delete. A null listener throws
     * inside the click handler's try, after the page has already been removed.
     */
    private DeleteListener deleteListener;

    public GalleryDialog(@NonNull Context context) {
        this(context, R.style.gallery_dialog);
    }

    /**
     * Views are looked up and listeners attached here in the constructor, so showImages can be
     * called right after the dialog is created.
     */
    public GalleryDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    /**
     * Told which Uri the user removed, after the dialog has already dropped that page or dismissed
     * itself.
     */
    public interface DeleteListener{
        void onDelete(Uri uri);
    }

    public static void scanFile(Context context, String filePath) {
        try {
            Uri uri = Uri.parse("file://" + filePath);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Back dismisses the dialog. Delete works on the pager's current item: with one image left the
     * dialog is dismissed rather than emptying the pager, otherwise the page is removed and a
     * neighbour is shown. In both cases the removed Uri goes to deleteListener last.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.title_left_arrow: {
                    GalleryDialog.this.dismiss();
                }
                break;
                case R.id.sure_id:{
                    try {
                        int position = viewPager.getCurrentItem();
                        int size = uris.size();
                        // Read before the removal, because afterwards the index no longer points
                        // at this Uri.
                        Uri uri = uris.get(position);
                        // Dismissing runs dismissListener, which clears the list, so the last
                        // image is not removed here.
                        if(size == 1){
                            GalleryDialog.this.dismiss();
                        }else{
                            // Removes by index, so the page being shown is the one dropped, even
                            // with duplicates.
                            uris.remove(position);
                            adapter.notifyDataSetChanged();
                            // Deleting the first page keeps index 0, which now shows the former
                            // second image. Because the current item does not change, the title is
                            // refreshed here rather than through onPageSelected.
                            if(position == 0){
                                viewPager.setCurrentItem(0);
                                updateTitle();
                            }else{
                                // Otherwise the previous page is shown. Example: three images
                                // viewed at index 2 (title 3/3); after the delete two remain,
                                // index 1 is shown and onPageSelected titles it 2/2.
                                viewPager.setCurrentItem(position - 1);
                            }
                        }
                        deleteListener.onDelete(uri);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    };

    /**
     * Empties the shared list and tells the adapter, so the pager holds no pages after the dialog
     * closes. The null check covers a cancel that ran first and set the list to null.
     */
    private DialogInterface.OnDismissListener dismissListener = new OnDismissListener(){
        @Override
        public void onDismiss(DialogInterface dialog) {
            try {
                if(uris != null){
                    uris.clear();
                    adapter.notifyDataSetChanged();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * Runs when the dialog is cancelled, before the dismiss listener. It drops the list, and
     * showImages builds a new one the next time it is called.
     */
    private DialogInterface.OnCancelListener cancelListener = new OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            uris.clear();
            uris = null;
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the title in step with swipes and with page changes made in code.
            updateTitle();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Dismiss and cancel listeners are set before the content. Each findViewById result is used
     * without a null check, so the gallery_dialog layout must contain all four ids.
     */
    private void initViews() {
        setOnDismissListener(dismissListener);
        setOnCancelListener(cancelListener);
        setContentView(R.layout.gallery_dialog);
        backButton = findViewById(R.id.title_left_arrow);
        deleteButton = (TextView) findViewById(R.id.sure_id);
        titleView = (TextView) findViewById(R.id.title_id);
        viewPager = (ViewPager) findViewById(R.id.gallery_dialog_view_pager);
        deleteButton.setText("删除");
        deleteButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(clickListener);
        deleteButton.setOnClickListener(clickListener);
    }

    /**
     * Shows the 1-based current page over the list size; for example, index 0 of 3 gives 1/3.
     */
    private void updateTitle() {
        int size = this.uris.size();
        titleView.setText((this.viewPager.getCurrentItem() + 1) + "/" + size);
    }

    /**
     * Copies the file at sour to tar in 1 KB chunks, creates missing parent folders and shows a
     * toast with the target path. An existing target is left untouched and only reported. Returns
     * 0 after a copy or when the target exists, and -1 when any step throws.
     */
    public int copyImage(String sour, String tar){
        try {
            File destFile = new File(tar);
            if (!destFile.exists()) {
                if(!destFile.getParentFile().exists()){
                    destFile.getParentFile().mkdirs();
                }
                InputStream src = new FileInputStream(sour);
                try {
                    FileOutputStream out = new FileOutputStream(destFile);
                    try {
                        byte buffer[] = new byte[1024];
                        int count;
                        // The loop ends when read returns -1 at end of stream, and also on a
                        // zero-byte read.
                        while ((count = src.read(buffer)) > 0) {
                            out.write(buffer, 0, count);
                        }
                        out.flush();
                    } finally {
                        out.close();
                    }
                } finally {
                    src.close();
                }
                Toast.makeText(getContext(), "保存图片到:" + tar, Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(getContext(), "已保存图片到:" + tar, Toast.LENGTH_SHORT).show();
            }
            return 0;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return -1;
    }

    /**
     * Hides the delete button for view-only use. It stays hidden on later showImages calls,
     * because only initViews makes it visible.
     */
    public void hideDeleteButton(){
        if(deleteButton != null) {
            deleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the shown images with uris and opens on the page holding uri, or on page 0 when uri
     * is null or absent. The elements are copied into the dialog's own list, and a new adapter is
     * built over that list on each call. Exceptions, for example from a null collection, are
     * printed and the dialog is not shown.
     */
    public void showImages(Uri uri, Collection<Uri> uris, DeleteListener listener) {
        try {
            this.deleteListener = listener;
            if (this.uris == null) {
                this.uris = new ArrayList<>();
            }
            this.uris.clear();
            Iterator<Uri> iterator = uris.iterator();
            int currentPosition = 0;
            int i = 0;
            Uri temp;
            while (iterator.hasNext()) {
                temp = iterator.next();
                this.uris.add(temp);
                // Matches by equals, so an equal but distinct Uri also finds its page. With
                // repeats, the last match wins.
                currentPosition = (temp == uri || (uri != null && uri.equals(temp))) ? i : currentPosition;
                ++i;
            }
            this.adapter = new GalleryPagerAdapter(this.getContext(), this.uris);
            this.viewPager.setOnPageChangeListener(pageChangeListener);
            this.viewPager.setAdapter(adapter);
            this.viewPager.setEnabled(false);
            this.adapter.notifyDataSetChanged();
            this.viewPager.setCurrentItem(currentPosition <= 0 ? 0 : currentPosition);
            // Sets the title now, so it is correct when the dialog appears.
            this.updateTitle();
            super.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // The dialog is only shown through showImages
    @Override
    public void show() {
    }

    /**
     * Builds one page per Uri from the dialog's list. Each page's root view is returned as its
     * page key, which isViewFromObject checks by identity.
     */
    class GalleryPagerAdapter extends PagerAdapter {
        /**
         * The empty default stays only when the constructor gets null. Otherwise this field is the
         * dialog's list itself.
         */
        private List<Uri> uris = new ArrayList<>();
        private Context context;
        private LayoutInflater inflater;

        GalleryPagerAdapter(Context context, List<Uri> uris) {
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (uris != null) {
                this.uris = uris;
            }
        }

        @Override
        public int getCount() {
            return uris.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all
            // live pages, so a deleted Uri's page cannot remain at a shifted index.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Stacks a full-size ZoomImageView under a centred, white, shadowed TextView. The page
            // is added to the container before loading, so a failed load still leaves an empty
            // page in place.
            RelativeLayout relativeLayout = new RelativeLayout(context);
            final ZoomImageView imageView = new ZoomImageView(context);
            RelativeLayout.LayoutParams rll = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            relativeLayout.addView(imageView, rll);

            RelativeLayout.LayoutParams tvl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tvl.addRule(RelativeLayout.CENTER_IN_PARENT);
            TextView tv = new TextView(context);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(DensityUtil.dpToPx(20.0f));
            tv.setShadowLayer(0, 10, 10, Color.BLACK);
            relativeLayout.addView(tv, tvl);
            container.addView(relativeLayout);
            try {
                final Uri uri = uris.get(position);
                String old_path = uri.getPath();
                String old_scheme = uri.getScheme();
                String old_host = uri.getAuthority();
                String old_url = null;
                // Any scheme starting with "http", https included, is rebuilt from scheme,
                // authority (host and port), path and query, so the fragment is not carried
                // over. Other Uris go to loadFile as their full string.
                if (!TextUtils.isEmpty(old_scheme) && old_scheme.startsWith("http")) {
                    if (old_path.startsWith("/")) {
                        old_url = old_scheme + "://" + old_host + old_path;
                    } else {
                        old_url = old_scheme + "://" + old_host + "/" + old_path;
                    }
                    if (uri.getEncodedQuery() != null) {
                        old_url = old_url + "?" + uri.getEncodedQuery();
                    }
                    // The same drawable serves as both the placeholder and the error image.
                    ImageLoaderManager.getInstance().loadUrl(getContext(), old_url, R.drawable.login_logo,
                            R.drawable.login_logo, imageView);
                } else {
                    old_url = uri.toString();
                    ImageLoaderManager.getInstance().loadFile(getContext(), old_url, R.drawable.login_logo,
                            R.drawable.login_logo, imageView);
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            return relativeLayout;
        }

    }
}
