/*
 * Shows the home page's rotating banner, built from materials of the home_banner resource filtered
 * by the user's grade. onCreateView registers for account events, starts an IO read of the last
 * cached list into spMaterials, inflates the layout and calls loadData. loadData shows a single
 * empty page, shows the cached list if the read has finished, then requests fresh materials. A
 * fresh result is cached, kept in mOriginalMaterials and rendered by setHomeBannerData, which
 * hides the root view for null or fully filtered lists. Grade and user-data events re-render from
 * mOriginalMaterials, and onDestroyed unregisters from the event bus.
 */
package com.fenrozo.business.home.view;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.uistandard.banner.AdsBanner;
import com.fenrozo.commonbusiness.service.account.IUserService;

import app.account.event.GradeChangedEvent;
import app.events.account.UserDataChangedEvent;
import app.base.BaseApplication;
import app.telvavia.container.Card;
import app.telvavia.container.CardAlias;
import app.telvavia.container.CardContext;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.common.result.ExecutorHub;
import app.common.result.JsonUtils;
import app.config.store.ConfigGroup;
import app.config.store.ConfigReader;
import app.cover.theme.CoverTheme;
import f.a.c.b.touch.inflate.AsyncInflaterCache;
import app.resource.ResourceManager;
import app.service.registry.ServiceRegistry;
import tracking.report.EventReporter;
import com.outline.text.builder.LogBuilder;
import app.view.effect.ViewUtils;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;

@CardAlias("banner")
public final class HomeBannerCard extends Card {

    public static final Companion Companion = new Companion(null);
    /**
     * Subtracted from elapsedRealtime in the load-time event. The no-argument constructor sets 0,
     * and then no load-time event is reported.
     */
    public final long clickTabTime;
    /**
     * Layout root toggled between VISIBLE and GONE by setHomeBannerData; null until onCreateView
     * finds it.
     */
    public View rootView;
    public AdsBanner adsBanner;
    /**
     * Obtained from the card context in onCreateView; when null, BannerViewCreator and
     * ImpressionCallback skip their click and show events.
     */
    public TrackHandler trackHandler;
    /**
     * Last list read from the cache; starts as the empty list and is replaced from an IO thread,
     * so its reads and the swap are wrapped in synchronized blocks on the list.
     */
    public List<? extends ConfigReader> spMaterials;
    /**
     * List last fetched or shown from cache, before grade filtering; grade and user changes
     * re-render from it. Null after a failed load.
     */
    public List<? extends ConfigReader> mOriginalMaterials;
    /**
     * True while loadData's empty placeholder page is on screen; setHomeBannerData clears it once
     * any real data, even null, is applied.
     */
    public boolean isShowWithCoverImage;
    /**
     * Key-value store named home_sp whose home_banner key holds the JSON of the last fetched list,
     * or an empty string.
     */
    public final KevaRepo sp;

    public ImpressionItem impressionItem;

    public HomeBannerCard() {
        this(0, 1, null);
    }

    public HomeBannerCard(long clickTabTime) {
        this.clickTabTime = clickTabTime;
        this.mOriginalMaterials = this.spMaterials = (List) EmptyList.INSTANCE;
        this.sp = KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "home_sp");
        this.impressionItem = new ImpressionItem();
    }

    /**
     * Default-argument bridge: when bit 0 of i is set, j is ignored and 0 is used; the no-argument
     * constructor passes mask 1.
     */
    public HomeBannerCard(long j, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? 0 : j);
    }

    @Override
    public View onCreateView(CardContext cardContext) {
        // Registered before the context check, so the card receives events even when no view is
        // returned.
        EventBus.getDefault().register(this);
        // The read runs on the IO scheduler, so it may not have finished when loadData checks
        // spMaterials.
        getSpMaterials();
        Context context = cardContext.context;
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            // Tries a view pre-inflated in the home pool first and falls back to a synchronous
            // inflation when the pool has none.
            View c = AsyncInflaterCache.INSTANCE.getPool("home").acquireView(activity, R.layout.cu);
            Logger.d("BC_HomeBannerCard", "async inflate " + c);
            if (c == null) {
                c = LayoutInflater.from(activity).inflate(R.layout.cu, null, false);
                Logger.d("BC_HomeBannerCard", "sync inflate " + c);
            }
            AdsBanner adsBanner2 = (AdsBanner) c.findViewById(R.id.c2);
            adsBanner2.setIndicatorColor(CoverTheme.WHITE);
            this.adsBanner = adsBanner2;
            this.rootView = c.findViewById(R.id.c4);
            AdsBanner adsBanner3 = this.adsBanner;
            if (adsBanner3 != null) {
                // Converts 4 dp to pixels, rounded to nearest: at density 2.75, 4 × 2.75 + 0.5 =
                // 11.5, cast to 11.
                adsBanner3.setIndicatorsMarginBottom((int) ((LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 4) + 0.5F));
            }
            this.trackHandler = (TrackHandler) cardContext.getAbility(Reflection.getOrCreateKotlinClass(TrackHandler.class));
            loadData();
            return c;
        }
        // Without an Activity context no view is created, though the event registration and cache
        // read above have already started.
        return null;
    }

    @Override
    public void fillLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super.fillLayoutParams(marginLayoutParams);
        // 8 dp above and 24 dp below, rounded the same way; at density 3 that is 24 and 72 pixels.
        marginLayoutParams.topMargin = (int) ((LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 8) + 0.5F);
        marginLayoutParams.bottomMargin = (int) ((LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 24) + 0.5F);
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onGradeChanged(GradeChangedEvent event) {
        Logger.i("BC_HomeBannerCard", "onGradeChanged");
        // Re-filters the unfiltered list against the new grade. Skipped while the placeholder is
        // showing, since the pending load will render anyway, and when nothing was loaded.
        if (!this.isShowWithCoverImage) {
            List<? extends ConfigReader> list = this.mOriginalMaterials;
            if (!(list == null || list.isEmpty())) {
                setHomeBannerData(this.mOriginalMaterials);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserDataChanged(UserDataChangedEvent event) {
        Logger.d("BC_HomeBannerCard", "onUserDataChanged");
        // Same re-render as onGradeChanged, also delivered on the main thread.
        if (!this.isShowWithCoverImage) {
            List<? extends ConfigReader> list = this.mOriginalMaterials;
            if (!(list == null || list.isEmpty())) {
                setHomeBannerData(this.mOriginalMaterials);
            }
        }
    }

    private final void loadData() {
        // Marks the placeholder state so the resource callback replaces it unconditionally.
        this.isShowWithCoverImage = true;
        AdsBanner adsBanner2 = this.adsBanner;
        if (adsBanner2 != null) {
            // A single empty page is shown until the materials arrive.
            ArrayList<String> e = new ArrayList<>();
            e.add("");
            adsBanner2.setData(e, new BannerItemFactory(adsBanner2));
        }
        // Shows the cached list right away only if the IO read has already replaced the empty
        // default.
        synchronized (this.spMaterials) {
            List<? extends ConfigReader> list = this.spMaterials;
            if (!(list == null || list.isEmpty())) {
                this.mOriginalMaterials = this.spMaterials;
                setHomeBannerData(this.spMaterials);
            }
        }
        // The callback's flag says whether loading succeeded; the map is keyed by resource name.
        ResourceManager.Companion.getInstance().loadResources(Collections.singletonList("home_banner"), new Function2<Boolean, Map<String, ConfigGroup>, Unit>() {

            @Override
            public Unit invoke(Boolean bool, Map<String, ConfigGroup> map) {
                invoke(bool.booleanValue(), map);
                return Unit.INSTANCE;
            }

            public final void invoke(boolean z, Map<String, ConfigGroup> map) {
                List<? extends ConfigReader> list2 = null;
                if (z) {
                    ConfigGroup configGroup = map.get("home_banner");
                    if (configGroup != null) {
                        list2 = configGroup.items;
                    }
                    HomeBannerCard homeBannerCard = HomeBannerCard.this;
                    if (!homeBannerCard.isShowWithCoverImage) {
                        // Cached data is on screen. A fresh list of the same size with the same
                        // set of names is kept as is, with nothing stored or re-rendered: cached
                        // [a, b] and fresh [b, a] are kept, while fresh [a, c] or [a, b, c]
                        // replace them.
                        int size = homeBannerCard.spMaterials.size();
                        if (list2 != null && size == list2.size()) {
                            // Only replace the cached banners when the set of ids changed.
                            Set<String> linkedHashSet = new LinkedHashSet<>();
                            Set<String> linkedHashSet2 = new LinkedHashSet<>();
                            synchronized (HomeBannerCard.this.spMaterials) {
                                for (ConfigReader configReader : HomeBannerCard.this.spMaterials) {
                                    linkedHashSet.add(configReader.name);
                                }
                            }
                            for (ConfigReader configReader2 : list2) {
                                linkedHashSet2.add(configReader2.name);
                            }
                            if (!Intrinsics.areEqual(linkedHashSet, linkedHashSet2)) {
                                HomeBannerCard.this.changeHomeBannerData(list2);
                            }
                        } else {
                            // Also reached when the resource lacks home_banner: list2 is null, so
                            // the cache is cleared and the banner hidden.
                            HomeBannerCard.this.changeHomeBannerData(list2);
                        }
                    } else {
                        // Placeholder still showing: any result, including null, replaces it.
                        HomeBannerCard.this.changeHomeBannerData(list2);
                    }
                    // The open event is only reported when the resource held a list and a tab
                    // click time is known.
                    if (list2 == null || HomeBannerCard.this.clickTabTime == 0) {
                        return;
                    }
                    TrackEvent create = TrackEvent.create("main_page_tabs_open");
                    create.putString("tab_type", "home");
                    create.putLong("home_banner_load_time", SystemClock.elapsedRealtime() - HomeBannerCard.this.clickTabTime);
                    EventReporter.report(create);
                } else {
                    // Failed load: an empty string is cached, mOriginalMaterials becomes null and
                    // the root view is hidden.
                    HomeBannerCard.this.changeHomeBannerData(null);
                }
            }
        });
    }

    private final List<ConfigReader> filterData(List<? extends ConfigReader> list) {
        // Items are kept in input order. Example: user class 3 and grades [-1, 3, 5, missing] keep
        // the first two; a missing grade never matches.
        int userClass = ((IUserService) ServiceRegistry.getService(IUserService.class)).getUserClass();
        ArrayList arrayList = new ArrayList();
        Iterator<? extends ConfigReader> it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            ConfigReader configReader = (ConfigReader) next;
            Integer i = configReader.getInt("grade");
            // A grade of -1 matches every user.
            if ((i != null && i.intValue() == -1) || (i != null && userClass == i.intValue())) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    private final void getSpMaterials() {
        Observable.create(new ObservableOnSubscribe() {

            @Override
            public final void subscribe(ObservableEmitter emitter) {
                String str;
                synchronized (HomeBannerCard.this.sp) {
                    // Reads under the store lock, which storeMaterials also takes for its write.
                    str = HomeBannerCard.this.sp.keva.getString("home_banner", "");
                }
                // An empty stored string, written after an empty or failed load, emits nothing and
                // leaves spMaterials as the empty list.
                if (!(str == null || str.length() == 0)) {
                    Object materials = JsonUtils.fromJson(str, new MaterialListTypeToken().getType());
                    emitter.onNext(materials);
                }
            }
        }).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).subscribe(new Consumer<List<? extends ConfigReader>>() {

            @Override
            public final void accept(List<? extends ConfigReader> list) {
                synchronized (HomeBannerCard.this.spMaterials) {
                    HomeBannerCard.this.spMaterials = list;
                }
            }
        }, LoadErrorConsumer.INSTANCE);
    }

    private final void storeMaterials(List<? extends ConfigReader> list) {
        // Serialization and the write both happen on the IO scheduler; a failure in either goes to
        // StoreErrorConsumer.
        Observable.create(new MaterialsSerializer(list)).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).subscribe(new Consumer<String>() {

            @Override
            public final void accept(String str) {
                synchronized (HomeBannerCard.this.sp) {
                    HomeBannerCard.this.sp.keva.storeString("home_banner", str);
                }
            }
        }, StoreErrorConsumer.INSTANCE);
    }

    public final void changeHomeBannerData(List<? extends ConfigReader> list) {
        // Caches first, then remembers the unfiltered list for later grade changes, then renders.
        storeMaterials(list);
        this.mOriginalMaterials = list;
        setHomeBannerData(list);
    }

    private final void setHomeBannerData(List<? extends ConfigReader> list) {
        // Cleared before rendering so later resource results compare against what is shown, and
        // account events may re-render.
        this.isShowWithCoverImage = false;
        if (list == null) {
            View view = this.rootView;
            if (view != null) {
                ViewUtils.setVisibility(view, View.GONE);
            }
        } else {
            List<ConfigReader> filterData = filterData(list);
            // Image URLs in filtered order; a missing image becomes an empty string so page i
            // still matches filterData[i].
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(filterData, 10));
            Iterator<ConfigReader> it = filterData.iterator();
            while (it.hasNext()) {
                String string = it.next().getString("image");
                if (string == null) {
                    string = "";
                }
                arrayList.add(string);
            }
            Logger.i("BC_HomeBannerCard", LogBuilder.newBuilder("setData, material: ").append(list.size()).append(", restMaterial: ").append(filterData.size()).toString());
            // Hides the card when filtering leaves nothing, for example when every material is for
            // another grade.
            if (!arrayList.isEmpty()) {
                View view2 = this.rootView;
                if (view2 != null) {
                    ViewUtils.setVisibility(view2, View.VISIBLE);
                }
                AdsBanner adsBanner2 = this.adsBanner;
                if (adsBanner2 != null) {
                    // Passes a copy of the URL list as page data and the filtered materials for
                    // clicks and impressions, then rotates pages every 4000 ms.
                    adsBanner2.setData(new ArrayList<String>(arrayList), new BannerViewCreator(adsBanner2, this, arrayList, filterData));
                    adsBanner2.setAutoPlayInterval(4000);
                    adsBanner2.startAutoPlay();
                    return;
                }
                return;
            }
            View view3 = this.rootView;
            if (view3 != null) {
                ViewUtils.setVisibility(view3, View.GONE);
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
