// Stand-in for EasyAdapter (com.lxj.easyadapter): a single-layout adapter; subclasses fill each row in convert.
package com.lxj.easyadapter;

import java.util.List;

public abstract class EasyAdapter<T> extends MultiItemTypeAdapter<T> {
    private final int layoutId;

    public EasyAdapter(List<T> data, int layoutId) {
        super(data);
        this.layoutId = layoutId;
    }

    protected abstract void convert(ViewHolder holder, T t, int position);

    @Override
    final int layoutId(int viewType) {
        return layoutId;
    }

    @Override
    final void bindItem(ViewHolder holder, T t, int position) {
        convert(holder, t, position);
    }
}
