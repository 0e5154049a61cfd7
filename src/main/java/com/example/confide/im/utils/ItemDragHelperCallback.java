/*
 * Drives a RecyclerView row that can be reordered by vertical drag and slid sideways to reveal a
 * delete button, without ever completing a real swipe. One instance serves every row, so its
 * fields describe only the current gesture. onSelectedChanged resets them when a row is grabbed.
 * onChildDraw scrolls the row's content instead of translating it. Release updates isNeedRecover,
 * and clearView snaps the row fully open or fully closed. Rows opt in by implementing
 * ItemTouchHelperViewHolder; other rows get no movement and the default drawing.
 */
package com.example.confide.im.utils;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {
    /**
     * Receives adapter positions from onMove; it must be non-null whenever dragging is enabled.
     */
    private final ItemTouchCallback callback;//回调接口
    /**
     * Signed dX clamped during the current gesture; on release, its magnitude against half the
     * button width decides isNeedRecover.
     */
    private float scrollDistance = 0;  //item原滑动的距离
    /**
     * Set false on release after a slide of at least half the button width; the drawing that
     * follows release then keeps the row where the gesture left it.
     */
    private boolean isNeedRecover = true; //是否需要回复已经打开的item为未打开状态
    private boolean isCanScrollLeft = false; //滑动开始时是否可以向左滑动
    private boolean isCanScrollRight = false; //滑动开始时是否可以向右滑动
    /**
     * Both flags stay false with the one-argument constructor, so that form neither drags nor
     * swipes until setLongPressDragEnabled is called.
     */
    private boolean isLongPressDragEnabled;
    private boolean isSwipeEnable;
    /**
     * Overwritten on every swipe draw from the row's second child, so a value set through the
     * setter only matters before the first swipe.
     */
    private int deleteBtnWidth = 0;
    public interface ItemTouchCallback {
        /**
         * 拖拽时两个item交换位置
         */
        void onItemMove(int from, int to);
    }

    public ItemDragHelperCallback(ItemTouchCallback callback){
        this.callback = callback;
    }

    public ItemDragHelperCallback(ItemTouchCallback callback, boolean isSwipeEnable) {
        this.callback = callback;
        isLongPressDragEnabled = true;
        this.isSwipeEnable = isSwipeEnable;
    }
    public ItemDragHelperCallback(ItemTouchCallback callback, boolean isSwipeEnable, boolean isLongPressDragEnabled) {
        this.callback = callback;
        this.isLongPressDragEnabled = isLongPressDragEnabled;
        this.isSwipeEnable = isSwipeEnable;
    }
    public void setDeleteBtnWidth(int deleteBtnWidth) {
        this.deleteBtnWidth = deleteBtnWidth;
    }

    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        isLongPressDragEnabled = longPressDragEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return isLongPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return isSwipeEnable;
    }

    /**
     * 设置拖拽和滑动的标记
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //设置拖拽为上下拖拽，设置滑动为左右滑动
        boolean isSetting = viewHolder instanceof ItemTouchHelperViewHolder;
        // Only opted-in rows get flags; a 0 for both makes the helper ignore a row entirely.
        int dragFlags = isSetting ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        int swipeFlags = isSetting ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Always returns true so the helper treats the move as done; the callback must move the
        // adapter's data to match, or the list falls out of sync.
        callback.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    /**
     * 当选中Item时候回调
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // When the gesture ends, the library passes a null holder with the idle state, so the else
        // branch reads only the shared fields.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE){
            if (viewHolder instanceof ItemTouchHelperViewHolder){
                ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
                //如果选中 swipe item ，则回调给view执行 onItemSelect 操作
                itemViewHolder.onItemSelect();
                //初始化 item 拖动的状态
                isNeedRecover = true;
                scrollDistance = 0;
                isCanScrollLeft = false;
                isCanScrollRight = false;
                //判断当前Item是否需要可滑动
                if (viewHolder.itemView.getScrollX() > 0){
                    // A row already scrolled open (scrollX > 0) may only be pushed back right; a
                    // closed row may only be pulled left.
                    isCanScrollRight = true;
                }else{
                    isCanScrollLeft = true;
                }
            }
        }else{
            //当松开手时，判断是否需要回复已经打开的item为未打开状态
            if (Math.abs(scrollDistance) >= deleteBtnWidth / 2.0f){
                // Example with a 200px button: a gesture that ended with scrollDistance -120 gives
                // 120 >= 100, so the row is kept open.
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
            View view = viewHolder.itemView;
            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            //当滑动界限超过删除按钮一半时，设置为按钮大小，弹出删除按钮
            boolean ifStay = view.getScrollX() >= deleteBtnWidth / 2;
            // Integer division: with a 201px button the cut-off is scrollX >= 100.
            itemViewHolder.onItemClear(ifStay, deleteBtnWidth);
            if (ifStay){
                view.scrollTo(deleteBtnWidth,0);
            }else {
                view.scrollTo(0,0);
            }
        }
    }
    /**
     * 拖动时候回调
     */
    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        //当满足当前方法是滑动事件和当前的ItemView的是被设置过滑动条件
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && viewHolder instanceof ItemTouchHelperViewHolder) {
            // Precondition: the row's view is a ViewGroup whose child at index 1 has a fixed pixel
            // width.
            deleteBtnWidth = getSlideLimitation(viewHolder);
            int scrollX = viewHolder.itemView.getScrollX();
            float maxDistance = deleteBtnWidth;
            // Left slide on a closed row. Example with a 200px button: dX -80 scrolls to 80, and
            // dX -300 is clamped to -200 and scrolls to 200.
            if (dX < 0 && isCanScrollLeft && scrollX <= deleteBtnWidth) {     //如果向左侧滑动  isCanScrollLeft:初始按下时属于可向左滑动状态
                // 手指拖动itemView不能超出最大宽度
                float seveScrollDis = (Math.abs(dX) <= maxDistance) ? dX : -maxDistance;
                // After release, dX animates back toward 0, but taking the max with the current
                // scrollX keeps an opened row from closing. For example, dX -150 gives max(50,
                // 200) = 200.
                if (!isNeedRecover) {  //不需要恢复的话 （即手指松开删除按钮能出现,手指松开时方法会调用,并回复 isCanScrollLeft，isNeedRecover 为false的状态）
                    //往删除位置滑动过程中，不能超过 scrollX 原本位置（即手指滑动的位置不能超过原为位置 -》最多只能停在原位）
                    int finalScrollX = Math.max(deleteBtnWidth + (int) seveScrollDis, scrollX);
                    viewHolder.itemView.scrollTo(finalScrollX, 0);
                } else {
                    // scrollX is positive when content moves left, hence the sign flip of a
                    // negative dX.
                    viewHolder.itemView.scrollTo(-(int) seveScrollDis, 0);  //scrollTo移动到固定地方
                    scrollDistance = seveScrollDis;
                }
                return;
            } else if (dX > 0 && isCanScrollLeft) {  //如果向右侧滑动  isCanScrollLeft:初始按下时属于可向左滑动状态
                //向左滑动已经出现删除按钮的状态下向右滑动不能超过 0
                viewHolder.itemView.scrollTo(0, 0);
                scrollDistance = 0;
                return;
            } else if (dX > 0 && isCanScrollRight && scrollX >= 0) {  //如果向右侧滑动  isCanScrollRight:初始按下时属于可向右滑动状态
                if (!isNeedRecover) {
                    //已经恢复时（已经往右滑过），停留在原位置时（回到原位）
                    float rightScrollDis = (Math.abs(dX) <= Math.abs(scrollX)) ? dX : scrollX;
                    // During the post-release animation, the row cannot return past its current
                    // scrollX, so a row closed at 0 stays at 0.
                    viewHolder.itemView.scrollTo((int) rightScrollDis, 0);
                } else {
                    float seveScrollDis = (Math.abs(dX) <= maxDistance) ? dX : deleteBtnWidth;
                    viewHolder.itemView.scrollTo(deleteBtnWidth - (int) seveScrollDis, 0);
                    scrollDistance = seveScrollDis;
                }
                return;
            } else if (dX < 0 && isCanScrollRight) { //如果向左侧滑动  isCanScrollRight:初始按下时属于可向右滑动状态
                viewHolder.itemView.scrollTo(deleteBtnWidth, 0);
                scrollDistance = deleteBtnWidth;
            }
            return;
        }
        // Reached only for non-opted-in rows or drag state, which get the helper's normal
        // translation.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    private int getSlideLimitation(RecyclerView.ViewHolder viewHolder) {
        ViewGroup viewGroup = (ViewGroup) viewHolder.itemView;
        // Reads the declared layout width, not the measured width.
        return viewGroup.getChildAt(1).getLayoutParams().width;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // Multiplying the fling threshold makes a fast flick effectively unable to count as a
        // swipe.
        return defaultValue * 100;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // A threshold above 1 means the row would have to travel more than its whole width, so
        // onSwiped is effectively never reached and rows only slide open.
        return 1.5f;
    }

    /**
     * Implemented by a row's holder to opt in; onItemClear receives whether the row ended open and
     * the button width it snapped to.
     */
    public interface ItemTouchHelperViewHolder {
        void onItemSelect();

        /**
         * item的touch状态结束，改为正常状态
         */
        void onItemClear(boolean ifStay, int deleteBtnWidth);
    }
}
