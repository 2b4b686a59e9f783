package com.bramerel.gallery.photo.albums.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.bramerel.gallery.photo.albums.util.ImagesData;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback for ImagesData lists, keyed by file path.
 */
public class EmployeeDiffCallback extends DiffUtil.Callback {
    private final List<ImagesData> mOldEmployeeList;
    private final List<ImagesData> mNewEmployeeList;
    public EmployeeDiffCallback(List<ImagesData> oldEmployeeList,
                                List<ImagesData> newEmployeeList) {
        this.mOldEmployeeList = oldEmployeeList;
        this.mNewEmployeeList = newEmployeeList;
    }
    @Override
    public int getOldListSize() {
        return mOldEmployeeList.size();
    }
    @Override
    public int getNewListSize() {
        return mNewEmployeeList.size();
    }
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Objects.equals lets two null paths count as the same item.
        return Objects.equals(mOldEmployeeList.get(oldItemPosition).getPath(), mNewEmployeeList.get(newItemPosition).getPath());
    }
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    // newEmployee comes from the old list and oldEmployee from the new one; equals is symmetric,
    // so this makes no difference. Contents are the path alone, so items matched by path always
    // compare equal and are never reported as changed. The path may be null here.
    ImagesData newEmployee = mOldEmployeeList.get(oldItemPosition);

        ImagesData oldEmployee = mNewEmployeeList.get(newItemPosition);

        return Objects.equals(newEmployee.getPath(), oldEmployee.getPath());

    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
       // The DiffUtil default returns null, so changed items get a full rebind without a payload.
       return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
