package com.example.storymaker.viewmodel

import android.app.Activity
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.example.storymaker.data.util.MONTH_MAP1
import com.example.storymaker.data.util.getYearMonthDay
import com.example.storymaker.data.util.storiesByDay
import com.example.storymaker.data.util.toMonth
import com.example.storymaker.data.util.toMonthAndYear
import com.example.storymaker.model.DataMonth
import com.example.storymaker.model.StoriesModel
import com.example.storymaker.viewmodel.repository.SharedStoriesRepo1
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Loads the photos for the stories screens and lists the months that have at least one story.
 */
@HiltViewModel
class StoriesDataViewModel @Inject constructor(private val repo: SharedStoriesRepo1) : ViewModel() {

    val mYearImageList: LiveData<List<DataMonth>> get() = repo.mYearsListData

    /**
     * Runs off the main thread. The photos, newest first, go to the shared repository, where
     * MonthPhotosViewModel takes them; each month entry carries its English month name and its
     * year, as MonthPhotosViewModel parses them back.
     */
    fun loadAllImages(activity: Activity) {
        val images = ArrayList<StoriesModel>()
        val projection = arrayOf(
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DATE_MODIFIED
        )
        activity.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_TAKEN + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // DATE_TAKEN is in milliseconds and may be empty; DATE_MODIFIED is in seconds
                val taken = cursor.getLong(2)
                val date = if (taken > 0) taken else cursor.getLong(3) * 1000
                images.add(StoriesModel(cursor.getString(1), cursor.getString(0), null, date))
            }
        }
        images.sortByDescending { it.dateLong }
        repo.mImageList.postValue(images)

        val months = ArrayList<DataMonth>()
        for (story in images.storiesByDay().values) {
            val date = story[0].dateLong
            val (year, month, _) = date.getYearMonthDay()
            val monthName = MONTH_MAP1.getValue(month)
            if (months.none { it.month == monthName && it.year == "$year" }) {
                months.add(DataMonth(date.toMonth(), date.toMonthAndYear(), story[0].imagePath.toString(), monthName, "$year"))
            }
        }
        repo.mYearsListData.postValue(months)
    }
}
