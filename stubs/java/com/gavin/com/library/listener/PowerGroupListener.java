// Stand-in for StickyDecoration (com.gavin.com.library), which no registry serves: names the
// group of each item and makes the view shown as its header.
package com.gavin.com.library.listener;

import android.view.View;

public interface PowerGroupListener {
    String getGroupName(int position);

    View getGroupView(int position);
}
