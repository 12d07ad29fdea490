// Stand-in for the RecyclerView adapter library BaseRecyclerViewAdapterHelper 2.x, which the
// registry does not serve: the members this app calls, written from its callers.
package com.chad.library.adapter.base.entity;

/** An item of a multi-type adapter: its view type. */
public interface MultiItemEntity {
    int getItemType();
}
