// Stand-in for autoimageslider (not served by the registry): page change animations; the
// stand-in's slider changes pages with the pager's own slide.
package com.smarteist.autoimageslider;

public enum SliderAnimations { SIMPLETRANSFORMATION }
