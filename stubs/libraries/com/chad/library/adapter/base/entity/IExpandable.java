// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry).
package com.chad.library.adapter.base.entity;

import java.util.List;

/** An item whose sub-items an adapter can expand and collapse. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
