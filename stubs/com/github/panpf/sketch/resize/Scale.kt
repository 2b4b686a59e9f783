// Stand-in for Sketch (not served by the registry): how an image is fitted to its size.
package com.github.panpf.sketch.resize

enum class Scale { CENTER_CROP }
