// Stand-in for ExpandableRecyclerAdapter (com.zaihuishou:expandablerecycleradapter, not served): an item whose children show
// below it while it is expanded.
package com.zaihuishou.expandablerecycleradapter.model;

import java.util.List;

public interface ExpandableListItem {
    List<?> getChildItemList();

    boolean isExpanded();

    void setExpanded(boolean isExpanded);
}
