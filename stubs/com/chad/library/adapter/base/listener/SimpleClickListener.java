/*
 * Replacement for BaseRecyclerViewAdapterHelper 2.x (not served): the item-touch listener base that
 * turns a single tap or a long press on an item row into a call with the position counted without
 * the header (touches on the header are ignored). Only the members the app calls.
 */
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;

    void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    dispatch(rv, event, false);
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent event) {
                    dispatch(rv, event, true);
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    private void dispatch(RecyclerView rv, MotionEvent event, boolean longPress) {
        View child = rv.findChildViewUnder(event.getX(), event.getY());
        if (child != null && rv.getAdapter() instanceof BaseQuickAdapter) {
            BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
            if (holder.getItemViewType() != BaseQuickAdapter.HEADER_VIEW) {
                int position = holder.getAdapterPosition() - adapter.getHeaderLayoutCount();
                if (longPress) {
                    onItemLongClick(adapter, child, position);
                } else {
                    onItemClick(adapter, child, position);
                }
            }
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
