/*
 * Draws a horizontal divider above every RecyclerView item except the first. getItemOffsets
 * reserves the drawable's intrinsic height at each item's top, and onDraw paints the drawable into
 * that gap, so both must use the same height. A null drawable disables both methods.
 */
package app.ui.decor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    /**
     * 为item空出分隔线的间隔
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        // 获取item的索引
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        int pos = viewHolder != null ? viewHolder.getAdapterPosition() : -1;// 没有ViewHolder时为-1
        // 不是第一个的格子都设一个top
        if (pos >= 1) {
            // Uses the same intrinsic height that onDraw draws, so the line fills the gap exactly.
            outRect.top = divider.getIntrinsicHeight();
        }
    }

    /**
     * 绘制height的分隔线
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        // 分隔线画在item的top之上，高度为divider的固有高度
        int childCount = parent.getChildCount();
        int left;
        int right;

        // Each line runs from the parent's left padding plus the child's left padding to the full
        // parent width, ignoring right padding.
        right = parent.getWidth();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            // Positions below 1, meaning the first item or -1 when there is none, get no line,
            // matching getItemOffsets.
            if (parent.getChildAdapterPosition(childView) < 1) continue;
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childView.getLayoutParams();
            int top = childView.getTop() - layoutParams.topMargin;
            int bottom = top;
            left = parent.getPaddingLeft()  + childView.getPaddingLeft();
            // The variable named bottom becomes the rectangle's top edge. For example, a 2 px
            // drawable and a child top of 100 give bounds from 98 to 100, filling the reserved
            // gap.
            bottom -= divider.getIntrinsicHeight();
            divider.setBounds(left, bottom, right, top);
            divider.draw(c);
        }

    }
}
