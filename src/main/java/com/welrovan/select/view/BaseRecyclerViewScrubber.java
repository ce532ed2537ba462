package com.welrovan.select.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import unnamed.ScrubberSeekListener;
import unnamed.TaggedHolder;
import unnamed.UiMessageHandler;

/**
 * The app picker's A-Z bar: the section letters (letterBar) under a seek bar. Dragging over a
 * letter shows it in indicatorView and turns the pages (pagedView, itemsPerPage apps a page) or
 * scrolls the list (recyclerView) to the first app of that section (sectionPositions); the
 * messages go through handler (UiMessageHandler kind 0).
 */
public class BaseRecyclerViewScrubber extends FrameLayout {
    public TextView indicatorView;
    public View popupView;
    public TaggedHolder sections;
    public HashMap sectionPositions = new HashMap();
    public PagedView pagedView;
    public RecyclerView recyclerView;
    public int itemsPerPage = 1;
    public final AutoExpandTextView letterBar;
    public final SeekBar seekBar;
    public final Handler handler = new UiMessageHandler(this, 0);

    public BaseRecyclerViewScrubber(Context context, AttributeSet attrs) {
        super(context, attrs);
        letterBar = new AutoExpandTextView(context, null);
        addView(letterBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        seekBar = new SeekBar(context);
        seekBar.setBackground(null);
        seekBar.setProgressDrawable(null);
        seekBar.setThumb(null);
        seekBar.setPadding(0, 0, 0, 0);
        seekBar.setOnSeekBarChangeListener(new ScrubberSeekListener(this));
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the letters of sections; the seek bar takes one step a letter. */
    public void refreshSections() {
        int size = sections == null ? 0 : sections.size();
        String[] letters = new String[size];
        for (int i = 0; i < size; i++) {
            letters[i] = sections.getString(i);
        }
        letterBar.setLetters(letters);
        seekBar.setMax(Math.max(0, size - 1));
        if (popupView == null) {
            popupView = indicatorView;
        }
        if (pagedView != null) {
            highlightPage(pagedView.currentPage, itemsPerPage);
        }
    }

    /** Marks the letters from start to end. */
    public void highlightRange(int start, int end) {
        letterBar.highlightStart = start;
        letterBar.highlightEnd = end;
        letterBar.invalidate();
    }

    /** Marks the letters whose apps are on page (pageSize apps a page). */
    public void highlightPage(int page, int pageSize) {
        int start = -1;
        int end = -1;
        int size = sections == null ? 0 : sections.size();
        for (int i = 0; i < size; i++) {
            Integer position = (Integer) sectionPositions.get(sections.getString(i));
            if (position == null) {
                continue;
            }
            if (position <= page * pageSize) {
                start = i;
            }
            if (position < (page + 1) * pageSize) {
                end = i;
            }
        }
        highlightRange(Math.max(0, start), end);
    }
}
