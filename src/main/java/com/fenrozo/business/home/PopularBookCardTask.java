package com.fenrozo.business.home;

import app.telvavia.container.CardContainer;
import app.telvavia.container.CardContext;

import java.util.ArrayList;

/**
 * Delayed step of initTelvaViaContainer that adds the popular book card. It holds the fragment and
 * container until it runs.
 */
public final class PopularBookCardTask implements Runnable {
    public final CardContext context;
    public final HomeFragment fragment;
    public final CardContainer container;

    public PopularBookCardTask(CardContext cardContext, HomeFragment homeFragment, ArrayList arrayList, CardContainer cardContainer) {
        this.context = cardContext;
        this.fragment = homeFragment;
        this.container = cardContainer;
    }

    @Override
    public final void run() {
        this.fragment.addPopularBookCard(this.context, this.container);
    }
}
