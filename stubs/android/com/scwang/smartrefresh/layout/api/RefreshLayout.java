package com.scwang.smartrefresh.layout.api;

// Stand-in for SmartRefreshLayout's RefreshLayout (no registry serves it): the layout handed to its listeners.
public interface RefreshLayout {
}
