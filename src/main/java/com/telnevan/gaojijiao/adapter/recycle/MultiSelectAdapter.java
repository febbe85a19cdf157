/*
 * Keeps a set of selected item positions on top of CommonAdapter, plus a flag for whether
 * selection is enabled and a flag for whether the multi-select action mode is showing. Positions
 * sit in a LinkedHashSet, so duplicates collapse and iteration follows insertion order. Turning
 * action mode off through setIsActionModeShow empties the set and redraws the list. The callback
 * is only stored and returned here, so the caller that invokes showActionMode decides when it
 * fires.
 */
package com.telnevan.gaojijiao.adapter.recycle;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 *
 * 多选加载适配器
 *
 */
public abstract class MultiSelectAdapter<T> extends CommonAdapter<T> {

    /**
     * 多选操作模式的回调
     */
    public interface OnActionModeCallBack {

        /**
         * 显示多选操作
         */
        void showActionMode();

    }

    protected boolean isSelectedEnable = true; // 是否多选可用

    // 多选时选中的集合
    protected Set<Integer> mMultiSelectPositions = new LinkedHashSet<>();

    /**
     * Returns the field itself, so a caller's changes alter the selection directly and trigger no
     * redraw.
     */
    public Set<Integer> getMultiSelectPositions(){
        return mMultiSelectPositions;
    }

    public void setIsSelectedEnable(boolean isSelectedEnable) {
        this.isSelectedEnable = isSelectedEnable;
    }

    public boolean getIsSelectedEnable() {
        return isSelectedEnable;
    }

    public MultiSelectAdapter(Context context, int layoutId) {
        super(context,layoutId,-1,-1);
    }

    public boolean isSelectedData(){
        return mMultiSelectPositions.size() > 0;
    }

    /**
     * 全选所有项
     */
    public void selectAllPositions(){
        mMultiSelectPositions.clear();
        // Positions run from 0 to size minus one of getDatas(), e.g. five items give {0,1,2,3,4};
        // the clear before the loop drops positions left from an earlier, longer list.
        int size = getDatas().size();
        for (int i =0; i < size; i ++ ){
            addSelectPosition(i);
        }
        notifyDataSetChanged();
    }
    /**
     * Both add and remove return whether the set changed, and neither redraws, so callers must
     * notify the adapter themselves.
     */
    public boolean addSelectPosition(Integer pos){
       return mMultiSelectPositions.add(pos);
    }
    public boolean removeSelectPosition(Integer pos){
        return mMultiSelectPositions.remove(pos);
    }


    // 取消选中所有项
    public void clearAllSelect(){
        mMultiSelectPositions.clear();
        notifyDataSetChanged();
    }

    public boolean isSelected(Integer data){
        return  mMultiSelectPositions.contains(data);
    }

    private OnActionModeCallBack onActionModeCallBack;

    public void setOnActionModeCallBack(OnActionModeCallBack onActionModeCallBack) {
        this.onActionModeCallBack = onActionModeCallBack;
    }

    public OnActionModeCallBack getOnActionModeCallBack() {
        return onActionModeCallBack;
    }

    private boolean isActionModeShow = false;   // 是否显示 多选操作

    public void setIsActionModeShow(boolean isActionModeShow) {
        this.isActionModeShow = isActionModeShow;
        // Only switching off clears the selection; switching on keeps whatever is already
        // selected.
        if(!isActionModeShow){
            clearAllSelect(); // 取消多选时取消所有选中项
        }
    }


    public boolean getIsActionModeShow() {
        return isActionModeShow;
    }
}
