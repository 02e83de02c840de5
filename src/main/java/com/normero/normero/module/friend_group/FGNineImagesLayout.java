/*
 * Shows a list of image URIs in one inflated layout whose row containers are switched on or off by
 * image count: one extra-large image for one, two large side by side for two, a 2x2 middle grid
 * for four, and rows of three small cells for three or five to nine. setImageList copies the list,
 * chooses the rows and loads each URI through ImageLoaderManager, tagging each view with its URI
 * under its own id as key. Tapping a tagged image opens GalleryDialog over the whole stored list.
 * onSizeChanged derives every image size from the width, then relayoutImages re-applies those
 * sizes 50 ms later.
 */
package com.normero.normero.module.friend_group;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.normero.normero.common.image.ImageLoaderManager;
import com.normero.normero.common.utils.DensityUtil;
import com.normero.normero.module.widget.GalleryDialog;
import com.normero.star.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入图片组,自动按9宫格显示
 */
public class FGNineImagesLayout extends LinearLayout{

    /**
     * Tag passed to Logger in onSizeChanged.
     */
    private static final String SOURCE_FILE_NAME = "FGNineImagesLayout.java";
    /**
     * 长度尺寸
     */
    private DisplayMetrics displayMetrics;

    /**
     * 所有图片
     */
    private List<Uri> imageUris = new ArrayList<Uri>();

    /**
     * All three constructors end in initViews, so the child fields are filled before any other
     * method can run.
     */
    public FGNineImagesLayout(Context context) {
        super(context);
        initViews();
    }

    public FGNineImagesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * The three-argument LinearLayout constructor requires API 11, hence the annotation.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public FGNineImagesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Created once in initViews; each tap reuses it to preview the tapped image within imageUris.
     */
    private GalleryDialog imagePreviewer;

    /**
     * Inflates the fixed layout into this view and caches its row containers and image views in
     * fields, which later code reads without further lookups.
     */
    private void initViews() {
        displayMetrics = new DisplayMetrics();
        imagePreviewer = new GalleryDialog(getContext());
        smallImages = new ArrayList<ImageView>();
        inflate(getContext(), R.layout.fg_nine_image_layout, this);
//        xlarge
        xLargeLayout = findViewById(R.id.image_xlargelayout);
        largeOneTwoLayout = findViewById(R.id.image_large_1_2_layout);
        middleOneTwoLayout = findViewById(R.id.image_middle_1_2_layout);
        middleThreeFourLayout = findViewById(R.id.image_middle_3_4_layout);
        smallOneThreeLayout = findViewById(R.id.image_small_1_3_layout);
        smallFourSixLayout = findViewById(R.id.image_small_4_6_layout);
        smallSevenNineLayout = findViewById(R.id.image_small_7_9_layout);
        xLargeImage = (ImageView) findViewById(R.id.iamge_xlarge);
        largeImageOne = (ImageView) findViewById(R.id.iamge_large_01);
        largeImageTwo = (ImageView) findViewById(R.id.iamge_large_02);
        middleImageOne = (ImageView) findViewById(R.id.iamge_middle_01);
        middleImageTwo = (ImageView) findViewById(R.id.iamge_middle_02);
        middleImageThree = (ImageView) findViewById(R.id.iamge_middle_03);
        middleImageFour = (ImageView) findViewById(R.id.iamge_middle_04);
        // The nine small cells are kept in order so that cell i shows image i in setImageList;
        // their click listener is attached there, not here.
        smallImages.add((ImageView) findViewById(R.id.iamge_01));
        smallImages.add((ImageView) findViewById(R.id.iamge_02));
        smallImages.add((ImageView) findViewById(R.id.iamge_03));
        smallImages.add((ImageView) findViewById(R.id.iamge_04));
        smallImages.add((ImageView) findViewById(R.id.iamge_05));
        smallImages.add((ImageView) findViewById(R.id.iamge_06));
        smallImages.add((ImageView) findViewById(R.id.iamge_07));
        smallImages.add((ImageView) findViewById(R.id.iamge_08));
        smallImages.add((ImageView) findViewById(R.id.iamge_09));
        xLargeImage.setOnClickListener(itemClickListener);
        largeImageOne.setOnClickListener(itemClickListener);
        largeImageTwo.setOnClickListener(itemClickListener);
        middleImageOne.setOnClickListener(itemClickListener);
        middleImageTwo.setOnClickListener(itemClickListener);
        middleImageThree.setOnClickListener(itemClickListener);
        middleImageFour.setOnClickListener(itemClickListener);
    }

    /**
     * Row containers whose visibility setImageList and removeAllViews toggle; the image views
     * inside them are never removed.
     */
    private View xLargeLayout;
    private View largeOneTwoLayout;
    private View middleOneTwoLayout;
    private View middleThreeFourLayout;
    private View smallOneThreeLayout;
    private View smallFourSixLayout;
    private View smallSevenNineLayout;

    //    xlarge
    private ImageView xLargeImage;
    //    larges
    private ImageView largeImageOne;
    private ImageView largeImageTwo;
    //    middle
    private ImageView middleImageOne;
    private ImageView middleImageTwo;
    private ImageView middleImageThree;
    private ImageView middleImageFour;
    //    smalls
    private List<ImageView> smallImages;

    /**
     * The URI is stored as a tag keyed by the view's own id so that itemClickListener can read it
     * back from the clicked view.
     */
    private void loadImage(ImageView imageview, Uri uri) {
        imageview.setTag(imageview.getId(), uri);
        if (uri != null) {
            // 处理gif
            if (uri.toString().toLowerCase().endsWith(".gif")) {
                // URIs ending in ".gif", checked without regard to case, go through loadUrlFresh
                // and all others through loadUrl; both calls pass gray_image for both drawable
                // arguments.
                ImageLoaderManager.getInstance().loadUrlFresh(getContext(), uri.toString(), R.drawable.gray_image, R.drawable.gray_image, imageview);
            } else {
                ImageLoaderManager.getInstance().loadUrl(getContext(), uri.toString(), R.drawable.gray_image, R.drawable.gray_image, imageview);
            }
        } else {
            // A null URI still goes through the loader with an empty string, so the view ends up
            // showing gray_image rather than keeping a previous picture.
            ImageLoaderManager.getInstance().loadUrl(getContext(), "", R.drawable.gray_image, R.drawable.gray_image, imageview);
        }
    }

    /**
     * Calls setLayoutParams on each image with its own params so that the widths and heights
     * changed in place by onSizeChanged are picked up, then asks for a new layout pass.
     */
    final void relayoutImages() {
        // 重新应用各图片的布局参数
        xLargeImage.setLayoutParams(xLargeImage.getLayoutParams());
        largeImageOne.setLayoutParams(largeImageOne.getLayoutParams());
        largeImageTwo.setLayoutParams(largeImageTwo.getLayoutParams());
        middleImageOne.setLayoutParams(middleImageOne.getLayoutParams());
        middleImageTwo.setLayoutParams(middleImageTwo.getLayoutParams());
        middleImageThree.setLayoutParams(middleImageThree.getLayoutParams());
        middleImageFour.setLayoutParams(middleImageFour.getLayoutParams());
        // Null entries are skipped here and in onSizeChanged, though setImageList uses the small
        // cells without that check.
        for (int i = 0; i < smallImages.size(); i++) {
            if (smallImages.get(i) != null) smallImages.get(i).setLayoutParams(smallImages.get(i).getLayoutParams());
        }
        requestLayout();
    }

    /**
     * Shared by every image view; which picture was tapped comes only from the URI tag that
     * loadImage set.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            Object tag = view.getTag(view.getId());
            // A view that never went through loadImage has no tag, so tapping it shows a toast and
            // opens nothing.
            if (tag == null || !(tag instanceof Uri)) {
                Toast.makeText(getContext(), "没有找到指定图片!!", Toast.LENGTH_SHORT).show();
                return;
            }
            Uri uri = (Uri) tag;
            // The previewer gets the tapped URI plus the full stored list, which can hold more
            // than the nine displayed images; its delete button is hidden after it is shown.
            if (imagePreviewer != null) {
                imagePreviewer.showImages(uri, imageUris, null);
                imagePreviewer.hideDeleteButton();
            }
        }
    };

    /**
     * Only the width spec is adjusted; the height spec is passed to the superclass unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // AT_MOST and EXACTLY keep the parent's width spec as it is.
        switch (widthMode) {
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.EXACTLY:
                break;
            // With no width limit from the parent, the screen width is used and the spec becomes
            // EXACTLY, so the children can be measured against a real width.
            case View.MeasureSpec.UNSPECIFIED: // 未指定宽度时取屏幕宽度
                // When the context is not an Activity, the screen cannot be queried and the case
                // falls through to default, giving a width of 0.
                if (getContext() != null && getContext() instanceof Activity) {
                    ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    widthSize = displayMetrics.widthPixels;
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
                    break;
                }
            default:
                widthSize = 0;
                break;
        }
        // This placeholder size is replaced, because the LinearLayout measurement that follows
        // sets the measured dimensions again.
        setMeasuredDimension(widthSize, 0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Recomputes sizes only when the width changes; a change in height alone does nothing. The
     * first layout has oldw 0, so sizes are always computed once.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // 宽度变化时按宽度重新计算各图片尺寸
        super.onSizeChanged(w, h, oldw, oldh);
        com.common.log.Logger.a(SOURCE_FILE_NAME, new Object[]{"onSizeChanged() w:" + w + ",h:" + h + ",oldw:" + oldw + ",oldh:" + oldh});
        // Params are changed in place here, but the views only pick them up when relayoutImages
        // runs 50 ms later. It is posted rather than called directly because this runs inside a
        // layout pass.
        if (w != oldw) {
            com.common.log.Logger.a(SOURCE_FILE_NAME, new Object[]{"尺寸改变!"});
            // Example, assuming 5dp converts to 15px and w is 1080: the extra-large image is 1080
            // wide and (int)(1080 / 1.625) = 664 high.
            xLargeImage.getLayoutParams().width = w;
            xLargeImage.getLayoutParams().height = (int) (w / 1.625f);
            // Two large images fill the width minus a 5dp gap, with height = width / 0.8; with the
            // same numbers, 1080 / 2 - 15 = 525 wide and (int)(525 / 0.8) = 656 high.
            largeImageOne.getLayoutParams().width = w / 2 - DensityUtil.dpToPx(5.0f);
            largeImageOne.getLayoutParams().height = (int) ((largeImageOne.getLayoutParams().width / 0.8f));
            largeImageTwo.getLayoutParams().width = largeImageOne.getLayoutParams().width;
            largeImageTwo.getLayoutParams().height = largeImageOne.getLayoutParams().height;
            middleImageOne.getLayoutParams().width = largeImageOne.getLayoutParams().width;
            // Two middle rows, with a 5dp gap between them, fill one large image's height: (656 -
            // 15) / 2 = 320 in the example, with width 525.
            middleImageOne.getLayoutParams().height = (largeImageOne.getLayoutParams().height - DensityUtil.dpToPx(5.0f)) / 2;
            middleImageTwo.getLayoutParams().width = middleImageOne.getLayoutParams().width;
            middleImageTwo.getLayoutParams().height = middleImageOne.getLayoutParams().height;
            middleImageThree.getLayoutParams().width = middleImageOne.getLayoutParams().width;
            middleImageThree.getLayoutParams().height = middleImageOne.getLayoutParams().height;
            middleImageFour.getLayoutParams().width = middleImageOne.getLayoutParams().width;
            middleImageFour.getLayoutParams().height = middleImageOne.getLayoutParams().height;
            for (int i = 0; i < smallImages.size(); i++) {
                if (smallImages.get(i) != null) {
                    // Three small cells share the full width less two 5dp gaps, (1080 - 30) / 3 =
                    // 350 in the example, and take the middle height of 320.
                    smallImages.get(i).getLayoutParams().width = (xLargeImage.getLayoutParams().width - DensityUtil.dpToPx(5.0f) * 2) / 3;
                    smallImages.get(i).getLayoutParams().height = middleImageOne.getLayoutParams().height;
                }
            }
            // 添加延迟
            postDelayed(() -> relayoutImages(), 50);
        }
    }

    /**
     * 隐藏所有子类
     */
    @Override
    public void removeAllViews() {
        // Overrides the ViewGroup method to hide only the row containers instead of detaching
        // children, so the cached image views stay attached and usable by a later setImageList.
        if (xLargeLayout != null) xLargeLayout.setVisibility(GONE);
        if (largeOneTwoLayout != null) largeOneTwoLayout.setVisibility(GONE);
        if (middleOneTwoLayout != null) middleOneTwoLayout.setVisibility(GONE);
        if (middleThreeFourLayout != null) middleThreeFourLayout.setVisibility(GONE);
        if (smallOneThreeLayout != null) smallOneThreeLayout.setVisibility(GONE);
        if (smallFourSixLayout != null) smallFourSixLayout.setVisibility(GONE);
        if (smallSevenNineLayout != null) smallSevenNineLayout.setVisibility(GONE);
    }

    /**
     * 设置图片集合
     */
    public void setImageList(List<Uri> imageUris) {
        // The stored list is cleared and refilled from the argument, so the previewer sees the
        // latest set; a null or empty argument leaves it empty and hides every row.
        this.imageUris.clear();
        if (imageUris == null || imageUris.isEmpty()) {
            removeAllViews();
        } else {
            this.imageUris.addAll(imageUris);
            int imageSize = imageUris.size();
            // 进行图片个数判断,进行分组图片显示
            if (imageSize > 6) {
                // Seven or more images use all three small rows. Only the first nine are drawn,
                // because there are nine cells.
                if (xLargeLayout != null) xLargeLayout.setVisibility(GONE);
                if (largeOneTwoLayout != null) largeOneTwoLayout.setVisibility(GONE);
                if (middleOneTwoLayout != null) middleOneTwoLayout.setVisibility(GONE);
                if (middleThreeFourLayout != null) middleThreeFourLayout.setVisibility(GONE);
                if (smallOneThreeLayout != null) smallOneThreeLayout.setVisibility(VISIBLE);
                if (smallFourSixLayout != null) smallFourSixLayout.setVisibility(VISIBLE);
                if (smallSevenNineLayout != null) smallSevenNineLayout.setVisibility(VISIBLE);
            } else if (imageSize > 4) {
                // Five or six images use the first two small rows; for five, the sixth cell is
                // hidden in the loading loop below.
                if (xLargeLayout != null) xLargeLayout.setVisibility(GONE);
                if (largeOneTwoLayout != null) largeOneTwoLayout.setVisibility(GONE);
                if (middleOneTwoLayout != null) middleOneTwoLayout.setVisibility(GONE);
                if (middleThreeFourLayout != null) middleThreeFourLayout.setVisibility(GONE);
                if (smallOneThreeLayout != null) smallOneThreeLayout.setVisibility(VISIBLE);
                if (smallFourSixLayout != null) smallFourSixLayout.setVisibility(VISIBLE);
                if (smallSevenNineLayout != null) smallSevenNineLayout.setVisibility(GONE);
            } else if (imageSize == 4) {
                // Exactly four images use the two middle rows as a 2x2 grid.
                if (xLargeLayout != null) xLargeLayout.setVisibility(GONE);
                if (largeOneTwoLayout != null) largeOneTwoLayout.setVisibility(GONE);
                if (middleOneTwoLayout != null) middleOneTwoLayout.setVisibility(VISIBLE);
                if (middleThreeFourLayout != null) middleThreeFourLayout.setVisibility(VISIBLE);
                if (smallOneThreeLayout != null) smallOneThreeLayout.setVisibility(GONE);
                if (smallFourSixLayout != null) smallFourSixLayout.setVisibility(GONE);
                if (smallSevenNineLayout != null) smallSevenNineLayout.setVisibility(GONE);
            } else if (imageSize > 0) {
                // For one, two or three images, exactly one row shows: extra-large, large pair, or
                // the first small row. The middle rows and the later small rows are hidden below.
                if (imageSize == 1) {
                    if (xLargeLayout != null) xLargeLayout.setVisibility(VISIBLE);
                    if (largeOneTwoLayout != null) largeOneTwoLayout.setVisibility(GONE);
                    if (smallOneThreeLayout != null) smallOneThreeLayout.setVisibility(GONE);
                } else if (imageSize == 2) {
                    if (xLargeLayout != null) xLargeLayout.setVisibility(GONE);
                    if (largeOneTwoLayout != null) largeOneTwoLayout.setVisibility(VISIBLE);
                    if (smallOneThreeLayout != null) smallOneThreeLayout.setVisibility(GONE);
                } else {
                    if (xLargeLayout != null) xLargeLayout.setVisibility(GONE);
                    if (largeOneTwoLayout != null) largeOneTwoLayout.setVisibility(GONE);
                    if (smallOneThreeLayout != null) smallOneThreeLayout.setVisibility(VISIBLE);
                }
                if (middleOneTwoLayout != null) middleOneTwoLayout.setVisibility(GONE);
                if (middleThreeFourLayout != null) middleThreeFourLayout.setVisibility(GONE);
                if (smallFourSixLayout != null) smallFourSixLayout.setVisibility(GONE);
                if (smallSevenNineLayout != null) smallSevenNineLayout.setVisibility(GONE);
            }
            // 开始显示图标
            if (imageSize > 4 || imageSize == 3) {
                // Three images, or five and more, fill small cells in order. Each cell is reset to
                // gray_image first so that it never briefly shows a picture from an earlier list.
                for (int i = 0; i < smallImages.size(); i++) {
                    smallImages.get(i).setImageResource(R.drawable.gray_image);
                    if (i < imageSize) {
                        smallImages.get(i).setVisibility(VISIBLE);
                        // Small cells get their listener here; loadImage then sets the URI tag
                        // that the listener reads.
                        smallImages.get(i).setOnClickListener(itemClickListener);
                        loadImage(smallImages.get(i), imageUris.get(i));
                    } else {
                        // Cells past the image count are hidden, e.g. with five images cell index
                        // 5 goes, and with seven images indices 7 and 8 go.
                        smallImages.get(i).setVisibility(GONE);
                    }
                }
            } else if (imageSize == 4) {
                // The four middle views are cleared to gray_image and then loaded with images 0 to
                // 3 in reading order of the grid.
                middleImageOne.setImageResource(R.drawable.gray_image);
                middleImageTwo.setImageResource(R.drawable.gray_image);
                middleImageThree.setImageResource(R.drawable.gray_image);
                middleImageFour.setImageResource(R.drawable.gray_image);
                loadImage(middleImageOne, imageUris.get(0));
                loadImage(middleImageTwo, imageUris.get(1));
                loadImage(middleImageThree, imageUris.get(2));
                loadImage(middleImageFour, imageUris.get(3));
                // Only the fourth middle view has its visibility set here; the other three rely on
                // their rows being visible.
                middleImageFour.setVisibility(VISIBLE);
            } else if (imageSize == 2) {
                // The pair of large views are cleared and loaded with images 0 and 1, left then
                // right.
                largeImageOne.setImageResource(R.drawable.gray_image);
                largeImageTwo.setImageResource(R.drawable.gray_image);
                loadImage(largeImageOne, imageUris.get(0));
                loadImage(largeImageTwo, imageUris.get(1));
            } else if (imageSize == 1) {
                // A single image goes into the extra-large view after the gray placeholder is set.
                xLargeImage.setImageResource(R.drawable.gray_image);
                loadImage(xLargeImage, imageUris.get(0));
            }
        }
    }
}
