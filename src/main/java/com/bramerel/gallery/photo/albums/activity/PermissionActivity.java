/*
 * Gates entry to ToolsActivity on write access to external storage. When the Allow button is
 * tapped, the activity either opens ToolsActivity at once or asks the system for the permission. A
 * granted result starts LoadDataService and VideoDataService, then opens ToolsActivity. The
 * activity finishes itself each time it moves on, so it does not stay on the back stack. onResume
 * and onPause pass the lifecycle on to IronSource.
 */
package com.bramerel.gallery.photo.albums.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.ironsource.mediationsdk.IronSource;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.databinding.ActivityPermissionBinding;
import com.bramerel.gallery.photo.albums.services.LoadDataService;
import com.bramerel.gallery.photo.albums.services.VideoDataService;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends AppCompatActivity {
    ActivityPermissionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityPermissionBinding) DataBindingUtil.setContentView(this, R.layout.activity_permission);
        // When the permission is already granted, this opens ToolsActivity directly; the data
        // services are started only from the permission result.
        binding.btnAllow.setOnClickListener(view -> {
            if (isStoragePermissionGranted()) {
                startActivity(new Intent(this, ToolsActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    /**
     * Returns true below API 23, where permissions are granted at install, or when
     * WRITE_EXTERNAL_STORAGE is already granted (0 is PERMISSION_GRANTED). Otherwise it starts the
     * request and returns false, so the caller does nothing until onRequestPermissionsResult runs.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
                return true;
            }
            Get_CameraAndStorage_Permission();
            return false;
        }
        return true;
    }

    /**
     * Collects the storage permissions that are not yet granted and requests them with request
     * code 1. Both branches send the same listPerOld array, so a request goes out whenever
     * anything is missing; arrayList only selects which branch sends it.
     */
    private void Get_CameraAndStorage_Permission() {
        List arrayList = new ArrayList();
        List listPerOld = new ArrayList();
        if (!addPermission(listPerOld, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            arrayList.add("Write Storage");
        }
        // The video scan that the grant starts reads with this one.
        addPermission(listPerOld, "android.permission.READ_EXTERNAL_STORAGE");
        if (listPerOld.size() > 0) {
            if (arrayList.size() > 0) {
                for (int i = 0; i < 1; i++) {
                    List arrayList2 = listPerOld;
                    requestPermissions((String[]) arrayList2.toArray(new String[arrayList2.size()]), 1);
                }
                return;
            }
            List arrayList3 = listPerOld;
            requestPermissions((String[]) arrayList3.toArray(new String[arrayList3.size()]), 1);
        }
    }

    /**
     * Adds str to list when it is not granted. It returns false only when str is missing and the
     * system would show no rationale for it, as on a first request. A granted permission is not
     * added and gives true.
     */
    private boolean addPermission(List<String> list, String str) {
        if (getApplicationContext().checkSelfPermission(str) != 0) {
            list.add(str);
            if (!shouldShowRequestPermissionRationale(str)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Only entry 0 is checked. The request is made only when write access is missing, and that
        // permission is added first, so entry 0 is WRITE_EXTERNAL_STORAGE. A denial, or an empty
        // result from a cancelled request, leaves the user on this screen. The request code is not
        // checked.
        if (iArr.length > 0 && iArr[0] == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startService(new Intent(this, LoadDataService.class));
                startService(new Intent(this, VideoDataService.class));
            } else {
                startService(new Intent(this, LoadDataService.class));
                startService(new Intent(this, VideoDataService.class));
            }
            startActivity(new Intent(this, ToolsActivity.class));
            finish();
        }
    }
}
