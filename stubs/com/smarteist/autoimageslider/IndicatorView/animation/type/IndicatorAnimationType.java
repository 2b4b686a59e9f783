// Stand-in for autoimageslider (com.smarteist, not served by the registry): indicator animations.
// The stand-in's indicator does not animate, so the value is only kept.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType { WORM }
