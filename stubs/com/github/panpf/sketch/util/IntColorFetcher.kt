// Stand-in for Sketch (not served by the registry): a colour given as an int (ARGB).
package com.github.panpf.sketch.util

class IntColorFetcher(val color: Int)
