/*
 * Implements ILearnService with inert results: a blank Fragment for the tab and no card.
 */
package com.fenrozo.commonbusiness.service.learn;

import androidx.fragment.app.Fragment;

import app.telvavia.container.Card;

public final class LearnServiceNoop implements ILearnService {

    @Override
    public Fragment getLearnTabFragment() {
        return new Fragment();
    }

    @Override
    public Card createMasterClassCard() {
        // Returns null, so callers must check the Card before adding it to a container.
        return null;
    }
}
