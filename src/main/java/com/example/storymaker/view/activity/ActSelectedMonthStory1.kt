/*
 * Lists the stories for the month and year passed in the launching intent, or opens the only story
 * directly when there is just one. The base class's bind hooks create the adapter, wire its click
 * callback and the back button, set up the list, and then read the extras and start loading.
 * loadStory waits for the view model's image load, groups the loaded images into stories keyed by
 * name on an IO coroutine, and gives the map and its keys to the adapter. A tapped story, or the
 * only one, goes to ActSelectedStory1 as a parcelable list plus its key.
 */
package com.example.storymaker.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.example.storymaker.ActBase
import com.example.storymaker.data.util.RecyclerViewMargin
import com.example.storymaker.databinding.ActivityActSelectedMonthStoryBinding
import com.example.storymaker.model.StoriesModel
import com.example.storymaker.view.adapter.AdpStoryNew1
import com.example.storymaker.view.callback.onClickStory1
import com.example.storymaker.viewmodel.MonthPhotosViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@AndroidEntryPoint(ActBase::class)
class ActSelectedMonthStory1 : Hilt_ActSelectedMonthStory1<ActivityActSelectedMonthStoryBinding>(){

    lateinit var mAdapter: AdpStoryNew1

    var selectedMonth = ""
    var selectedYear = ""

    private val selectedStory = -1

    /**
     * loadStory fills a local list with the same name, so the shown code never writes to this
     * field.
     */
    var keys : MutableList<String> = arrayListOf()

    internal val monthVm: MonthPhotosViewModel by viewModels()

    /**
     * Set only by the back button. loadStory checks it so that a load finishing after the user
     * pressed back does not open the single story and finish this screen.
     */
    var isBackActivity = false

    override fun getViewBinding() =
        ActivityActSelectedMonthStoryBinding.inflate(layoutInflater)

    override fun bindObjects() {
        mAdapter = AdpStoryNew1(this)
    }

    override fun bindListeners() {
        mAdapter.setOnClick(object :
            onClickStory1 {
            override fun onClick(
                selectedKey: String,
                selectedList: MutableList<StoriesModel>
            ) {
                val bundle = Bundle()
                bundle.putParcelableArrayList(
                    "selectedList",
                    selectedList as java.util.ArrayList<out Parcelable?>?
                )
                bundle.putSerializable("selectedKey", selectedKey)
                val intent = Intent(this@ActSelectedMonthStory1, ActSelectedStory1::class.java)
                intent.putParcelableArrayListExtra(
                    "selectedList",
                    selectedList as java.util.ArrayList<out Parcelable?>?
                )
                intent.putExtra("selectedKey", selectedKey)
                startActivity(intent)
            }
        })

        binding.btnBack.setOnClickListener()
        {
            isBackActivity = true
            onBackPressed()
        }
    }

    override fun bindViews() {
        val Manager = LinearLayoutManager(this)
        val rcvImages = binding.rcvImages
        rcvImages.layoutManager = Manager
        rcvImages.adapter = mAdapter
        rcvImages.addItemDecoration(RecyclerViewMargin(1))

        val SnapHelper: SnapHelper = LinearSnapHelper()

        binding.adsView.visibility = View.GONE
        if (!ActMain1.isNetworkAvailable(this)) {
            binding.adsView.visibility = View.GONE
        }

    }

    override fun onResume() {
        super.onResume()
        if (selectedStory >= 0) {
            mAdapter.notifyItemChanged(selectedStory)
        }
    }

    override fun bindMethods() {
        val bundle = intent.extras
        if (bundle != null) {
            // getString gives null when the key is missing, and toString turns that into the text
            // "null" rather than an empty string.
            selectedMonth = bundle.getString("selectedMonth").toString()
            selectedYear = bundle.getString("selectedYear").toString()
            println("selectedMonth : $selectedMonth")
            binding.tvTitle.text = selectedMonth
        }
        checkPermission()
    }

    private fun checkPermission() {
        loadStory()
    }

    fun loadStory() {
        lifecycleScope.launch() {
            // Awaiting this job makes the read of mImageList1 below wait until loadAllImages has
            // returned.
            val mainTask = CoroutineScope(Dispatchers.Main).async {
                monthVm.loadAllImages()
            }
            mainTask.await()
            val deffer = CoroutineScope(Dispatchers.IO).async {
                // If the live data holds null, run is skipped and the result is null. The apply
                // block below then does nothing, and the wait panel stays visible.
                monthVm.mImageList1.value?.run {
                    Log.e(TAG, "loadStory:cjhbjhcbjs "+size)
                    val stories =
                        monthVm.newGetStories411WithoutDateFormat(
                            "$selectedMonth $selectedYear",
                            this
                        )

                    stories
                }
            }.await()

            deffer?.apply {
                // The map keys are copied in the map's iteration order, so keys[0] is the first
                // story the map yields.
                val keys = arrayListOf<String>()
                for (key in this.keys){
                    keys.add(key)
                }
                // A single story is opened directly instead of listing it
                if(this.size == 1){
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("selectedList",this[keys[0]] as java.util.ArrayList<out Parcelable>)
                    bundle.putSerializable("selectedKey",keys[0])
                    val intent = Intent(this@ActSelectedMonthStory1, ActSelectedStory1::class.java)
                    intent.putParcelableArrayListExtra("selectedList",this[keys[0]] as java.util.ArrayList<out Parcelable>)
                    intent.putExtra("selectedKey",keys[0])
                    if(!isBackActivity) {
                        startActivity(intent)
                        finish()
                    }
                }else{

                    // The local list is refilled from the map's keys before it is passed on, so
                    // the adapter gets them in the map's order.
                    keys.clear()
                    for (key in this.keys){
                        keys.add(key)
                    }
                    // The adapter gets both the map and the ordered keys. The wait panel is hidden
                    // only on this path, so when there is one story it stays visible until the
                    // screen finishes.
                    runOnUiThread{
                        mAdapter.setData(this, keys)
                        binding.linPleaseWait.visibility=View.GONE
                    }
                }
            }
        }
    }

}
