/*
 * Declares the learn feature's two entry points: the learn tab fragment and a master class
 * container Card.
 */
package com.fenrozo.commonbusiness.service.learn;

import androidx.fragment.app.Fragment;

import app.telvavia.container.Card;

public interface ILearnService {

    Fragment getLearnTabFragment();
    Card createMasterClassCard();
}
