package com.example.mylibrary;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.mylibrary.databinding.FragmentMoreOptionBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * Hand-written in place of the data binding compiler's output: maps the after-call module's one data
 * binding layout, fragment_more_option, to its BindingImpl after checking its root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG = "layout/fragment_more_option_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != R.layout.fragment_more_option) return null;
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!TAG.equals(tag)) {
      throw new IllegalArgumentException("The tag for fragment_more_option is invalid. Received: " + tag);
    }
    return new FragmentMoreOptionBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null; // no data binding layout has a <merge> root
  }

  @Override
  public int getLayoutId(String tag) {
    return TAG.equals(tag) ? R.layout.fragment_more_option : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == BR._all ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
