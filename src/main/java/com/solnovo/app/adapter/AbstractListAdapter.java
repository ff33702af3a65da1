/*
 * Empty base class that several list adapters here extend instead of BaseAdapter directly.
 */
package com.solnovo.app.adapter;

import android.widget.BaseAdapter;

public abstract class AbstractListAdapter extends BaseAdapter {
}
