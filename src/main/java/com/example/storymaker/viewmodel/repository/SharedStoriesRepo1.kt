/*
 * Holds the story image list and the month data in LiveData, so that injected consumers observe
 * whichever lists the setters last stored.
 */
package com.example.storymaker.viewmodel.repository

import androidx.lifecycle.MutableLiveData
import com.example.storymaker.model.DataMonth
import com.example.storymaker.model.StoriesModel
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope gives every injection point the same instance, and so the same LiveData objects.
 */
@Singleton
class SharedStoriesRepo1 @Inject constructor() {

    private val _mImageList: MutableLiveData<List<StoriesModel>> = MutableLiveData()
    val mImageList: MutableLiveData<List<StoriesModel>> = _mImageList

    private val _mYearsListData: MutableLiveData<List<DataMonth>> = MutableLiveData()
    val mYearsListData: MutableLiveData<List<DataMonth>> = _mYearsListData

    fun setImagesList(listData: List<StoriesModel>) {
        // Assigning value requires the main thread and notifies active observers right away.
        mImageList.value = listData
    }

    fun setYearsListData(listData: List<DataMonth>) {
        mYearsListData.value = listData
    }
}
