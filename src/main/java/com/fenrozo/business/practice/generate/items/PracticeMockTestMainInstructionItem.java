/*
 * Holds the one instruction row above the mock tests and its delegate, which supplies the row
 * layout and a PracticeMockTestInstructionViewHolder. The two comparisons separate identity from
 * content: every instruction item is the same row, and only the number decides whether that row
 * shows new content.
 */
package com.fenrozo.business.practice.generate.items;

import android.view.View;
import android.view.ViewGroup;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.feed.presenter.ItemDelegate;
import app.homework.solve.R;

import practice.mocktest.viewholder.PracticeMockTestInstructionViewHolder;

/**
 * Instruction line above the mock tests; the number is the minutes a test allows.
 */
public final class PracticeMockTestMainInstructionItem extends AdapterItem {
    public static final ItemDelegate<PracticeMockTestMainInstructionItem> PRESENTER_CREATOR = new ItemDelegate<PracticeMockTestMainInstructionItem>() {
        @Override
        public int getCount() {
            return R.layout.item_practice_mock_instruction;
        }

        @Override
        public View createView(ViewGroup parent) {
            return null;
        }

        @Override
        @SuppressWarnings("unchecked")
        public BaseViewHolder2<PracticeMockTestMainInstructionItem> createViewHolder(View view) {
            return (BaseViewHolder2) new PracticeMockTestInstructionViewHolder(view);
        }
    };

    public final int instructionId;

    public PracticeMockTestMainInstructionItem(int instructionId) {
        this.instructionId = instructionId;
    }

    public final int getInstructionId() {
        return this.instructionId;
    }

    @Override
    public boolean isItemSame(Object other) {
        // Any two instruction items are the same row, whatever their numbers.
        return other instanceof PracticeMockTestMainInstructionItem;
    }

    @Override
    public boolean isContentSame(Object other) {
        // The content differs once the number changes: going from 30 to 45 keeps the row but marks
        // its content as changed, so the row is bound again.
        return other instanceof PracticeMockTestMainInstructionItem && ((PracticeMockTestMainInstructionItem) other).instructionId == this.instructionId;
    }
}
