package com.fenrozo.common.bizcontainer;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.telvavia.container.AbilityProvider;
import app.telvavia.container.Card;
import app.telvavia.container.CardContainer;
import app.telvavia.container.CardContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the cards of one card container by alias, the card context they share, and passes the
 * owner's lifecycle on to them (resume, pause, and detach plus destroy at the end).
 */
public final class TelvaViaManager {
    private final CardContext cardState;
    private final Set<String> registeredAliases = new LinkedHashSet<>();
    private final Map<String, Card> cards = new LinkedHashMap<>();
    private LifecycleOwner lifecycleOwner;
    private final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                for (Card card : snapshot()) {
                    card.resume();
                }
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                for (Card card : snapshot()) {
                    card.pause();
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                for (Card card : snapshot()) {
                    card.detach();
                    card.destroy();
                }
                cards.clear();
                owner.getLifecycle().removeObserver(this);
                lifecycleOwner = null;
            }
        }
    };

    public TelvaViaManager(Context context, CardContainer container) {
        this.cardState = new CardContext(context, null);
    }

    /** The aliases of the cards this container is meant to hold, in order. */
    public void registerCards(String[] aliases) {
        Collections.addAll(registeredAliases, aliases);
    }

    /** Adds a card under its alias; a card already kept under that alias is replaced. */
    public void putCard(String alias, Card card) {
        cards.put(alias, card);
    }

    public CardContext getCardState() {
        return cardState;
    }

    /** Where the cards get their abilities from. */
    public void updateCardState(AbilityProvider provider) {
        cardState.provider = provider;
    }

    public void observeLifecycle(LifecycleOwner owner) {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
        lifecycleOwner = owner;
        owner.getLifecycle().addObserver(lifecycleObserver);
    }

    private List<Card> snapshot() {
        return new ArrayList<>(cards.values());
    }
}
