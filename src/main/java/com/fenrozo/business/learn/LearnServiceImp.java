/*
 * Implements the learn service contract by handing out new objects: each getLearnTabFragment call
 * builds a fresh LearnMainFragment and each createMasterClassCard call a fresh MasterClassCard,
 * with no caching or shared state.
 */
package com.fenrozo.business.learn;

import androidx.fragment.app.Fragment;

import com.fenrozo.business.learn.concept.view.MasterClassCard;
import learn.main.tab.LearnMainFragment;
import app.telvavia.container.Card;
import com.fenrozo.commonbusiness.service.learn.ILearnService;

public final class LearnServiceImp implements ILearnService {
    @Override // com.fenrozo.commonbusiness.service.learn.ILearnService
    public Fragment getLearnTabFragment() {
        return new LearnMainFragment();
    }

    @Override // com.fenrozo.commonbusiness.service.learn.ILearnService
    public Card createMasterClassCard() {
        return new MasterClassCard();
    }
}
