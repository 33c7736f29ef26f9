/*
 * Adapts the home configuration items into a grid of clickable, draggable text tiles plus one hint
 * row. There is always one more position than items: the hint sits at hintPosition (7) when there
 * are at least 7 items, otherwise just after the last item. Every position after 7 maps to item
 * index position - 1. Clicks pass the item index to ConfigItemClickListener, and onItemMove
 * reorders the shared items list in place.
 */
package com.welbefen.ajjyplusproject.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.welbefen.ajjyplusproject.R;
import com.welbefen.ajjyplusproject.utils.PlusItemDragHelperCallback;
import com.an.common.bean.HomeConfigBean;

import java.util.List;

/**
 * 功能描述: 首页的配置列表
 */
public class PlusConfigAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PlusItemDragHelperCallback.DragMoveListener, View.OnClickListener {

    public LayoutInflater inflater;
    public List<HomeConfigBean.Item> items;
    public List<HomeConfigBean.Item> hiddenItems;
    /**
     * This is the hint row's adapter position once there are 7 or more items, and also the point
     * after which positions shift down by one to give item indices.
     */
    public int hintPosition = 7;
    /**
     * TYPE_ITEM and TYPE_NORMAL both equal TYPE_ACTION, so the three names are the same view type.
     */
    public static final int TYPE_ACTION = 1;
    public static final int TYPE_LAST = 2;
    public static final int TYPE_OTHER = 3;

    public static final int TYPE_HINT = 0;
    public static final int TYPE_ITEM = TYPE_ACTION;
    public static final int TYPE_NORMAL = TYPE_ACTION;
    public static final long ANIMATION_DURATION = 360;
    public static final long DRAG_DELAY = 100;

    /**
     * 功能描述: 配置项
     */
    public PlusConfigAdapter(Context context, ItemTouchHelper touchHelper, List<HomeConfigBean.Item> items) {
        //用于动态生成每一个item
        inflater = LayoutInflater.from(context);
        // Stored by reference, so moves made here reorder the caller's list.
        this.items = items;
    }

    /**
     * 功能描述: 创建拖拽图片
     */
    private ImageView createDragImage(ViewGroup parent, RecyclerView recyclerView, View itemView) {
        //准备Bitmap对象
        itemView.destroyDrawingCache();
        // The cache is destroyed first so a stale capture is not reused, and it is switched off
        // again once the Bitmap is made.
        itemView.setDrawingCacheEnabled(true);
        //准备ImageView对象
        ImageView dragImageView = new ImageView(recyclerView.getContext());
        Bitmap bitmap = Bitmap.createBitmap(itemView.getDrawingCache());
        dragImageView.setImageBitmap(bitmap);
        itemView.setDrawingCacheEnabled(false);
        //准备坐标
        int[] itemLocation = new int[2];
        itemView.getLocationOnScreen(itemLocation);    //获得ItemView的屏幕坐标
        int[] rvLocation = new int[2];
        recyclerView.getLocationOnScreen(rvLocation);  //获得RecyclerView的屏幕坐标
        int x = itemLocation[0];
        // x is the item's absolute screen x, while y is measured from the RecyclerView's top; both
        // become the image's left and top margins in parent. Example: an item at screen (120, 900)
        // in a list whose top is at 300 gives margins (120, 600).
        int y = itemLocation[1] - rvLocation[1];

        //设置LayoutParams
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                bitmap.getWidth(),
                bitmap.getHeight());
        layoutParams.setMargins(x, y, 0, 0);
        //将其添加到一个ViewGroup中
        parent.addView(dragImageView, layoutParams);
        return dragImageView;
    }

    /**
     * 功能描述: 获取元素数量（含提示行）
     */
    @Override
    public int getItemCount() {

        // The extra position is the hint row; with 0 items the count is 1, and position 0 is the
        // hint.
        return items.size() + 1;
    }

    /**
     * 功能描述: 获取元素类型
     */
    @Override
    public int getItemViewType(int position) {

        if (position == hintPosition) {
            return TYPE_HINT;

        }

        else {
            // With fewer than 7 items the hint follows the last item. Example: 3 items give a
            // count of 4, where positions 0–2 are items and 3 is the hint; with 10 items, position
            // 7 is the hint and positions 0–6 and 8–10 are items.
            if (items.size() < hintPosition) {
                if (position < items.size()) {
                    return TYPE_ITEM;
                }
                else {
                    return TYPE_HINT;
                }

            }
            else {
                return TYPE_ITEM;
            }

        }
    }

    /**
     * 功能描述: 绑定每一项数据
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {

            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            //提示行之后的位置需要减一
            int index = position;
            // Skips over the hint row: with 10 items, position 8 binds items.get(7).
            if (position > hintPosition) {
                index = position - 1;
            }
            HomeConfigBean.Item item = items.get(index);
            viewHolder.getTextView(viewHolder).setText(item.title);
            viewHolder.getTextView(viewHolder).setTag(item);
            // The view id carries the adapter position so onClick can recover the item; the range
            // refresh after a move rebinds the affected rows so their ids stay current.
            viewHolder.getTextView(viewHolder).setId(position);
            // item.image is used as a drawable resource id and shown above the title.
            viewHolder.getTextView(viewHolder).setCompoundDrawablesWithIntrinsicBounds(0, item.image, 0, 0);

        }
    }

    /**
     * 功能描述: 返回对应类型的视图容纳者
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int padding;
        // 5 dp in pixels, used as the top and bottom padding and as the gap between icon and text.
        float density = inflater.getContext().getResources().getDisplayMetrics().density;
        switch (viewType) {
            case TYPE_HINT:
                TextView hintView = new TextView(inflater.getContext());
                padding = (int) (5 * density);
                hintView.setCompoundDrawablePadding(padding * 1);
                hintView.setPadding(0, padding, 0, padding);
                hintView.setBackgroundResource(R.color.white);
                hintView.setText("  拖动到上方可替换首页显示项目");

                hintView.cancelLongPress();
                return new HintViewHolder(hintView);
            case TYPE_ITEM:
                TextView itemView = new TextView(inflater.getContext());
                itemView.setGravity(Gravity.CENTER);
                padding = (int) (5 * density);
                itemView.setCompoundDrawablePadding(padding * 1);
                itemView.setPadding(0, padding, 0, padding);
                itemView.setClickable(true);
                itemView.setOnClickListener(this);

                return new ItemViewHolder(itemView);
        }

        return null;
    }

    /**
     * 功能描述: 点击事件
     */
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {

            int id = v.getId();
            // Converts the stored position back to an item index in the same way as
            // onBindViewHolder: id 9 becomes 8, and id 3 stays 3.
            if (id > hintPosition) {
                id = id - 1;

            }

            onItemClickListener.onItemClick(v, id);
        }
    }

    /**
     * 功能描述: 控制物品移动
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        //核实一下位置
        int fromIndex = fromPosition;
        if (fromPosition > hintPosition) {
            fromIndex = fromPosition - 1;
        }
        // Example: a drag from 2 to 5 removes items[2], inserts it at index 5, moves the row, and
        // then refreshes positions 2–5 (start 2, count 4) so their ids match.
        int toIndex = toPosition;
        if (toPosition > hintPosition) {
            toIndex = toPosition - 1;
        }
        //获取被拖动的对象
        HomeConfigBean.Item movedItem = items.remove(fromIndex);
        //将其插入对应的位置
        items.add(toIndex, movedItem);
        //通知ItemView位置改变
        notifyItemMoved(fromPosition, toPosition);
        //通知其他ItemView刷新自己的位置标记
        notifyItemRangeChanged(Math.min(fromPosition, toPosition),
                Math.abs(fromPosition - toPosition) + 1);
    }

    /**
     * 功能描述: 点击事件
     */
    public interface ConfigItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * onClick does nothing while this is null.
     */
    public ConfigItemClickListener onItemClickListener;


    /**
     * 功能描述: 点击监听
     */
    public void setOnItemClickListener(ConfigItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 功能描述: 提示类
     */
    public class HintViewHolder extends RecyclerView.ViewHolder {
        /**
         * Used for TYPE_HINT; onBindViewHolder leaves it untouched, so it keeps the text set in
         * onCreateViewHolder.
         */
        public TextView hintView;

        public HintViewHolder(View itemView) {
            super(itemView);
            this.hintView = (TextView) itemView;
        }
    }

    /**
     * 功能描述: 其他类
     */
    public class ExtraViewHolder extends RecyclerView.ViewHolder {
        public TextView extraView;

        public ExtraViewHolder(View itemView) {
            super(itemView);
            this.extraView = (TextView) itemView;
        }
    }

    /**
     * 功能描述: 可拖动的条目类
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements PlusItemDragHelperCallback.DragStateListener {
        public TextView itemTextView;


        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemTextView = (TextView) itemView;
        }

        /**
         * Returns the view of the holder passed in; onBindViewHolder passes the holder itself.
         */
        public TextView getTextView(ItemViewHolder viewHolder) {
            return viewHolder.itemTextView;
        }

        @Override
        public void onItemSelected() {
            // Sets the selected state so state-based drawables can mark the tile; onItemClear
            // resets it.
            this.itemTextView.setSelected(true);
        }

        @Override
        public void onItemClear() {
            this.itemTextView.setSelected(false);
        }
    }


    /**
     * 功能描述: 创建平移动画
     */
    private TranslateAnimation createSlideAnimation(float toX, float toY) {
        // The slide starts at the view's current spot (0 relative to itself) and ends at the
        // absolute offsets toX and toY; fillAfter keeps the view at the end point after the 360 ms
        // run.
        TranslateAnimation anim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.ABSOLUTE, toX,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.ABSOLUTE, toY);
        anim.setDuration(ANIMATION_DURATION);
        anim.setFillAfter(true);
        return anim;
    }

    public boolean isDragging;
    public long dragStartTime;
}
