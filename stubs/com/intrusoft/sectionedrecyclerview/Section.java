// Stand-in for sectionedrecyclerview (com.intrusoft, not served by the registry): a section of a
// SectionRecyclerViewAdapter, the header item that holds its children.
package com.intrusoft.sectionedrecyclerview;

import java.util.List;

public interface Section<C> {
    List<C> getChildItems();
}
