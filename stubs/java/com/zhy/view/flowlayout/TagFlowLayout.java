// Stand-in for FlowLayout (com.zhy.view.flowlayout): a FlowLayout of adapter tags that a tap selects or deselects, up to a maximum count.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * This stub saves no instance state, so the selection is lost when the view is recreated, unlike
 * the library, which saves the chosen positions and restores them.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter tagAdapter;
    /** -1 means no limit. */
    private int maxSelectCount = -1;
    private final Set<Integer> selectedViews = new LinkedHashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    /**
     * Attributes reach FlowLayout only, so the max_select attribute the library reads from XML has
     * no effect here, and setMaxSelectCount is the only way to set a limit.
     */
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        adapter.attach(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public void setMaxSelectCount(int count) {
        if (count >= 0 && selectedViews.size() > count) {
            selectedViews.clear();
            for (int i = 0; i < getChildCount(); i++) ((TagView) getChildAt(i)).setChecked(false);
        }
        maxSelectCount = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedViews);
    }

    /**
     * Preset positions are only marked checked here; the library also calls back into the adapter
     * for each selected tag, and this stub's TagAdapter has no such callback.
     */
    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        selectedViews.clear();
        Set<Integer> preChecked = tagAdapter.getPreCheckedList();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tag = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            final TagView tagView = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            LayoutParams childLp = tag.getLayoutParams();
            if (childLp instanceof MarginLayoutParams) {
                // The tag's own margins become the spacing between tags.
                MarginLayoutParams lp = new MarginLayoutParams(childLp.width, childLp.height);
                lp.setMargins(((MarginLayoutParams) childLp).leftMargin, ((MarginLayoutParams) childLp).topMargin,
                        ((MarginLayoutParams) childLp).rightMargin, ((MarginLayoutParams) childLp).bottomMargin);
                tagView.setLayoutParams(lp);
            } else {
                tagView.setLayoutParams(generateDefaultLayoutParams());
            }
            tag.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            tagView.addView(tag);
            addView(tagView);
            if (preChecked.contains(i)) selectedViews.add(i);
            tagView.setChecked(preChecked.contains(i));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(tagView, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void toggle(TagView tagView, int position) {
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            selectedViews.remove(position);
        } else if (maxSelectCount == 1 && selectedViews.size() == 1) {
            // Single choice: the new tag replaces the old one.
            Integer old = selectedViews.iterator().next();
            ((TagView) getChildAt(old)).setChecked(false);
            selectedViews.clear();
            tagView.setChecked(true);
            selectedViews.add(position);
        } else if (maxSelectCount > 0 && selectedViews.size() >= maxSelectCount) {
            return;
        } else {
            tagView.setChecked(true);
            selectedViews.add(position);
        }
        if (onSelectListener != null) onSelectListener.onSelected(new HashSet<>(selectedViews));
    }

    /** Holds one tag; its checked state reaches the tag through duplicated parent state. */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (checked) mergeDrawableStates(states, CHECKED_STATE);
            return states;
        }
    }
}
