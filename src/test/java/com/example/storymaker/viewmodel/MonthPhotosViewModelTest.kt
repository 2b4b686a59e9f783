package com.example.storymaker.viewmodel

import com.example.storymaker.model.StoriesModel
import com.example.storymaker.viewmodel.repository.SharedStoriesRepo1
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class MonthPhotosViewModelTest {

    private fun photos(count: Int, year: Int, month: Int, day: Int) = (1..count).map {
        val date = Calendar.getInstance().apply { set(year, month, day, 10, it) }.timeInMillis
        StoriesModel("p$it.jpg", "/photos/$year-$month-$day-$it.jpg", null, date)
    }

    @Test
    fun storiesOfAMonthAreItsDaysOfFiveToFortyPhotos() {
        val images = photos(6, 2024, Calendar.MARCH, 5) + photos(4, 2024, Calendar.MARCH, 7) +
            photos(41, 2024, Calendar.MARCH, 10) + photos(40, 2024, Calendar.MARCH, 12) +
            photos(5, 2024, Calendar.APRIL, 5) + photos(5, 2023, Calendar.MARCH, 5)

        val stories = MonthPhotosViewModel(SharedStoriesRepo1())
            .newGetStories411WithoutDateFormat("March 2024", images)

        assertEquals(listOf(6, 40), stories.values.map { it.size })
        assertEquals(images.subList(0, 6), stories.values.first())
    }
}
