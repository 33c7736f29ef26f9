/*
 * Enables long-press drag reordering for a RecyclerView through ItemTouchHelper; swiping is
 * switched off. Grid and staggered-grid layouts allow drags in four directions, other layouts only
 * vertically. Each move is reported to the adapter if it implements DragMoveListener, and the
 * adapter must reorder its own data there. View holders that implement DragStateListener are told
 * when a drag starts and when it ends.
 */
package com.welbefen.ajjyplusproject.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class PlusItemDragHelperCallback extends ItemTouchHelper.Callback {

    /**
     * 手指松开时候调用
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Fires when the finger is released; it pairs with onItemSelected so a holder can undo its
        // drag highlight, and holders without the interface are skipped.
        if (viewHolder instanceof DragStateListener) {
            ((DragStateListener) viewHolder).onItemClear();
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager ||
                layoutManager instanceof StaggeredGridLayoutManager) {
            // Swipe flags are 0 in both cases, so no direction ever starts a swipe.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        } else {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }
    }

    /**
     * 是否允许拖拽,返回true时候允许拖拽，默认为true
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        //不同Type之间禁止拖动排序
        if (srcHolder.getItemViewType() != targetHolder.getItemViewType())
            return false;
        // Passes current adapter positions; dragging the item at 2 onto the item at 5 reports
        // onItemMove(2, 5). Returning true tells ItemTouchHelper the move was applied, even when
        // the adapter does not implement the listener.
        if (recyclerView.getAdapter() instanceof DragMoveListener) {
            ((DragMoveListener) recyclerView.getAdapter()).onItemMove(srcHolder.getAdapterPosition(),
                    targetHolder.getAdapterPosition());
        }
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the start of a drag or swipe (any non-idle state) is reported; the return to idle
        // on release is handled by clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof DragStateListener) {
            ((DragStateListener) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * Left empty because isItemViewSwipeEnabled returns false, so swipes never complete.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        //返回true时候ItemTouchHelper回调onSwiped方法 是否支持滑动
        return false;
    }

    /**
     * Implemented by the adapter, which has to move the item in its data and notify the change for
     * the list to reorder visibly.
     */
    public interface DragMoveListener {
        void onItemMove(int fromPosition, int toPosition);
    }

    public interface DragStateListener {

        void onItemSelected();

        void onItemClear();
    }
}
