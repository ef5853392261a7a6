/*
 * Maps each service type to an ordered run of implementations addressed by one position: the first
 * positions belong to registered bindings and the following ones to a fixed table of built-in
 * classes whose size comes from getInstanceLimit. resolveService looks a position up in the
 * per-type caches and, on a miss, has createService build and store the instance, while holding a
 * lock on the type's Class object. ServiceIterator walks positions upward from zero, and
 * getService and findService take the first usable one. A bound implementation therefore outranks
 * every built-in, and built-in 0 outranks built-in 1.
 */
package app.service.registry;

import com.fenrozo.business.account.login.service.LoginServiceImpl;
import com.fenrozo.business.account.userinfo.service.UserServiceImpl;
import com.fenrozo.business.ad.AdServiceImpl;
import com.fenrozo.business.bookcollection.BookCollectionServiceImp;
import com.fenrozo.business.bookmark.service.BookmarkServiceImpl;
import com.fenrozo.business.dynamic.algorithm.AlgorithmServiceImpl;
import com.fenrozo.business.growth.GrowthServiceImpl;
import com.fenrozo.business.helpcenter.service.HelpServiceImpl;
import com.fenrozo.business.home.HomeServiceImpl;
import com.fenrozo.business.learn.LearnServiceImp;
import com.fenrozo.business.library.LibraryServiceImpl;
import com.fenrozo.business.main.MainServiceImpl;
import com.fenrozo.business.msgcenter.list.service.MsgServiceImpl;
import com.fenrozo.business.picker.PickerServiceImpl;
import com.fenrozo.business.practice.PracticeService;
import com.fenrozo.business.preview.PreviewServiceImpl;
import com.fenrozo.business.profile.ProfileServiceImpl;
import com.fenrozo.business.push.PushServiceImpl;
import com.fenrozo.business.rating.RatingServiceImpl;
import com.fenrozo.business.share.ShareServiceImpl;
import com.fenrozo.business.solution.SolutionServiceImpl;
import com.fenrozo.business.submit.SubmitServiceImpl;
import com.fenrozo.business.ugc.UgcServiceImpl;
import com.fenrozo.business.upload.OptimizeUploadServiceImpl;
import com.fenrozo.business.upload.UploadServiceImpl;
import com.fenrozo.business.web.WebService;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.fenrozo.commonbusiness.service.account.LoginServiceNoop;
import com.fenrozo.commonbusiness.service.account.UserServiceNoop;
import com.fenrozo.commonbusiness.service.activity.ActivityServiceNoop;
import com.fenrozo.commonbusiness.service.activity.IActivityService;
import com.fenrozo.commonbusiness.service.ad.AdServiceNoop;
import com.fenrozo.commonbusiness.service.ad.IAdService;
import com.fenrozo.commonbusiness.service.algorithm.AlgorithmServiceNoop;
import com.fenrozo.commonbusiness.service.algorithm.IAlgorithmService;
import com.fenrozo.commonbusiness.service.boe.BoeConfigServiceNoop;
import com.fenrozo.commonbusiness.service.boe.IBoeConfigService;
import com.fenrozo.commonbusiness.service.bookcollection.BookCollectionServiceNoop;
import com.fenrozo.commonbusiness.service.bookcollection.IBookCollectionService;
import com.fenrozo.commonbusiness.service.bookmark.BookmarkServiceNoop;
import com.fenrozo.commonbusiness.service.bookmark.IBookmarkService;
import com.fenrozo.commonbusiness.service.capture.CaptureServiceNoop;
import com.fenrozo.commonbusiness.service.capture.ICaptureService;
import com.fenrozo.commonbusiness.service.debug.DebugServiceNoop;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.service.flipper.FlipperServiceNoop;
import com.fenrozo.commonbusiness.service.flipper.IFlipperService;
import com.fenrozo.commonbusiness.service.growth.GrowthServiceNoop;
import com.fenrozo.commonbusiness.service.growth.IGrowthService;
import com.fenrozo.commonbusiness.service.helpcenter.HelpServiceNoop;
import com.fenrozo.commonbusiness.service.helpcenter.IHelpService;
import com.fenrozo.commonbusiness.service.home.HomeServiceNoop;
import com.fenrozo.commonbusiness.service.home.IHomeService;
import com.fenrozo.commonbusiness.service.im.IImService;
import com.fenrozo.commonbusiness.service.im.ImServiceNoop;
import com.fenrozo.commonbusiness.service.learn.ILearnService;
import com.fenrozo.commonbusiness.service.learn.LearnServiceNoop;
import com.fenrozo.commonbusiness.service.library.ILibraryService;
import com.fenrozo.commonbusiness.service.library.LibraryServiceNoop;
import com.fenrozo.commonbusiness.service.main.IMainService;
import com.fenrozo.commonbusiness.service.main.MainServiceNoop;
import com.fenrozo.commonbusiness.service.msgcenter.IMsgService;
import com.fenrozo.commonbusiness.service.msgcenter.MsgServiceNoop;
import com.fenrozo.commonbusiness.service.picker.IPickerService;
import com.fenrozo.commonbusiness.service.picker.PickerServiceNoop;
import com.fenrozo.commonbusiness.service.practice.IPracticeService;
import com.fenrozo.commonbusiness.service.practice.PracticeServiceNoop;
import com.fenrozo.commonbusiness.service.preview.IPreviewService;
import com.fenrozo.commonbusiness.service.preview.PreviewServiceNoop;
import com.fenrozo.commonbusiness.service.profile.IProfileService;
import com.fenrozo.commonbusiness.service.profile.ProfileServiceNoop;
import com.fenrozo.commonbusiness.service.push.IPushService;
import com.fenrozo.commonbusiness.service.push.PushServiceNoop;
import com.fenrozo.commonbusiness.service.rating.IRatingService;
import com.fenrozo.commonbusiness.service.rating.RatingServiceNoop;
import com.fenrozo.commonbusiness.service.share.IShareService;
import com.fenrozo.commonbusiness.service.share.ShareServiceNoop;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;
import com.fenrozo.commonbusiness.service.solution.SolutionServiceNoop;
import com.fenrozo.commonbusiness.service.splash.ISplashService;
import com.fenrozo.commonbusiness.service.splash.SplashServiceNoop;
import com.fenrozo.commonbusiness.settings.service.SettingsConfigProviderImpl;
import com.bytedance.news.common.settings.SettingsConfigProvider;
import com.fenrozo.commonbusiness.service.submit.ISubmitService;
import com.fenrozo.commonbusiness.service.submit.SubmitServiceNoop;
import com.fenrozo.commonbusiness.service.ugc.IUgcService;
import com.fenrozo.commonbusiness.service.ugc.UgcServiceNoop;
import com.fenrozo.commonbusiness.service.upload.IOptimizeUploadService;
import com.fenrozo.commonbusiness.service.upload.IUploadService;
import com.fenrozo.commonbusiness.service.upload.OptimizeUploadServiceNoop;
import com.fenrozo.commonbusiness.service.upload.UploadServiceNoop;
import com.fenrozo.commonbusiness.service.web.IWebService;
import com.fenrozo.commonbusiness.service.web.WebServiceNoop;
import com.ss.i18n.android.facebook.factory.FaceBookFBPollenServiceFactory;
import com.ss.i18n.android.facebook.factory.FaceBookPollenServiceFactory;
import com.ss.i18n.android.facebook.factory.FaceBookStoryPollenServiceFactory;
import com.ss.i18n.android.facebook.share.FBMessagerPollenHelper;
import com.ss.i18n.android.facebook.share.FaceBookShareStoryPollenService;
import com.ss.i18n.android.telegram.share.TelegramPollenServiceFactory;
import com.ss.i18n.android.whatsapp.share.WhatsAppPollenServiceFactory;

import app.share.platform.SharePlatform;
import app.share.platform.SharePlatformProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin._Assertions;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import unnamed.ActivityServiceImp;
import kotlin.sequences.SequencesKt;

/**
 * Resolves service implementations: instances from registered bindings come first,
 * followed by the built-in implementations of each service type.
 */
public final class ServiceRegistry {
    /**
     * Gives ServiceIterator access to the instance methods; all cached state lives in the static
     * maps, so the instance itself carries none.
     */
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    // Instances of the built-in implementations, indexed after the bound ones.
    public static final Map<Class<?>, List<?>> secondaryInstances = new ConcurrentHashMap<>();
    // Instances created from registered bindings.
    public static final Map<Class<?>, List<?>> primaryInstances = new ConcurrentHashMap<>();
    // Registered bindings per service type.
    public static final Map<Class<?>, LinkedHashSet<ServiceBinding<?>>> bindings = new ConcurrentHashMap<>();

    /**
     * Returns the first enabled implementation for the type. With nothing resolvable the sequence
     * is empty and first throws NoSuchElementException; a type absent from getInstanceLimit and
     * without bindings has limit 0 and ends up there.
     */
    public static final <T> T getService(Class<T> cls) {
        // asSequence wraps this one iterator, so first calls hasNext, which does the skipping, and
        // then next.
        return SequencesKt.first(SequencesKt.asSequence(new ServiceIterator<T>(cls)));
    }

    /**
     * Same lookup as getService, but any Exception, including the empty-sequence
     * NoSuchElementException, becomes null; NoClassDefFoundError is an Error and is not caught
     * here, though ServiceIterator already absorbs it while searching.
     */
    public static final <T> T findService(Class<T> cls) {
        T service;
        try {
            service = SequencesKt.first(SequencesKt.asSequence(new ServiceIterator<T>(cls)));
        } catch (Exception unused) {
            return null;
        }
        return service;
    }

    /**
     * Reads an already created instance and builds nothing. A null result means either nothing is
     * cached yet or the slot holds a placeholder, and resolveService treats both as a miss.
     */
    public final <T> T getCachedService(Class<T> serviceClass, int index) {
        List instances = primaryInstances.get(serviceClass);
        Map source;
        // The lookup uses one index space across both maps: positions below the primary list's
        // size are bound instances, and positions from the binding count on are built-ins shifted
        // down by that count. For example, with one binding and its instance cached, index 1 is
        // built-in 0 and index 2 is built-in 1.
        if (index < (instances != null ? instances.size() : 0)) {
            // A slot below the primary list's size may still hold a null placeholder, which is
            // returned as null.
            source = primaryInstances;
        } else {
            LinkedHashSet bindingSet = bindings.get(serviceClass);
            if (index < (bindingSet != null ? bindingSet.size() : 0)) {
                // This position belongs to a binding whose instance has not been created yet, so
                // it must not fall through into the built-in list.
                return null;
            }
            // The offset is the binding count, not the primary list's size. It has to match the
            // subtraction in createService, or a cached built-in would be read from the wrong
            // slot.
            index -= bindingSet != null ? bindingSet.size() : 0;
            source = secondaryInstances;
        }
        List list = (List) source.get(serviceClass);
        // getOrNull gives null for a position past the list's end instead of throwing.
        return list != null ? (T) CollectionsKt.getOrNull(list, index) : null;
    }

    /**
     * Builds the instance for one position and stores it where getCachedService reads it, or
     * returns null when the position has no implementation or its binding yields null. Storing
     * uses add at the position, which needs every lower slot of that list to exist already;
     * resolving positions in ascending order, as ServiceIterator does, or reserving placeholders
     * keeps this true, and otherwise the add throws IndexOutOfBoundsException. A built-in whose
     * class cannot be loaded throws NoClassDefFoundError out of the constructor call.
     * resolveService calls this while holding the type's lock.
     */
    public final <T> T createService(Class<T> serviceClass, int index) {
        Object service;
        List instances;
        // The timestamp is read and discarded; it has no effect on the result.
        System.currentTimeMillis();
        LinkedHashSet bindingSet = bindings.get(serviceClass);
        int bindingsSize = bindingSet != null ? bindingSet.size() : 0;
        // Positions below the binding count are served by bindings, all others by the built-in
        // table.
        if (index < bindingsSize) {
            LinkedHashSet bindingSet2 = bindings.get(serviceClass);
            ServiceBinding serviceBinding;
            // The set is copied into a list to reach the binding at this position in insertion
            // order; a missing set or a position past its end gives null.
            if (bindingSet2 != null && (serviceBinding = (ServiceBinding) CollectionsKt.getOrNull(new ArrayList(bindingSet2), index)) != null) {
                service = serviceBinding.getInstance();
            } else {
                service = null;
            }
            if (service == null) {
                // A binding that returns null is not cached, so the next lookup at this position
                // asks the binding again.
                return null;
            }
            Map primary = primaryInstances;
            Object stored = primary.get(serviceClass);
            if (stored == null) {
                stored = new ArrayList<>();
                primary.put(serviceClass, stored);
            }
            // The bound-instance list is created on first use and shared by all later lookups of
            // this type.
            instances = TypeIntrinsics.asMutableList(stored);
            // A slot already at this position is expected to be a null placeholder, such as one
            // ServiceIterator reserves after a class fails to load. Removing it lets the add below
            // put the instance in its place instead of shifting the placeholder right.
            if (index < instances.size()) {
                boolean isPlaceholder = instances.get(index) == null;
                // The check is gated on Kotlin's assertion flag, so without assertions the removal
                // goes ahead without verifying the slot.
                if (_Assertions.ENABLED && !isPlaceholder) {
                    throw new AssertionError("This should never happen!");
                }
                instances.remove(index);
            }
        } else {
            // The binding count is read again; with an unchanged set this position is past it and
            // only the built-in limit decides.
            LinkedHashSet bindingSet3 = bindings.get(serviceClass);
            int bindingsSize2 = bindingSet3 != null ? bindingSet3.size() : 0;
            boolean canCreate;
            if (index < bindingsSize2) {
                canCreate = false;
            } else {
                // With one binding and a limit of 2, positions 1 and 2 pass as built-in 0 and 1,
                // and position 3 is refused.
                canCreate = index - bindingsSize2 < getInstanceLimit(serviceClass);
            }
            if (!canCreate) {
                return null;
            }
            // Each branch below instantiates the class for this built-in position. The number of
            // branches per type has to equal getInstanceLimit for that type, because a position
            // under the limit with no branch leaves service null.
            int builtInIndex = index - bindingsSize2;
            service = null;
            // Five share-platform factories in fixed order, matching the limit of 5; without
            // bindings, built-in 0 is the first one an iterator yields.
            if (serviceClass == SharePlatformProvider.class) {
                if (builtInIndex == 0) {
                    service = new FaceBookFBPollenServiceFactory();
                } else {
                    if (builtInIndex == 1) {
                        service = new FaceBookPollenServiceFactory();
                    } else {
                        if (builtInIndex == 2) {
                            service = new FaceBookStoryPollenServiceFactory();
                        } else {
                            if (builtInIndex == 3) {
                                service = new WhatsAppPollenServiceFactory();
                            } else {
                                if (builtInIndex == 4) {
                                    service = new TelegramPollenServiceFactory();
                                }
                            }
                        }
                    }
                }
            } else if (serviceClass == SharePlatform.class) {
                if (builtInIndex == 0) {
                    // Two built-ins for SharePlatform, returned by an iterator in this order.
                    service = new FBMessagerPollenHelper();
                } else {
                    if (builtInIndex == 1) {
                        service = new FaceBookShareStoryPollenService();
                    }
                }
            } else if (serviceClass == IMainService.class) {
                if (builtInIndex == 0) {
                    // For most types, built-in 0 is the full implementation and built-in 1 its
                    // Noop counterpart. getService picks the former and reaches the latter only
                    // when the former reports itself disabled or its class fails to load.
                    service = new MainServiceImpl();
                } else {
                    if (builtInIndex == 1) {
                        service = new MainServiceNoop();
                    }
                }
            } else if (serviceClass == ILoginService.class) {
                if (builtInIndex == 0) {
                    service = new LoginServiceImpl();
                } else {
                    if (builtInIndex == 1) {
                        service = new LoginServiceNoop();
                    }
                }
            } else if (serviceClass == IUserService.class) {
                if (builtInIndex == 0) {
                    service = new UserServiceImpl();
                } else {
                    if (builtInIndex == 1) {
                        service = new UserServiceNoop();
                    }
                }
            } else if (serviceClass == ISubmitService.class) {
                if (builtInIndex == 0) {
                    service = new SubmitServiceImpl();
                } else {
                    if (builtInIndex == 1) {
                        service = new SubmitServiceNoop();
                    }
                }
            } else if (serviceClass == IPickerService.class) {
                if (builtInIndex == 0) {
                    service = new PickerServiceImpl();
                } else {
                    if (builtInIndex == 1) {
                        service = new PickerServiceNoop();
                    }
                }
            } else if (serviceClass == IHomeService.class) {
                if (builtInIndex == 0) {
                    service = new HomeServiceImpl();
                } else {
                    if (builtInIndex == 1) {
                        service = new HomeServiceNoop();
                    }
                }
            } else if (serviceClass == ISolutionService.class) {
                if (builtInIndex == 0) {
                    service = new SolutionServiceImpl();
                } else {
                    if (builtInIndex == 1) {
                        service = new SolutionServiceNoop();
                    }
                }
            } else if (serviceClass == IOptimizeUploadService.class) {
                if (builtInIndex == 0) {
                    service = new OptimizeUploadServiceImpl();
                } else {
                    if (builtInIndex == 1) {
                        service = new OptimizeUploadServiceNoop();
                    }
                }
            } else if (serviceClass == IUploadService.class) {
                if (builtInIndex == 0) {
                    service = new UploadServiceImpl();
                } else {
                    if (builtInIndex == 1) {
                        service = new UploadServiceNoop();
                    }
                }
            } else if (serviceClass == IBookmarkService.class) {
                if (builtInIndex == 0) {
                    service = new BookmarkServiceImpl();
                } else {
                    if (builtInIndex == 1) {
                        service = new BookmarkServiceNoop();
                    }
                }
            } else if (serviceClass == ILibraryService.class) {
                if (builtInIndex == 0) {
                    service = new LibraryServiceImpl();
                } else {
                    if (builtInIndex == 1) {
                        service = new LibraryServiceNoop();
                    }
                }
            } else if (serviceClass == IMsgService.class) {
                if (builtInIndex == 0) {
                    service = new MsgServiceImpl();
                } else {
                    if (builtInIndex == 1) {
                        service = new MsgServiceNoop();
                    }
                }
            } else if (serviceClass == IPushService.class) {
                if (builtInIndex == 0) {
                    service = new PushServiceImpl();
                } else {
                    if (builtInIndex == 1) {
                        service = new PushServiceNoop();
                    }
                }
            } else if (serviceClass == IShareService.class) {
                if (builtInIndex == 0) {
                    service = new ShareServiceImpl();
                } else {
                    if (builtInIndex == 1) {
                        service = new ShareServiceNoop();
                    }
                }
            } else if (serviceClass == IHelpService.class) {
                if (builtInIndex == 0) {
                    service = new HelpServiceImpl();
                } else {
                    if (builtInIndex == 1) {
                        service = new HelpServiceNoop();
                    }
                }
            } else if (serviceClass == IGrowthService.class) {
                if (builtInIndex == 0) {
                    service = new GrowthServiceImpl();
                } else {
                    if (builtInIndex == 1) {
                        service = new GrowthServiceNoop();
                    }
                }
            } else if (serviceClass == IAdService.class) {
                if (builtInIndex == 0) {
                    service = new AdServiceImpl();
                } else {
                    if (builtInIndex == 1) {
                        service = new AdServiceNoop();
                    }
                }
            } else if (serviceClass == IPracticeService.class) {
                if (builtInIndex == 0) {
                    // Here built-in 0 is PracticeService itself, not a class with an Impl suffix.
                    service = new PracticeService();
                } else {
                    if (builtInIndex == 1) {
                        service = new PracticeServiceNoop();
                    }
                }
            } else if (serviceClass == IRatingService.class) {
                if (builtInIndex == 0) {
                    service = new RatingServiceImpl();
                } else {
                    if (builtInIndex == 1) {
                        service = new RatingServiceNoop();
                    }
                }
            } else if (serviceClass == IUgcService.class) {
                if (builtInIndex == 0) {
                    service = new UgcServiceImpl();
                } else {
                    if (builtInIndex == 1) {
                        service = new UgcServiceNoop();
                    }
                }
            } else if (serviceClass == IProfileService.class) {
                if (builtInIndex == 0) {
                    service = new ProfileServiceImpl();
                } else {
                    if (builtInIndex == 1) {
                        service = new ProfileServiceNoop();
                    }
                }
            } else if (serviceClass == IPreviewService.class) {
                if (builtInIndex == 0) {
                    service = new PreviewServiceImpl();
                } else {
                    if (builtInIndex == 1) {
                        service = new PreviewServiceNoop();
                    }
                }
            } else if (serviceClass == IWebService.class) {
                if (builtInIndex == 0) {
                    service = new WebService();
                } else {
                    if (builtInIndex == 1) {
                        service = new WebServiceNoop();
                    }
                }
            } else if (serviceClass == IActivityService.class) {
                if (builtInIndex == 0) {
                    service = new ActivityServiceImp();
                } else {
                    if (builtInIndex == 1) {
                        service = new ActivityServiceNoop();
                    }
                }
            } else if (serviceClass == ILearnService.class) {
                if (builtInIndex == 0) {
                    service = new LearnServiceImp();
                } else {
                    if (builtInIndex == 1) {
                        service = new LearnServiceNoop();
                    }
                }
            } else if (serviceClass == IAlgorithmService.class) {
                if (builtInIndex == 0) {
                    service = new AlgorithmServiceImpl();
                } else {
                    if (builtInIndex == 1) {
                        service = new AlgorithmServiceNoop();
                    }
                }
            } else if (serviceClass == IBookCollectionService.class) {
                if (builtInIndex == 0) {
                    service = new BookCollectionServiceImp();
                } else {
                    if (builtInIndex == 1) {
                        service = new BookCollectionServiceNoop();
                    }
                }
            } else if (serviceClass == IBoeConfigService.class) {
                // From here on, each type has a single built-in, matching its limit of 1; a
                // request for built-in 1 has already been refused by the limit check.
                if (builtInIndex == 0) {
                    service = new BoeConfigServiceNoop();
                }
            } else if (serviceClass == ICaptureService.class) {
                if (builtInIndex == 0) {
                    service = new CaptureServiceNoop();
                }
            } else if (serviceClass == IDebugService.class) {
                if (builtInIndex == 0) {
                    service = new DebugServiceNoop();
                }
            } else if (serviceClass == IFlipperService.class) {
                if (builtInIndex == 0) {
                    service = new FlipperServiceNoop();
                }
            } else if (serviceClass == IImService.class) {
                if (builtInIndex == 0) {
                    service = new ImServiceNoop();
                }
            } else {
                // A type matched by no branch leaves service null; such a type also has limit 0
                // and is normally stopped at the canCreate check.
                if (serviceClass == ISplashService.class) {
                    if (builtInIndex == 0) {
                        service = new SplashServiceNoop();
                    }
                } else if (serviceClass == SettingsConfigProvider.class) {
                    if (builtInIndex == 0) {
                        service = new SettingsConfigProviderImpl();
                    }
                }
            }
            // Null here means no branch covered the built-in position; nothing is cached, so a
            // later call tries again.
            if (service == null) {
                return null;
            }
            // From here, index is the built-in position: position 2 with one binding is stored at
            // slot 1 of the built-in list.
            index -= bindingsSize2;
            Map secondary = secondaryInstances;
            Object stored = secondary.get(serviceClass);
            if (stored == null) {
                stored = new ArrayList<>();
                secondary.put(serviceClass, stored);
            }
            instances = TypeIntrinsics.asMutableList(stored);
            // If building HomeServiceImpl throws NoClassDefFoundError with no bindings, the
            // iterator appends null at slot 0 and moves on; HomeServiceNoop then lands at slot 1.
            // A later lookup at position 0 reads the null slot, builds again, and on success
            // replaces the placeholder here.
            if (index < instances.size()) {
                boolean isPlaceholder = instances.get(index) == null;
                if (_Assertions.ENABLED && !isPlaceholder) {
                    throw new AssertionError("This should never happen!");
                }
                instances.remove(index);
            }
        }
        // Both branches reach this insert with index set to the slot in the list they chose.
        instances.add(index, service);
        return (T) service;
    }

    /**
     * Number of built-in implementations per type, used by createService and ServiceIterator as
     * the exclusive upper bound on built-in positions; it has to stay in step with the branches in
     * createService.
     */
    public static final <T> int getInstanceLimit(Class<T> cls) {
        if (cls == SharePlatformProvider.class) {
            // Counts the five factories created for built-in positions 0 to 4.
            return 5;
        }
        if (cls == SharePlatform.class) {
            return 2;
        }
        if (cls == IMainService.class) {
            // Types with a full implementation followed by a Noop counterpart have two built-in
            // positions.
            return 2;
        }
        if (cls == ILoginService.class) {
            return 2;
        }
        if (cls == IUserService.class) {
            return 2;
        }
        if (cls == ISubmitService.class) {
            return 2;
        }
        if (cls == IPickerService.class) {
            return 2;
        }
        if (cls == IHomeService.class) {
            return 2;
        }
        if (cls == ISolutionService.class) {
            return 2;
        }
        if (cls == IOptimizeUploadService.class) {
            return 2;
        }
        if (cls == IUploadService.class) {
            return 2;
        }
        if (cls == IBookmarkService.class) {
            return 2;
        }
        if (cls == ILibraryService.class) {
            return 2;
        }
        if (cls == IMsgService.class) {
            return 2;
        }
        if (cls == IPushService.class) {
            return 2;
        }
        if (cls == IShareService.class) {
            return 2;
        }
        if (cls == IHelpService.class) {
            return 2;
        }
        if (cls == IGrowthService.class) {
            return 2;
        }
        if (cls == IAdService.class) {
            return 2;
        }
        if (cls == IPracticeService.class) {
            return 2;
        }
        if (cls == IRatingService.class) {
            return 2;
        }
        if (cls == IUgcService.class) {
            return 2;
        }
        if (cls == IProfileService.class) {
            return 2;
        }
        if (cls == IPreviewService.class) {
            return 2;
        }
        if (cls == IWebService.class) {
            return 2;
        }
        if (cls == IActivityService.class) {
            return 2;
        }
        if (cls == ILearnService.class) {
            return 2;
        }
        if (cls == IAlgorithmService.class) {
            return 2;
        }
        if (cls == IBookCollectionService.class) {
            return 2;
        }
        if (cls == IBoeConfigService.class) {
            // These types have a single built-in.
            return 1;
        }
        if (cls == ICaptureService.class) {
            return 1;
        }
        if (cls == IDebugService.class) {
            return 1;
        }
        if (cls == IFlipperService.class) {
            return 1;
        }
        if (cls == IImService.class) {
            return 1;
        }
        if (cls == ISplashService.class) {
            return 1;
        }
        if (cls == SettingsConfigProvider.class) {
            return 1;
        }
        // Unknown types get 0, so without bindings they resolve nothing and getService throws.
        return 0;
    }

    /**
     * Each call returns a fresh iterator starting at position 0. Iterators share only the caches,
     * never a position.
     */
    public static final <T> Iterator<T> serviceIterator(Class<T> serviceClass) {
        return new ServiceIterator<T>(serviceClass);
    }

    /**
     * Single entry point used by ServiceIterator: it returns the cached instance at the position
     * or builds one, and returns null when the position has no implementation. A
     * NoClassDefFoundError from createService passes through to the caller.
     */
    public final <T> T resolveService(Class<T> serviceClass, int index) {
        // Discarded timestamp, as in createService.
        System.currentTimeMillis();
        T service;
        // Locking on the Class object makes the cache check and the creation one step per type, so
        // two threads asking for the same position get the same instance, while different types do
        // not block each other.
        synchronized (serviceClass) {
            service = ServiceRegistry.INSTANCE.getCachedService(serviceClass, index);
            if (service == null) {
                service = ServiceRegistry.INSTANCE.createService(serviceClass, index);
            }
        }
        return service;
    }

    /**
     * A registration that supplies an instance under a key. Equality and hashing depend only on
     * the key, so the LinkedHashSet in bindings keeps one binding per key, at the position where
     * it was first added.
     */
    public static abstract class ServiceBinding<T> {
        public abstract Object getKey();

        /**
         * May return null; createService then caches nothing and yields null for that position.
         */
        public abstract T getInstance();

        @Override
        public boolean equals(Object other) {
            Object key = getKey();
            // Anything that is not a ServiceBinding is compared as a null key, so it equals this
            // binding only when this key is also null.
            ServiceBinding binding = (ServiceBinding) (!(other instanceof ServiceBinding) ? null : other);
            return Intrinsics.areEqual(key, binding != null ? binding.getKey() : null);
        }

        @Override
        public int hashCode() {
            // A null key makes this throw NullPointerException, so bindings stored in a hash set
            // need non-null keys.
            return getKey().hashCode();
        }
    }
}
