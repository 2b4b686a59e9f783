package com.example.storymaker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.storymaker.data.util.getYearMonthDay
import com.example.storymaker.data.util.parseMonthYear
import com.example.storymaker.data.util.storiesByDay
import com.example.storymaker.model.StoriesModel
import com.example.storymaker.viewmodel.repository.SharedStoriesRepo1
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The stories of one month, from the photos StoriesDataViewModel loaded.
 */
@HiltViewModel
class MonthPhotosViewModel @Inject constructor(private val repo1: SharedStoriesRepo1) : ViewModel() {

    private val _mImageList1 = MutableLiveData<List<StoriesModel>>()
    val mImageList1: LiveData<List<StoriesModel>> get() = _mImageList1

    /**
     * Takes the photos from the shared repository; runs on the main thread, so the value is there
     * when the caller reads it next.
     */
    fun loadAllImages() {
        repo1.mImageList.value?.let { _mImageList1.value = it }
    }

    /**
     * The stories of the month named by monthYear ("March 2024"), keyed by day.
     */
    fun newGetStories411WithoutDateFormat(
        monthYear: String,
        images: List<StoriesModel>
    ): Map<String, ArrayList<StoriesModel>> {
        val (year, month) = parseMonthYear(monthYear) ?: return emptyMap()
        return images.filter {
            val date = it.dateLong.getYearMonthDay()
            date.first == year && date.second == month
        }.storiesByDay()
    }
}
