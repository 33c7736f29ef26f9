/*
 * An image carousel: a ViewPager fills the frame and a row of dot indicators sits along its bottom
 * edge. setItems copies the list, resizes the dot row to match and restarts a timer whose runnable
 * advances the page cyclically. Dragging stops the timer, the idle state restarts it, and window
 * visibility starts or stops it. Pages are ImageViews recycled through mCacheView and filled by
 * Glide. The shared currentItem tracks the selected page for the timer, the dots and click
 * dispatch to OnItemClickListener.
 */
package com.an.base.view;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welbefen.ajjyplusaarmain.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlusBannerView extends FrameLayout implements View.OnClickListener {

    /**
     * Carousel interval in milliseconds, used for the first post and for every repost.
     */
    public static final int DELAY = 8000;
    public static final int COLOR_DOT_CHECKED = 0xFFFFFFFF;
    /**
     * ARGB grey with alpha 0xAA, so unselected dots are partly transparent, while the selected dot
     * is opaque white.
     */
    public static final int COLOR_DOT_UNCHECKED = 0xAA888888;

    /**
     * Index of the shown page, written by checkDot on each page selection and by the timer, and
     * read by click handling.
     */
    public int currentItem = 0;
    public boolean isAutoPlay;
    public ViewPager viewPager;
    public LinearLayout mDotsLayout;
    public List<View> mCacheView;
    public List<ImageView> mDotsIV;
    public List<BannerItem> mItems;
    public List<BannerItem> tempItems;
    public Context mContext;
    public float mDensityScale;

    public ShapeDrawable dotUnchecked;
    public ShapeDrawable dotChecked;
    public ImageAdapter imageAdapter;
    public OnItemClickListener listener;

    public final Runnable task = new Runnable() {
        @Override
        public void run() {
            // With 0 or 1 items the runnable returns without reposting, which ends the loop.
            if (mItems.size() <= 1) {
                //stop here; startCarousel() restarts it when needed
                return;
            }
            // The runnable reposts itself before advancing, so a single post keeps the loop
            // running until stopCarousel removes it.
            PlusBannerView.this.postDelayed(this, DELAY);

            if (isAutoPlay) {
                // Wraps to the first page after the last: with 3 items, index 2 becomes (2 + 1) %
                // 3 = 0.
                currentItem = (currentItem + 1) % mItems.size();
                viewPager.setCurrentItem(currentItem);
            }
        }
    };

    public PlusBannerView(Context context) {
        this(context, null);
    }

    public PlusBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlusBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public class OnPageChangeListener implements ViewPager.OnPageChangeListener {
        private OnPageChangeListener() {
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            checkDot(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Dragging pauses the timer so it cannot switch pages under the finger. Idle posts a
            // fresh full DELAY, so the next auto-advance comes 8 s after the user lets go.
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                    stopCarousel();
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    break;
                case ViewPager.SCROLL_STATE_IDLE:
                    startCarousel();
                    break;
            }
        }
    }

    public class ImageAdapter extends PagerAdapter {
        private ImageAdapter() {
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, so a new
            // item list always rebinds the images.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
            // Detached pages are kept in mCacheView for instantiateItem to reuse instead of
            // creating new ImageViews.
            mCacheView.add(view);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            ImageView view;

            // A cached view already carries FIT_XY and the click listener from when it was
            // created.
            if (mCacheView.size() > 0) {
                view = (ImageView) mCacheView.remove(0);
            } else {
                view = new ImageView(mContext);
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                // Every page shares the banner's onClick, which reports currentItem, not the
                // position the view was bound to.
                view.setOnClickListener(PlusBannerView.this);
            }
            container.addView(view);

            // An empty imageUrl shows the bundled plus_ad_img drawable; any other value goes to
            // Glide's load as it is. Either way, the banner's background is the placeholder while
            // loading.
            if (mItems.get(position).imageUrl.equals("")) {
                Glide.with(getContext().getApplicationContext())
                        .load(Integer.valueOf(R.drawable.plus_ad_img))
                        .apply(RequestOptions.placeholderOf(getBackground()))
                        .into(view);
            }else {
                Glide.with(getContext().getApplicationContext())
                        .load(mItems.get(position).imageUrl)
                        .apply(RequestOptions.placeholderOf(getBackground()))
                        .into(view);
            }
            return view;
        }
    }


    /**
     * Marks the dot at index as checked and all the others unchecked. An index outside the dot
     * range leaves every dot unchecked.
     */
    private void checkDot(int index) {
        currentItem = index;
        for (int i = 0; i < mDotsIV.size(); i++) {
            (i == index ? mDotsIV.get(i) : mDotsIV.get(i)).setImageDrawable(i == index ? dotChecked : dotUnchecked);
        }
    }

    /**
     * Matches the dot count to the item count by adding or removing dots at the end. It then
     * refreshes the selection, rebuilds the pages and restarts the timer.
     */
    private void initContent() {
        int count = mItems.size();
        if (count > mDotsIV.size()) {
            for (int i = mDotsIV.size(); i < count; i++) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.rightMargin = 4;
                params.leftMargin = 4;
                mDotsLayout.addView(imageView, params);
                mDotsIV.add(imageView);
            }
        } else {
            // Removes dots from the tail until the sizes match. For example, 5 dots and 2 items
            // removes the dots at 4, then 3, then 2.
            while (count < mDotsIV.size()) {
                mDotsLayout.removeView(mDotsIV.remove(mDotsIV.size() - 1));
            }
        }
        // currentItem is not reset here. If it now points past the last item, no dot is checked
        // until the pager selects a page.
        checkDot(currentItem);

        imageAdapter.notifyDataSetChanged();
        startCarousel();
    }

    private void startCarousel() {
        isAutoPlay = true;
        // Removing before posting keeps at most one pending task, so repeated calls from
        // visibility, idle and setItems do not stack timers.
        removeCallbacks(task);
        postDelayed(task, DELAY);
    }

    private void stopCarousel() {
        isAutoPlay = false;
        removeCallbacks(task);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asks every ancestor not to intercept, so a scrolling parent lets horizontal swipes reach
        // the ViewPager. It runs for every event, DOWN included.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    public void initView() {
        currentItem = 0;

        mCacheView = new ArrayList<>();
        mDotsIV = new ArrayList<>();
        // mItems must exist before the adapter is attached, since getCount reads it.
        mItems = new ArrayList<>();
        tempItems = new ArrayList<>();

        mDensityScale = getContext().getResources().getDisplayMetrics().density;

        viewPager = new ViewPager(getContext());
        addView(viewPager);

        mDotsLayout = new LinearLayout(getContext());
        addView(mDotsLayout);
        mDotsLayout.getLayoutParams();
        LayoutParams paramsContent = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paramsContent.gravity = Gravity.BOTTOM;
        mDotsLayout.setLayoutParams(paramsContent);
        mDotsLayout.setGravity(Gravity.CENTER);
        // A bottom padding of 8 dp; with density 3.0 that is 24 px.
        mDotsLayout.setPadding(0, 0, 0, (int) (8 * mDensityScale));
        mDotsLayout.setOrientation(LinearLayout.HORIZONTAL);

        setDotsColor(COLOR_DOT_CHECKED, COLOR_DOT_UNCHECKED);

        imageAdapter = new ImageAdapter();
        viewPager.setAdapter(imageAdapter);
        viewPager.setFocusable(true);
        viewPager.setCurrentItem(currentItem);
        viewPager.addOnPageChangeListener(new OnPageChangeListener());
    }

    @Override
    public void onClick(View view) {
        // The bounds check covers a currentItem left over from a longer item list.
        if (listener != null && currentItem < mItems.size()) {
            listener.onClick(view, mItems.get(currentItem), currentItem);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the height is EXACTLY and under 5 px, the value is read as a width-to-height ratio
        // instead of a size. Example: width 1080 with a 3 px layout height gives 360 px; 0 is
        // treated as 2, giving 540.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (height < 5) {
                if (height == 0) height = 2;
                int width = MeasureSpec.getSize(widthMeasureSpec);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(width / height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Stops the timer whenever the window is hidden, for example when the activity goes to the
        // background, and restarts it on return.
        if (visibility == View.VISIBLE) {
            startCarousel();
        } else {
            stopCarousel();
        }
    }

    public void setDotsColor(@ColorInt int checked, @ColorInt int unchecked) {
        // Both dots are 8 dp circles that differ only in colour. New drawables reach the dots at
        // the next checkDot call.
        int size = (int) (8 * mDensityScale);
        dotUnchecked = new ShapeDrawable(new OvalShape());
        dotUnchecked.setIntrinsicHeight(size);
        dotUnchecked.setIntrinsicWidth(size);
        dotUnchecked.getPaint().setColor(unchecked);

        dotChecked = new ShapeDrawable(new OvalShape());
        dotChecked.setIntrinsicHeight(size);
        dotChecked.setIntrinsicWidth(size);
        dotChecked.getPaint().setColor(checked);
    }

    public void setItems(List<BannerItem> items) {
        mItems.clear();
        // Copies the entries, so later changes to the caller's list reach the banner only through
        // another setItems call.
        mItems.addAll(items);
        initContent();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class BannerItem<T> implements Serializable {
        public String title;
        public String contentUrl;
        public String createTime;
        public T imageUrl;
        public String imageLink;
    }

    public interface OnItemClickListener {
        void onClick(View view, BannerItem item, int position);
    }

}
