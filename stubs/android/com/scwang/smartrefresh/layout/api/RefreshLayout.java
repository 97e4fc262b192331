// Stand-in for SmartRefreshLayout's RefreshLayout (no registry serves it): the layout handed to its listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
