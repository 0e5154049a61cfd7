/*
 * Handles sideways sliding only for RecyclerView rows, to reveal a delete button that is behind an
 * inner scrollable layout or the whole row, with dragging and real swipes disabled. A single
 * instance holds the state of the current gesture. onSelectedChanged resets that state when a row
 * is grabbed. onChildDraw scrolls the chosen view within the clamped range. Release sets
 * isNeedRecover. clearView then snaps the view fully open or closed and reports the result to the
 * holder.
 */
package com.example.confide.im.utils;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Signed, clamped dX of the current gesture; its size at release against half the button width
     * decides whether the row stays open.
     */
    private float scrollDistance = 0; //item原滑动的距离
    private boolean isNeedRecover = true; //是否需要回复已经打开的item为未打开状态
    private boolean isCanScrollLeft = false; //滑动开始时是否可以向左滑动
    private boolean isCanScrollRight = false; //滑动开始时是否可以向右滑动

    /**
     * Measured once on the first swipe and then cached for every row, so all rows must share one
     * button width.
     */
    private int deleteBtnWidth = 0;

    /**
     * 设置拖拽和滑动的标记
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //设置拖拽为不拖拽，设置滑动为左右滑动
        boolean isSetting = viewHolder instanceof ItemTouchHelperViewHolder;
        int dragFlags = 0;
        int swipeFlags = isSetting ? ItemTouchHelper.START | ItemTouchHelper.END : 0;

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        //是否支持长按拖动
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }


    /**
     * 拖动时候回调
     */
    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        //当满足当前方法是滑动事件和当前的ItemView的是被设置过滑动条件
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && viewHolder instanceof ItemTouchHelperViewHolder) {
            // Rows may return a child to scroll; a null result falls back to the whole item view,
            // and the same choice is repeated in selection and clearView.
            View view = ((ItemTouchHelperViewHolder) viewHolder).getScrollLayout();
            if(view == null){
                view = viewHolder.itemView;
            }
            // Precondition: the scrolled view is a ViewGroup whose child at index 1 has a fixed
            // pixel width. A non-positive width is read again on each draw.
            if(deleteBtnWidth <= 0){
                deleteBtnWidth = getSlideLimitation(view);
            }
            //如果向左滑动有最大滑动距离，如果向右滑动不能溢出最初位置
            int scrollX = view.getScrollX();

            float maxDistance = deleteBtnWidth;
            // Left slide on a closed view. With a 200px button, dX -80 scrolls to 80, and dX -300
            // is clamped to 200.
            if (dX < 0 && isCanScrollLeft && scrollX <= deleteBtnWidth) {     //如果向左侧滑动  isCanScrollLeft:初始按下时属于可向左滑动状态
                // 手指拖动itemView不能超出最大宽度
                float seveScrollDis = (Math.abs(dX) <= maxDistance) ? dX : -maxDistance;
                // Runs during the animation after release: the max with the current scrollX keeps
                // an opened view from sliding shut as dX returns toward 0.
                if (!isNeedRecover) {  //不需要恢复的话 （即手指松开删除按钮能出现）
                    //往删除位置滑动过程中，不能超过 scrollX 原本位置
                    int finalScrollX = Math.max(deleteBtnWidth + (int) seveScrollDis, scrollX);
                    view.scrollTo(finalScrollX, 0);
                } else {
                    // A negative dX becomes a positive scrollX because scrolling right moves
                    // content left.
                    view.scrollTo(-(int) seveScrollDis, 0);  //scrollTo移动到固定地方
                    scrollDistance = seveScrollDis;
                }
            } else if (dX > 0 && isCanScrollLeft) {  //如果向右侧滑动  isCanScrollLeft:初始按下时属于可向左滑动状态
                //向左滑动已经出现删除按钮的状态下向右滑动不能超过 0
                view.scrollTo(0, 0);
                scrollDistance = 0;
            } else if (dX > 0 && isCanScrollRight && scrollX >= 0) {  //如果向右侧滑动  isCanScrollRight:初始按下时属于可向右滑动状态
                if (!isNeedRecover) {
                    //已经恢复时（已经往右滑过），停留在原位置时
                    float rightScrollDis = (Math.abs(dX) <= Math.abs(scrollX)) ? dX : scrollX;
                    view.scrollTo((int) rightScrollDis, 0);
                } else {
                    float seveScrollDis = (Math.abs(dX) <= maxDistance) ? dX : deleteBtnWidth;
                    view.scrollTo(deleteBtnWidth - (int) seveScrollDis, 0);
                    scrollDistance = seveScrollDis;
                }
            } else if (dX < 0 && isCanScrollRight) { //如果向左侧滑动  isCanScrollRight:初始按下时属于可向右滑动状态
                // Moving left on an already open view pins it fully open and records the full
                // width, so release keeps it open.
                view.scrollTo(deleteBtnWidth, 0);
                scrollDistance = deleteBtnWidth;
            }
            return;
        }
        // Other rows and states fall through to the helper's default translation.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    private int getSlideLimitation(View view) {
        ViewGroup viewGroup = (ViewGroup) view;
        return viewGroup.getChildAt(1).getLayoutParams().width;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // Raising the fling threshold makes a quick flick effectively unable to trigger a swipe.
        return defaultValue * 100;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // A threshold greater than one full width effectively prevents onSwiped, so rows only
        // slide open and closed.
        return 1.5f;
    }

    /**
     * 当选中Item时候回调
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE){
            if (viewHolder instanceof ItemTouchHelperViewHolder){
                ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
                //如果选中 swipe item ，则回调给view执行 onItemSelect 操作
                itemViewHolder.onItemSelect();
                // The open-or-closed check must use the same view that onChildDraw scrolls, or the
                // direction flags would not match what is drawn.
                View childViewHolder = itemViewHolder.getScrollLayout();
                if(null == childViewHolder){
                    childViewHolder = viewHolder.itemView;
                }
                //初始化 item 拖动的状态
                isNeedRecover = true;
                scrollDistance = 0;
                isCanScrollLeft = false;
                isCanScrollRight = false;
                //判断当前Item是否需要可滑动
                if (childViewHolder.getScrollX() > 0){
                    isCanScrollRight = true;
                }else{
                    isCanScrollLeft = true;
                }
            }
        }else{
            //当松开手时，判断是否需要回复已经打开的item为未打开状态
            if (Math.abs(scrollDistance) >= deleteBtnWidth / 2.0f){
                // On release, the library passes a null holder with the idle state, so only the
                // shared fields are read. Example with 200px: 120 >= 100 keeps the row open.
                isNeedRecover = false;
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 滑动清除 view 时回调
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder){
            View view = null;
            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            view = itemViewHolder.getScrollLayout();
            if(view == null){
                view = viewHolder.itemView;
            }
            //当滑动界限超过删除按钮一半时，设置为按钮大小，弹出删除按钮
            boolean ifStay = view.getScrollX() >= deleteBtnWidth / 2;
            // Integer division: with a 200px button, a view scrolled to 100 or more snaps open to
            // 200; anything less snaps back to 0.
            itemViewHolder.onItemClear(ifStay, deleteBtnWidth);
            if (ifStay){
                view.scrollTo(deleteBtnWidth,0);
            }else {
                view.scrollTo(0,0);
            }
        }
    }



    public interface ItemTouchHelperViewHolder {
        void onItemSelect();

        /**
         * item的touch状态结束，改为正常状态
         */
        void onItemClear(boolean ifStay, int deleteBtnWidth);

        /**
         * Returning null by default means the whole item view is scrolled.
         */
        default View getScrollLayout(){
            return null;
        }
    }
}
